package se.ur.android_player.domain.model.productpage

/**
 * Which list of the product details page a section shows.
 */
enum class SectionType { EPISODES, TRAILERS, RELATED_CONTENT }
