/*
 * Turns window size classes into the vertical bias and image visibility that an error view is
 * given. Only the height class changes the result: Expanded gives bias -0.25 with the image shown,
 * and any other height gives -0.6 with no image.
 */
package air.se.urplay.android_player.composables.designsystem.components.viewstate

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

internal data class ScreenConfiguration(
    val verticalBias: Float,
    val showImage: Boolean,
) {
    companion object {

        fun create(
            windowSizeWidth: WindowWidthSizeClass,
            windowSizeHeight: WindowHeightSizeClass,
        ): ScreenConfiguration {
            var showImage = false
            var bias = -0.6F

            // For example, Medium width with Compact height keeps the defaults and yields (-0.6,
            // false).
            if (windowSizeHeight == WindowHeightSizeClass.Expanded) {
                showImage = true
                bias = -0.25F
            }

            // Compact and wider windows currently share the same configuration
            return if (windowSizeWidth == WindowWidthSizeClass.Compact) {
                ScreenConfiguration(bias, showImage)
            } else {
                ScreenConfiguration(bias, showImage)
            }
        }
    }
}
