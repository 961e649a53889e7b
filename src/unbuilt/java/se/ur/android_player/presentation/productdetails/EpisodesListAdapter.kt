/*
 * Adapter for a selectable list of product cards, in which clicking a program reports it through
 * onProgramClick and marks it as the selected row. Selection lives inside the items, so changing
 * it means building a new list and submitting it. SELECTABLE_PRODUCT_COMPARATOR then diffs that
 * list by product id. A change to the saved item id alone is rebound through payload 1. Other
 * changes, including selection, rebind the whole card.
 */
package se.ur.android_player.presentation.productdetails

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.loader.ImageLoader
import se.ur.android_player.presentation.productlist.ProductCardViewHolder

public class EpisodesListAdapter(public final val imageLoader: ImageLoader,
    public final val productDetailsStringBuilder: ProductDetailsStringBuilder,
    public final val themeProvider: ThemeProvider,
    public final val onProgramClick: (Product) -> Unit
) : ListAdapter<SelectableProductListItem, ProductCardViewHolder>(SELECTABLE_PRODUCT_COMPARATOR) {
    public override fun onBindViewHolder(holder: ProductCardViewHolder, position: Int) {
        val item: SelectableProductListItem = this.getItem(position)
        holder.bind(
            item.product,
            this.productDetailsStringBuilder,
            this.imageLoader,
            item.isSelected,
            this.themeProvider
        ) { productListItem ->
            val product = productListItem.product
            // Clicks on anything other than a Program are ignored and leave the selection as it
            // is.
            if (product is Program) {
                onProgramClick.invoke(product)
                // Mark the clicked program as the only selected one
                val list = ArrayList<SelectableProductListItem>(currentList.size)
                for (selectableItem in currentList) {
                    val listItem = selectableItem.product
                    list.add(SelectableProductListItem(listItem, listItem.product.id == product.id))
                }

                // Rows whose isSelected flipped fail areContentsTheSame in the diff and are bound
                // again.
                submitList(list)
            }
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCardViewHolder {
        return ProductCardViewHolder.Rectangular(parent, true, false)
    }

    public override fun onBindViewHolder(holder: ProductCardViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked; anything other than 1 falls back to a full bind.
        if (payloads.firstOrNull() == 1) {
            holder.bindSavedItem(this.getItem(position).product)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    public companion object {
        public final val SELECTABLE_PRODUCT_COMPARATOR: DiffUtil.ItemCallback<SelectableProductListItem> =
            object : DiffUtil.ItemCallback<SelectableProductListItem>() {
                override fun areContentsTheSame(
                    oldItem: SelectableProductListItem,
                    newItem: SelectableProductListItem
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: SelectableProductListItem,
                    newItem: SelectableProductListItem
                ): Boolean {
                    return oldItem.product.product.id == newItem.product.product.id
                }

                // 1: saved item changed
                override fun getChangePayload(
                    oldItem: SelectableProductListItem,
                    newItem: SelectableProductListItem
                ): Any? {
                    // Selection changes produce no payload, so those rows get a full rebind.
                    return if (oldItem.product.savedItem?.id != newItem.product.savedItem?.id) 1 else null
                }
            }
    }
}
