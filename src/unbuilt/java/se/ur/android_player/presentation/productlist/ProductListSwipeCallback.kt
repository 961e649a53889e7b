/*
 * Handles left and right swipes on product cards through the ItemSwipeCallback base. It blocks
 * rightward drags on cards whose view model disables them and gives the base the rounded card's
 * background and root view. When a swipe completes, it reports either the swipe or a rejection to
 * the listener.
 */
package se.ur.android_player.presentation.productlist

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import se.ur.android_player.databinding.ProductCardSwipeBackgroundLayoutBinding
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.presentation.mypage.collection.MyPageCollectionFragment

class ProductListSwipeCallback(
    childWorldRepository: ChildWorldRepository,
    resources: Resources,
    onSwipeListener: MyPageCollectionFragment,
) :
    ItemSwipeCallback(
        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
        childWorldRepository,
        resources
    ) {

    /**
     * The fragment is used only through this interface, so the callback reaches just its two
     * methods.
     */
    private val swipeListener: OnSwipeListener = onSwipeListener

    override fun limitSwipeOffset(viewHolder: RecyclerView.ViewHolder, dX: Float): Float {
        // Holders that are not product cards, or have no view model, default to allowing right
        // swipes.
        val rightSwipeEnabled = (viewHolder as? ProductCardViewHolder)?.viewModel?.isRightSwipeEnabled ?: true
        // A swipe to the right is blocked unless the card allows it
        if (dX > 0f && !rightSwipeEnabled) {
            return 0f
        }
        return dX
    }

    override fun getSwipeBackgroundBinding(holder: RecyclerView.ViewHolder?): ProductCardSwipeBackgroundLayoutBinding? {
        // Only Rounded card holders give a swipe background, and any other holder yields null.
        return (holder as? ProductCardViewHolder.Rounded)?.swipeBackgroundBinding
    }

    override fun getSwipeBackgroundView(holder: RecyclerView.ViewHolder?): View? {
        return (holder as? ProductCardViewHolder.Rounded)?.cardBinding?.root
    }

    override fun handleSwipe(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        val rightSwipeEnabled = (viewHolder as? ProductCardViewHolder)?.viewModel?.isRightSwipeEnabled ?: true

        // With right swipes disabled, LEFT is accepted and RIGHT is rejected; with them enabled,
        // both directions are accepted, so the two flags are never true together.
        val swipeAccepted = rightSwipeEnabled || direction == ItemTouchHelper.LEFT
        val swipeRejected = !rightSwipeEnabled && direction == ItemTouchHelper.RIGHT

        swipeListener.run {
            when {
                swipeAccepted -> {
                    // A right swipe restores the card in the list
                    if (direction == ItemTouchHelper.RIGHT) {
                        viewHolder.bindingAdapter?.notifyItemChanged(position)
                    }
                    onItemSwiped(position, direction)
                }
                swipeRejected -> onSwipeRejected(position)
            }
        }
    }

    interface OnSwipeListener {
        fun onItemSwiped(position: Int, direction: Int)
        fun onSwipeRejected(position: Int)
    }
}
