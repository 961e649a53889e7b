package se.ur.android_player.domain.model.startpage

import se.ur.android_player.domain.model.ProductListItem

/**
 * Sealed, so a when over its implementations can be exhaustive without an else branch.
 */
sealed interface StartPageProductItem {

    val title: String

    val subtitle: String

    val thumbnailUrl: String

    val productId: Int

    val sourceType: ProductListItem.SourceType
}
