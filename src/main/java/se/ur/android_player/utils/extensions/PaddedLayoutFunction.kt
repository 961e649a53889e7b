/*
 * Measurement callback for a Compose layout modifier: it widens the child's width bounds by twice
 * the padding, measures the child once, and reports the child's own size.
 */
package se.ur.android_player.utils.extensions

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

class PaddedLayoutFunction(val padding: Int) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Lets the child grow beyond the incoming width by the padding on both sides
        val childConstraints = constraints.offset(padding * 2, 0)
        // With padding 16 and incoming widths 0..360, the child is measured against 32..392, and
        // the height bounds are unchanged.
        val placeable = measurable.measure(childConstraints)
        // The layout takes the child's measured size rather than the incoming constraints, and
        // places the child at its origin with no offset.
        return scope.layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}
