package se.ur.android_player.domain.model.productpage

/**
 * Data class, so sections with equal heading, items and type compare equal.
 */
data class ProductDetailsListSection(
    val heading: Int?,
    val items: List<ProductDetailsListItem>,
    val sectionType: SectionType
)
