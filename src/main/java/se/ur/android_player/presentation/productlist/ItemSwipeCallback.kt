/*
 * Base swipe callback for RecyclerView items, with no drag directions and left swipes only.
 * Subclasses supply the view to translate, the offset to use and the binding that holds the swipe
 * background. onChildDraw resolves the offset, updates the background and icons, then lets the
 * default UI util draw the swipe view. clearView resets the visuals at offset 0. The background
 * colour blends from the powder colour to the crisp colour as the item moves, up to half its
 * width.
 */
package se.ur.android_player.presentation.productlist

import android.content.res.Resources
import android.graphics.Canvas
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import se.ur.android_player.databinding.ProductCardSwipeBackgroundLayoutBinding
import se.ur.android_player.domain.repository.ChildWorldRepository
import kotlin.math.abs

/**
 * The repository and resources are used only here, to resolve the two colours once when the
 * callback is built.
 */
abstract class ItemSwipeCallback(
    childWorldRepository: ChildWorldRepository,
    resources: Resources
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * A null swipe view makes onChildDraw and clearView skip the default drawing and clearing.
     */
    abstract fun getSwipeView(viewHolder: RecyclerView.ViewHolder): View?
    abstract fun resolveSwipeOffset(viewHolder: RecyclerView.ViewHolder, dX: Float): Float
    abstract fun getBinding(viewHolder: RecyclerView.ViewHolder): ProductCardSwipeBackgroundLayoutBinding?

    private val startColor = ResourcesCompat.getColor(
        resources,
        childWorldRepository.getPowderColor(),
        null
    )
    private val endColor = ResourcesCompat.getColor(
        resources,
        childWorldRepository.getCrispColor(),
        null
    )

    /** Dragging is off, so no item is ever moved. */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    final override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val backgroundView = getSwipeView(viewHolder) ?: return

        // The same resolved offset drives both the visuals and the default drawing, so the
        // background always matches how far the view has moved.
        val computedDX = resolveSwipeOffset(viewHolder, dX)
        updateSwipeVisuals(viewHolder, computedDX)
        getDefaultUIUtil().onDraw(c, recyclerView, backgroundView, computedDX, dY, actionState, isCurrentlyActive)
    }

    final override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The visuals are reset before the null check, so the background and icons are hidden even
        // when there is no swipe view.
        updateSwipeVisuals(viewHolder, 0f)
        val backgroundView = getSwipeView(viewHolder) ?: return
        getDefaultUIUtil().clearView(backgroundView)
    }

    fun updateSwipeVisuals(viewHolder: RecyclerView.ViewHolder, dX: Float) {
        val swipeBinding = getBinding(viewHolder) ?: return

        // At offset 0 the whole background is hidden; any other offset shows it.
        swipeBinding.backgroundView.visibility = if (dX == 0f) View.GONE else View.VISIBLE

        // A positive offset shows the right icon and text, a negative one shows the left pair, and
        // 0 hides both.
        val isRight = (dX > 0)
        val rightVisibility = if (isRight) View.VISIBLE else View.GONE
        swipeBinding.rightIcon.visibility = rightVisibility
        swipeBinding.rightText.visibility = rightVisibility
        val leftVisibility = if (dX < 0) View.VISIBLE else View.GONE
        swipeBinding.leftIcon.visibility = leftVisibility
        swipeBinding.leftText.visibility = leftVisibility

        if (dX == 0f) return

        // Half the item width is the distance at which the colour reaches its end value.
        val width = viewHolder.itemView.width / 2f
        // The absolute distance in pixels, the same for either direction.
        val swipeFraction = abs(dX)
        val backgroundView = swipeBinding.backgroundView

        // Example: for a 400 px item, width is 200; dX -50 blends 25% toward endColor, and dX -250
        // is past 200, so it uses endColor.
        backgroundView.setBackgroundColor(
            if (swipeFraction < width) {
                ColorUtils.blendARGB(
                    startColor,
                    endColor,
                    (swipeFraction / width)
                )
            } else {
                endColor
            }
        )
    }
}
