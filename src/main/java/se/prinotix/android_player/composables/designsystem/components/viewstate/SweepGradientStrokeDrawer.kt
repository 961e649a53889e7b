/*
 * Draws a circle outline whose stroke colour sweeps around the centre from transparent to the
 * given colour, as a function object usable wherever a DrawScope lambda is expected.
 */
package se.prinotix.android_player.composables.designsystem.components.viewstate

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class SweepGradientStrokeDrawer(
    private val color: Color,
    private val stroke: Stroke,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // The radius is half the shorter side, so a 200 by 100 area gives a radius of 50 and
            // the ring fits the smaller dimension.
            drawCircle(
                brush = Brush.sweepGradient(
                    0.0F to Color.Transparent,
                    1.0F to color,
                ),
                radius = size.minDimension / 2.0F,
                center = center,
                alpha = 1.0F,
                style = stroke,
            )
        }
    }
}
