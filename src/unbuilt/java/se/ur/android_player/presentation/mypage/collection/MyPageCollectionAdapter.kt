/*
 * RecyclerView adapter for product cards in a my-page collection, built on ListAdapter so
 * submitted lists are diffed in the background by PRODUCT_ITEM_COMPARATOR. Items are matched by
 * product id, which also serves as the stable item id. When only the saved item, progress or
 * status of a matched item differs, the comparator emits a small integer payload, and the
 * three-argument onBindViewHolder rebinds just those parts of the Rounded card holder. Any other
 * change binds the whole card. Clicks and checkbox changes from the holder are passed on to the
 * Listener.
 */
package se.ur.android_player.presentation.mypage.collection

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.loader.ImageLoader
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.presentation.productlist.ProductCardViewHolder

public class MyPageCollectionAdapter(public final val imageLoader: ImageLoader,
    public final val productDetailsStringBuilder: ProductDetailsStringBuilder,
    public final val themeProvider: ThemeProvider,
    public final val listener: MyPageCollectionAdapter.Listener
) : ListAdapter<ProductListItem, ProductCardViewHolder.Rounded>(PRODUCT_ITEM_COMPARATOR) {
    init {
        // Stable ids tie views to products across updates; this relies on product ids being unique
        // in the list, the same key areItemsTheSame matches on.
        this.setHasStableIds(true)
    }

    public override fun getItemId(position: Int): Long {
        return this.getItem(position).product.id.toLong()
    }

    public override fun onBindViewHolder(holder: ProductCardViewHolder.Rounded, position: Int) {
        // A new wrapper is created on every bind and forwards check changes to the adapter's
        // Listener.
        val onCheckedChangeListener: ProductListItem.OnCheckedChangeListener =
            object : ProductListItem.OnCheckedChangeListener {
                override fun onCheckedChanged(product: Product, isChecked: Boolean) {
                    listener.onCheckedChanged(product, isChecked)
                }
            }
        // The trailing lambda is the click handler and hands the clicked item to
        // Listener.onItemClick.
        holder.bind(
            this.getItem(position),
            this.productDetailsStringBuilder,
            this.imageLoader,
            themeProvider = this.themeProvider,
            onCheckedChangeListener = onCheckedChangeListener
        ) { productListItem ->
            listener.onItemClick(productListItem)
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCardViewHolder.Rounded {
        return ProductCardViewHolder.Rounded(parent)
    }

    // Payloads come from PRODUCT_ITEM_COMPARATOR.getChangePayload and only rebind the changed parts.
    public override fun onBindViewHolder(holder: ProductCardViewHolder.Rounded, position: Int, payloads: MutableList<Any>) {
        val productListItem: ProductListItem = this.getItem(position)
        // Only the first queued payload is examined; an empty list gives null and falls through to
        // a full bind.
        val payload: Any? = payloads.firstOrNull()
        if (payload == 1) {
            holder.bindSavedItem(productListItem)
        } else if (payload == 2) {
            holder.bindProgress(productListItem)
            holder.bindProgressLabel(productListItem)
        } else if (payload == 3) {
            holder.bindStatus(productListItem)
        } else if (payload == 4) {
            holder.bindProgress(productListItem)
            holder.bindStatus(productListItem)
            holder.bindProgressLabel(productListItem)
        } else {
            // The base implementation ignores payloads and calls the two-argument
            // onBindViewHolder, rebinding the whole card.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    public interface Listener {
        public abstract fun onItemClick(productListItem: ProductListItem)

        public abstract fun onCheckedChanged(product: Product, isChecked: Boolean)
    }

    public companion object {
        public final val PRODUCT_ITEM_COMPARATOR: DiffUtil.ItemCallback<ProductListItem> =
            object : DiffUtil.ItemCallback<ProductListItem>() {
                override fun areContentsTheSame(oldItem: ProductListItem, newItem: ProductListItem): Boolean {
                    // Relies on ProductListItem equality; any difference here makes DiffUtil ask
                    // getChangePayload for a partial update.
                    return oldItem == newItem
                }

                override fun areItemsTheSame(oldItem: ProductListItem, newItem: ProductListItem): Boolean {
                    return oldItem.product.id == newItem.product.id
                }

                // 1: saved item changed, 2: progress changed, 3: status changed, 4: progress and status changed
                override fun getChangePayload(oldItem: ProductListItem, newItem: ProductListItem): Any? {
                    // A saved-item id change is checked first, so payload 1 is returned even when
                    // progress or status also changed; a null savedItem on one side and a non-null
                    // one on the other counts as a change.
                    if (oldItem.savedItem?.id != newItem.savedItem?.id) {
                        return 1
                    }
                    val statusChanged = oldItem.status != newItem.status
                    val progressChanged = oldItem.progress != newItem.progress
                    return if (progressChanged && statusChanged) {
                        4
                    } else if (progressChanged) {
                        2
                    } else if (statusChanged) {
                        3
                    } else {
                        // Null means some other field differs, so the adapter falls back to a full
                        // bind.
                        null
                    }
                }
            }
    }
}
