/*
 * Shows a loading placeholder made of a fixed-size grey rectangle with a faint white band sweeping
 * across it. The placeholder stays hidden for 400 ms and then fades in. shimmerBrush rebuilds its
 * gradient from an infinite float animation on every frame. Because it reads that animated state
 * during composition, the caller recomposes as the band moves.
 */
package air.se.urplay.android_player.composables.designsystem.components.productcards

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun URGridCardPlaceholder() {
    // remember keeps the flag across recompositions, so the delay below runs only once.
    var hasAppeared by remember { mutableStateOf(false) }

    // Show the placeholder only after a short delay
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) starts once when the placeholder enters composition. If the
        // placeholder leaves within 400 ms, the coroutine is cancelled and the flag never flips.
        delay(400)
        hasAppeared = true
    }

    // The Box has a fixed size, so its space is reserved before the fade-in and the layout does
    // not jump.
    Box(
        modifier = Modifier.size(500.dp)
    ) {
        AnimatedVisibility(
            visible = hasAppeared,
            enter = fadeIn(
                initialAlpha = 0.0f
            ),
        ) {
            Spacer(
                modifier = Modifier
                    .size(440.dp, 180.dp)
                    .background(brush = shimmerBrush())
            )
        }
    }
}

/**
 * Returns a horizontal gradient brush whose bright stop follows an animated value.
 */
@Composable
fun shimmerBrush(): Brush {
    val transition = rememberInfiniteTransition(label = "Shimmer animation")

    // Each cycle waits 500 ms and then moves from -0.5 to 1.5 over 800 ms. FastForward with a 500
    // ms start offset skips that wait on the first cycle only.
    val animation = transition.animateFloat(
        initialValue = -.5f,
        targetValue = 1.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(800, delayMillis = 500),
            repeatMode = RepeatMode.Restart,
            initialStartOffset = StartOffset(500, StartOffsetType.FastForward)
        ),
        label = "Float value"
    )

    // Four of the five colours are fully transparent. Only the middle stop adds any colour, and
    // that colour is white at 5% alpha.
    val transparentGray = Color.Transparent
    val brushColors = listOf(
        transparentGray,
        transparentGray,
        Color.White.copy(alpha = 0.05f),
        transparentGray,
        transparentGray
    )

    // Horizontal highlight band that moves across with the animated value
    val gradient = Brush.linearGradient(
        colorStops = arrayOf(
            0f to brushColors[0],
            (animation.value - 0.4f) to brushColors[1],
            (animation.value) to brushColors[2],
            (animation.value + 0.4f) to brushColors[3],
            1f to brushColors[4]
        ),
        start = Offset(0f, 0f),
        end = Offset(Float.POSITIVE_INFINITY, 0f)
    )
    return gradient
}
