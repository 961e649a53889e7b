/*
 * Adapts a start page link entry to the product and list-item interfaces by mapping id to
 * productId, actionLabel to subtitle and imageUrl to thumbnailUrl.
 */
package se.ur.android_player.domain.model.startpage

import se.ur.android_player.domain.model.ProductListItem

data class LinkProduct(
    val id: Int,
    val url: String,
    override val title: String,
    val shortDescription: String?,
    val imageUrl: String?,
    val actionLabel: String?,
) : StartPageProduct, StartPageProductItem {
    override val productId: Int
        get() = id
    /**
     * Fixed at OTHER for every link.
     */
    override val sourceType: ProductListItem.SourceType = ProductListItem.SourceType.OTHER
    override val subtitle: String?
        get() = actionLabel
    override val thumbnailUrl: String?
        get() = imageUrl
}
