/*
 * Base list adapter for product cards that diffs product list items and leaves only holder
 * creation to subclasses. Each bind passes the item to the holder with null for its three optional
 * arguments, plus a callback that redraws that row.
 */
package se.ur.android_player.presentation.productlist

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import se.ur.android_player.domain.model.ProductListItem

/**
 * Adapter that binds [ProductListItem]s to [ProductCardViewHolder]s.
 */
abstract class ProductListAdapter : ListAdapter<ProductListItem, ProductCardViewHolder>(
    PRODUCT_COMPARATOR) {

    /**
     * Returns a view holder instance.
     */
    abstract fun createViewHolder(): ProductCardViewHolder

    /**
     * Parent and view type are ignored, so every row uses the subclass's single holder kind.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createViewHolder()

    final override fun onBindViewHolder(holder: ProductCardViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it, null, null, null) {
                // The holder's adapter position is read when the callback runs, so the refresh
                // targets the row where it is at that moment.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }

    companion object {
        val PRODUCT_COMPARATOR = object : DiffUtil.ItemCallback<ProductListItem>() {
            override fun areItemsTheSame(oldItem: ProductListItem, newItem: ProductListItem): Boolean {
                // Identity is the program number, so two items for the same program are diffed as
                // one row whose contents are compared with equals.
                return oldItem.product.programNumber == newItem.product.programNumber
            }

            override fun areContentsTheSame(oldItem: ProductListItem, newItem: ProductListItem): Boolean {
                return oldItem == newItem
            }

        }
    }

}
