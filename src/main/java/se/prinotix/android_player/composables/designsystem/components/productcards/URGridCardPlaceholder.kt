/*
 * Shows a delayed, fading-in loading placeholder for a grid card: URGridCardPlaceholder waits
 * before revealing a padded box, which is painted with the moving gradient from shimmerBrush. The
 * brush is rebuilt from an endlessly repeating float, so the highlight band sweeps across the box.
 * The shimmer animation only starts once the row is visible, because shimmerBrush is called inside
 * the AnimatedVisibility content.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards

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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import se.prinotix.android_player.composables.designsystem.theme.cardPadding

@Composable
fun URGridCardPlaceholder() {
    // Starts hidden, so nothing is drawn for the first 400 ms and placeholders that are replaced
    // quickly never appear.
    var isVisible by remember { mutableStateOf(false) }

    // The Unit key runs this once while the composable stays in composition; recompositions do not
    // restart the delay.
    LaunchedEffect(Unit) {
        delay(400L) // Wait for .4 second before setting isVisible to true
        isVisible = true
    }

    // The fixed 700 dp square is the area the placeholder reserves; the row inside fills it, minus
    // the horizontal card padding.
    Box(modifier = Modifier.size(700.dp)) {
        AnimatedVisibility(
            visible = isVisible,
            enter = fadeIn(),
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = cardPadding)
                    .background(shimmerBrush())
                    .fillMaxSize(1f)
            ) {}
        }
    }
}

/**
 * Returns a new brush on each frame of the transition, so callers recompose while the shimmer
 * runs.
 */
@Composable
fun shimmerBrush(): Brush {
    val transition = rememberInfiniteTransition(label = "Shimmer animation")
    // Each cycle waits 500 ms, then moves from -0.5 to 1.5 over 800 ms and restarts. The
    // FastForward start offset skips the first 500 ms, so the first sweep begins at once.
    val translateAnimation = transition.animateFloat(
        initialValue = -0.5f,
        targetValue = 1.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800, delayMillis = 500),
            repeatMode = RepeatMode.Restart,
            initialStartOffset = StartOffset(500, StartOffsetType.FastForward),
        ),
        label = "Float value",
    )

    // The 5 % white peak sits at the animated value, with transparent stops 0.4 on each side. At
    // 0.5 the band runs from 0.1 to 0.9; at -0.5 or 1.5 it lies wholly outside 0..1, so the sweep
    // enters and leaves off the edges. The infinite x end makes the gradient run horizontally
    // across the drawn width.
    return Brush.linearGradient(
        0f to Color.Transparent,
        translateAnimation.value - 0.4f to Color.Transparent,
        translateAnimation.value to Color.White.copy(.05f),
        0.4f + translateAnimation.value to Color.Transparent,
        1f to Color.Transparent,
        start = Offset.Zero,
        end = Offset(Float.POSITIVE_INFINITY, 0f),
    )
}
