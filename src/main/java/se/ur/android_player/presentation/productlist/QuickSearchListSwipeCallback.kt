/*
 * Adapts ItemSwipeCallback to the quick-search list. Only product card holders expose a swipe
 * background binding and a foreground view; footer holders get null for both. The swipe offset
 * passes through unchanged. A finished swipe reports the holder's itemId, which the adapter's
 * stable ids set to the product's program number.
 */
package se.ur.android_player.presentation.productlist

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import se.ur.android_player.databinding.ProductCardSwipeBackgroundLayoutBinding
import se.ur.android_player.domain.repository.ChildWorldRepository

class QuickSearchListSwipeCallback(
    childWorldRepository: ChildWorldRepository,
    resources: Resources,
    private val onSwipeListener: OnSwipeListener,
) : ItemSwipeCallback(childWorldRepository, resources) {

    /**
     * No clamping or scaling is applied to the offset here.
     */
    override fun resolveSwipeOffset(viewHolder: RecyclerView.ViewHolder, offset: Float): Float {
        return offset
    }

    /**
     * A null binding is returned for footers, which have no swipe background.
     */
    override fun getBinding(holder: RecyclerView.ViewHolder): ProductCardSwipeBackgroundLayoutBinding? {
        val viewHolder = holder as? QuickSearchCardViewHolder.CardViewHolder
        return viewHolder?.swipeBackgroundLayout
    }

    override fun getSwipeView(holder: RecyclerView.ViewHolder): View? {
        val viewHolder = holder as? QuickSearchCardViewHolder.CardViewHolder
        return viewHolder?.productCardForeground?.root
    }

    /** A swiped card is reported by its item id (the product's number). */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onSwipeListener.onItemSwiped(viewHolder.itemId)
    }

    interface OnSwipeListener {

        fun onItemSwiped(id: Long)
    }
}
