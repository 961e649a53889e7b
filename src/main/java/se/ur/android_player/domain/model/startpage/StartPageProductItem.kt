package se.ur.android_player.domain.model.startpage

import se.ur.android_player.domain.model.ProductListItem

/**
 * An item of a start page block: a product (ProductListItem) or a link (LinkProduct).
 */
interface StartPageProductItem {

    val title: String

    val subtitle: String?

    val thumbnailUrl: String?

    val productId: Int

    val sourceType: ProductListItem.SourceType
}
