/*
 * Renders URErrorView with the generic request-error content, using Medium width and Expanded
 * height. create ignores the width, so this gives bias -0.25 with the image shown.
 */
package air.se.urplay.android_player.composables.designsystem.components.viewstate

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable

val viewStateLambda5: @Composable () -> Unit = {
    URErrorView(
        errorViewContent = ErrorViewContent.RequestErrorContent(),
        screenConfiguration =
            ScreenConfiguration.create(
                WindowWidthSizeClass.Medium,
                WindowHeightSizeClass.Expanded,
            ),
    )
}
