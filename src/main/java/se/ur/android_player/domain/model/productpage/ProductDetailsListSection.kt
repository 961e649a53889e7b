/*
 * Groups product list items under an optional numeric heading and a section type.
 */
package se.ur.android_player.domain.model.productpage

import se.ur.android_player.domain.model.ProductListItem

data class ProductDetailsListSection(
    val heading: Int?,
    val items: List<ProductListItem>,
    val sectionType: SectionType
)
