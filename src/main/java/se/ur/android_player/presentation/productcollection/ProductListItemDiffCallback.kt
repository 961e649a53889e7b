package se.ur.android_player.presentation.productcollection

import androidx.recyclerview.widget.DiffUtil
import se.ur.android_player.domain.model.ProductListItem

/** Rows are the same product when the program numbers match; a changed item is rebound in place. */
object ProductListItemDiffCallback : DiffUtil.ItemCallback<ProductListItem>() {
    override fun areItemsTheSame(oldItem: ProductListItem, newItem: ProductListItem) =
        oldItem.product.programNumber == newItem.product.programNumber

    override fun areContentsTheSame(oldItem: ProductListItem, newItem: ProductListItem) = oldItem == newItem
}
