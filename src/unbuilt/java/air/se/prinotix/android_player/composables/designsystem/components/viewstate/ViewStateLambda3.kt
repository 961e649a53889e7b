/*
 * Renders URErrorView with the generic request-error content, using Compact width and Compact
 * height. Because the height is not Expanded, ScreenConfiguration.create returns bias -0.6 with no
 * image.
 */
package air.se.urplay.android_player.composables.designsystem.components.viewstate

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable

val viewStateLambda3: @Composable () -> Unit = {
    URErrorView(
        errorViewContent = ErrorViewContent.RequestErrorContent(),
        screenConfiguration =
            ScreenConfiguration.create(
                WindowWidthSizeClass.Compact,
                WindowHeightSizeClass.Compact,
            ),
    )
}
