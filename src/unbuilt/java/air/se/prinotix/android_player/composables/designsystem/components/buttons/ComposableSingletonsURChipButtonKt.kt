/*
 * Holds two composable lambdas, each rendering a chip button with the same sample label and a
 * click handler that does nothing.
 */
package air.se.urplay.android_player.composables.designsystem.components.buttons

import androidx.compose.runtime.Composable

object ComposableSingletonsURChipButtonKt {
    val chipButtonPreview1: @Composable () -> Unit = {
        URChipButton("1 - 5 år", {})
    }
    val chipButtonPreview2: @Composable () -> Unit = {
        URChipButton("1 - 5 år", {})
    }
}
