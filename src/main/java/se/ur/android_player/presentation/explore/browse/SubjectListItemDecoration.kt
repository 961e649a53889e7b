/*
 * Reserves a gap under list rows of view type 0 (or under every row when there is no adapter) and
 * paints an inset divider into it, plus a divider across the top of a row that starts the list or
 * follows a type 1 row. getItemOffsets sets the spacing the layout leaves, and onDraw then paints
 * the dividers using the same view-type checks. The bounds rect is reused across both drawing
 * passes.
 */
package se.ur.android_player.presentation.explore.browse

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.InsetDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class SubjectListItemDecoration(
    private val divider: InsetDrawable
) : RecyclerView.ItemDecoration() {

    /**
     * Scratch rect refilled for each child in onDraw so no Rect is allocated per frame.
     */
    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        // Only type 0 rows, or any row when no adapter is set, get a bottom gap the height of the
        // divider.
        if (adapter == null || adapter.getItemViewType(parent.getChildAdapterPosition(view)) == 0) {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Returns before c.save(), so an early exit never leaves an unbalanced restore.
        parent.layoutManager ?: return

        c.save()
        val left: Int
        val right: Int

        // With clipToPadding the dividers span only the padded content area and are clipped so
        // they never paint over the padding.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            c.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        // draw a divider below each item of view type 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Skips only when an adapter exists and reports a type other than 0, so with no
            // adapter every row gets a divider, matching getItemOffsets.
            if (parent.adapter?.getItemViewType(parent.getChildAdapterPosition(child)).let { it != null && it != 0 }) {
                continue
            }
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps the divider attached to a row while it is animating.
            val bottomY = bounds.bottom + child.translationY.roundToInt()
            divider.setBounds(left, bottomY - divider.intrinsicHeight, right, bottomY)
            divider.draw(c)
        }

        // draw a divider above each item that is not of view type 1 and
        // either starts the list or follows an item of view type 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)

            val adapter = parent.adapter
            if (adapter != null) {
                val itemViewType = adapter.getItemViewType(parent.getChildAdapterPosition(child))
                // View type of the previous adapter position, or null for position 0. Example:
                // position 3 reads the type of position 2.
                val itemViewTypeBelow = parent.getChildAdapterPosition(child).takeIf { it > 0 }?.let { it - 1 }?.let { adapter.getItemViewType(it) }
                // Example: rows typed [1, 0, 0] give a top divider only on row 1, since row 2
                // follows a non-1 row and row 0 is type 1.
                if (itemViewType == 1 || (itemViewTypeBelow != null && itemViewTypeBelow != 1)) {
                    continue
                }
            }

            parent.getDecoratedBoundsWithMargins(child, bounds)

            val topY = bounds.top + child.translationY.roundToInt()
            // The top divider is drawn inside the row's own top edge, because getItemOffsets
            // reserves no space above a row.
            divider.setBounds(left, topY, right, topY + divider.intrinsicHeight)
            divider.draw(c)
        }
        c.restore()
    }
}
