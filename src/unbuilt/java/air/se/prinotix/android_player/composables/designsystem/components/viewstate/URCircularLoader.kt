/*
 * Shows an indeterminate loading ring. An infinite transition produces an angle that rotates the
 * Canvas layer. The Canvas strokes a circle with a transparent-to-colour sweep gradient, so a
 * fading tail appears to spin.
 */
package air.se.urplay.android_player.composables.designsystem.components.viewstate

import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun URCircularLoader(
    size: Dp = 40.dp,
    color: Color = MaterialTheme.colorScheme.o,
    strokeWidth: Dp = 5.dp
) {
    val density = LocalDensity.current
    val stroke = with(density) {
        // Stroke width is given in pixels, so the Dp value is converted with the current density.
        Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Square)
    }

    val infiniteTransition = rememberInfiniteTransition(label = "Progress Indicator")
    // Linear easing with Restart turns the ring from 0 to 360 degrees every 2000 ms at a steady
    // speed. Because 360 and 0 degrees look the same, the restart shows no jump.
    val progressState = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "Progress angle"
    )
    // The circle is inset by half the stroke because the stroke is centred on its path. With 40 dp
    // size and 5 dp stroke, the radius is 17.5 dp and the stroke's outer edge reaches 20 dp,
    // exactly the full size.
    Canvas(
        Modifier
            .graphicsLayer {
                // Reading the angle inside the layer block means each frame changes only the
                // layer's rotation, around its centre, without recomposing.
                rotationZ = progressState.value
            }
            .progressSemantics()
            .size(size = size)
            .padding(strokeWidth / 2)
    ) {
        // Sweep from transparent to the loader colour around the circle
        val brush = Brush.sweepGradient(
            0f to Color.Transparent,
            1f to color
        )
        drawCircle(
            brush = brush,
            radius = this.size.minDimension / 2,
            center = center,
            style = stroke
        )
    }
}

@Preview
@Composable
fun Preview_URLoadingViewChildWorld() {
    UrTheme.childWorld { URCircularLoader() }
}

@Preview
@Composable
fun Preview_URLoadingViewDefault() {
    UrTheme.defaultTheme { URCircularLoader() }
}
