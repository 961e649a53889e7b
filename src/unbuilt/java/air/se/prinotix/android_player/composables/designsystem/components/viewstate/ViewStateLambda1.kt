/*
 * Renders URErrorView with the generic request-error content, using Compact width and Expanded
 * height. ScreenConfiguration.create turns these into bias -0.25 with the image shown.
 */
package air.se.urplay.android_player.composables.designsystem.components.viewstate

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable

val viewStateLambda1: @Composable () -> Unit = {
    URErrorView(
        errorViewContent = ErrorViewContent.RequestErrorContent(),
        screenConfiguration =
            ScreenConfiguration.create(
                WindowWidthSizeClass.Compact,
                WindowHeightSizeClass.Expanded,
            ),
    )
}
