/*
 * Draws a determinate linear progress bar in charcoal over a half-transparent rose track. Its
 * thickness comes from the Size argument, which the private height extension maps to one of three
 * theme dimensions.
 */
package se.prinotix.android_player.composables.designsystem.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import se.prinotix.android_player.composables.designsystem.theme.DimensionProgressBarHeightLarge
import se.prinotix.android_player.composables.designsystem.theme.DimensionProgressBarHeightMedium
import se.prinotix.android_player.composables.designsystem.theme.DimensionProgressBarHeightSmall
import se.prinotix.android_player.composables.designsystem.theme.colorCharcoal
import se.prinotix.android_player.composables.designsystem.theme.colorRoseLight

@Composable
fun progressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    size: Size = Size.SMALL,
) {
    // progress is passed as a lambda, so the indicator reads the value when it draws. zIndex(1f)
    // places it above siblings of the same parent that have a lower zIndex. The empty
    // drawStopIndicator draws no dot at the track's end.
    LinearProgressIndicator(
        progress = { progress },
        modifier = modifier
            .fillMaxWidth()
            .height(size.height)
            .zIndex(1f),
        color = colorCharcoal,
        trackColor = colorRoseLight.copy(alpha = 0.5f),
        strokeCap = StrokeCap.Round,
        gapSize = (-10).dp,
        drawStopIndicator = { },
    )
}

/**
 * The when has no else branch, so a new Size value will not compile until it gets a height here.
 */
private val Size.height: Dp
    get() =
        when (this) {
            Size.SMALL -> DimensionProgressBarHeightSmall
            Size.MEDIUM -> DimensionProgressBarHeightMedium
            Size.LARGE -> DimensionProgressBarHeightLarge
        }
