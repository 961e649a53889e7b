/*
 * Holds composable lambdas that show a filter chip button with a sample label at its default
 * height and at the filterChipDimension height, each both bare and inside a Surface.
 */
package air.se.urplay.android_player.composables.designsystem.components.buttons

import air.se.urplay.android_player.composables.designsystem.theme.filterChipDimension
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object ComposableSingletonsURFilterChipButtonKt {
    val filterChipButton: @Composable () -> Unit = {
        URFilterChipButton("Svenska")
    }
    /**
     * Passes the lambda above as the Surface content, so this variant always matches it.
     */
    val filterChipButtonOnSurface: @Composable () -> Unit = {
        Surface(content = filterChipButton)
    }
    val filterChipButtonWithDimension: @Composable () -> Unit = {
        URFilterChipButton("Svenska", height = filterChipDimension)
    }
    val filterChipButtonWithDimensionOnSurface: @Composable () -> Unit = {
        Surface(content = filterChipButtonWithDimension)
    }
}
