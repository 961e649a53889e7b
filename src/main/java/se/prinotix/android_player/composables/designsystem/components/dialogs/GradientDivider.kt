/*
 * Draws a 1.dp horizontal line whose color fades from transparent at both ends to slate gray in
 * the middle.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import se.prinotix.android_player.composables.designsystem.theme.colorSlateGray

@Composable
fun GradientDivider(modifier: Modifier = Modifier, width: Dp = 356.dp) {

    val gradientColors = listOf(
        Color.Transparent,
        colorSlateGray,
        Color.Transparent,
    )

    // widthIn sets only a minimum, so the line is at least width (356.dp by default) and may
    // stretch wider if the parent allows. An end x of Float.POSITIVE_INFINITY makes the gradient
    // span the full drawn width, so the gray peak stays centered at any width.
    Box(
        modifier = modifier
            .widthIn(min = width)
            .background(
                Brush.linearGradient(
                    colors = gradientColors,
                    start = Offset(0f, 0f),
                    end = Offset(Float.POSITIVE_INFINITY, 0f),
                    tileMode = TileMode.Clamp
                )
            )
            .height(1.dp)
    )
}
