/*
 * Draws an indeterminate loading spinner. An infinite transition turns the canvas from 0 to 360
 * degrees every two seconds at constant speed, and the drawing itself is delegated to
 * SweepGradientStrokeDrawer, which receives the color and a stroke in pixels.
 */
package se.prinotix.android_player.composables.designsystem.components.viewstate

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun URCircularLoader(
    size: Dp = 40.dp,
    color: Color = MaterialTheme.colorScheme.primary,
    strokeWidth: Dp = 5.dp,
) {
    // Stroke takes pixels, so the dp width is converted with the current density; for example,
    // 5.dp at density 2 gives 10 px.
    val stroke = with(LocalDensity.current) {
        Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Square)
    }
    val rotation =
        rememberInfiniteTransition(label = "Progress Indicator")
    val rotationAngle = rotation.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2_000, easing = LinearEasing),
        ),
        label = "Progress angle",
    )
    // The canvas is padded inside its size by half the stroke width so that the stroke, centred on
    // its path, stays in bounds. With the defaults, 40.dp minus 2.5.dp per side leaves a 35.dp
    // area.
    Canvas(
        modifier = Modifier
            .graphicsLayer {
                // The angle is read inside graphicsLayer, so each animation frame only updates the
                // layer and does not recompose.
                rotationZ = rotationAngle.value
            }
            .progressSemantics()
            .size(size)
            .padding(strokeWidth / 2),
        onDraw = remember(color, stroke) {
            // The drawer is remembered against color and stroke, so it is rebuilt only when either
            // of them changes.
            SweepGradientStrokeDrawer(
                color = color,
                stroke = stroke,
            )
        },
    )
}
