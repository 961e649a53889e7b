/*
 * Draws horizontal dividers between the items of a vertical RecyclerView, using the drawable held
 * by DividerItemDecoration. getItemOffsets reserves space above and below each item, and onDraw
 * paints the dividers into exactly that space. Both use shouldDrawDivider for the top edge and
 * showLastDivider for the bottom edge. With showLastDivider false each item gets only a top
 * divider; with it true the first adapter item gets a top divider and every item gets a bottom
 * one.
 */
package se.ur.android_player.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

open class VerticalDividerDecoration(context: Context, private val showLastDivider: Boolean)
    : DividerItemDecoration(context, RecyclerView.VERTICAL) {
    private val showDivider = true
    private val bounds = Rect()

    /**
     * Example with a 2 px drawable and showLastDivider true: position 0 gets top 2 and bottom 2,
     * and later items get top 0 and bottom 2. With no drawable set, the superclass offsets are
     * used.
     */
    final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (drawable != null) {
            outRect.set(0,
                if (shouldDrawDivider(view, parent)) drawable!!.intrinsicHeight else 0,
                0,
                if (showLastDivider) drawable!!.intrinsicHeight else 0
            )
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    // Draws the dividers above and below the visible children
    final override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val save = canvas.save()
        // Draw top dividers
        var dividerLeft: Int
        var dividerRight: Int
        if (showDivider) {
            // Dividers span the parent's width inside its horizontal padding.
            dividerLeft = parent.paddingLeft
            dividerRight = parent.width - parent.paddingRight
            for (view in parent.children) {
                if (shouldDrawDivider(view, parent)) {
                    parent.getDecoratedBoundsWithMargins(view, bounds)

                    // Adding translationY keeps the divider attached to an item while it is
                    // animating.
                    val dividerY = bounds.top + view.translationY.roundToInt()

                    drawable?.let {
                        it.setBounds(dividerLeft, dividerY, dividerRight, dividerY + it.intrinsicHeight)
                        it.draw(canvas)
                    }

                }
            }
        }
        // Draw bottom dividers
        if (showLastDivider) {
            dividerLeft = parent.paddingLeft
            dividerRight = parent.width - parent.paddingRight
            for (view in parent.children) {
                parent.getDecoratedBoundsWithMargins(view, bounds)
                val dividerY = bounds.bottom + view.translationY.roundToInt()

                drawable?.let {
                    // Drawn upward from the item's bottom edge so it fills the bottom offset
                    // reserved in getItemOffsets.
                    it.setBounds(dividerLeft, dividerY - it.intrinsicHeight, dividerRight, dividerY)
                    it.draw(canvas)
                }
            }
        }
        canvas.restoreToCount(save)
    }

    /**
     * With showLastDivider false every item gets a top divider; with it true, only an item for
     * which the adapter position is 0.
     */
    fun shouldDrawDivider(itemView: View, parent: RecyclerView): Boolean
            = showDivider && if (showLastDivider) (parent.getChildAdapterPosition(itemView) == 0) else showDivider
}
