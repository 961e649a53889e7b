/*
 * Pairs a product list item with whether it is currently selected.
 */
package se.ur.android_player.presentation.productdetails

import se.ur.android_player.domain.model.ProductListItem

data class SelectableProductListItem(
        val productListItem: ProductListItem,
        val isSelected: Boolean
)
