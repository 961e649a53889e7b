/*
 * Picks, from the window's size classes, where a view-state screen's content sits vertically and
 * whether it shows an image.
 */
package se.prinotix.android_player.composables.designsystem.components.viewstate

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

data class ScreenConfiguration(
    val verticalBias: Float,
    val showImage: Boolean,
) {
    companion object {
        @Suppress("FunctionNaming")
        fun create(
            windowWidthSizeClass: WindowWidthSizeClass,
            windowHeightSizeClass: WindowHeightSizeClass,
        ): ScreenConfiguration = when {
            // Height is tested first, so an Expanded height gives bias -0.25 with the image even
            // when the width is Compact. Any other height gives -0.6, nearer the top, and no
            // image.
            windowHeightSizeClass == WindowHeightSizeClass.Expanded -> ScreenConfiguration(
                verticalBias = -.25f,
                showImage = true,
            )

            windowWidthSizeClass == WindowWidthSizeClass.Compact -> ScreenConfiguration(
                verticalBias = -.6f,
                showImage = false,
            )

            else -> ScreenConfiguration(
                verticalBias = -.6f,
                showImage = false,
            )
        }
    }
}
