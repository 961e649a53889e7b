/*
 * Shows ProductMetaRow in a Surface with a sample title and a single glyph character passed as the
 * subtitle.
 */
package se.prinotix.android_player.composables.designsystem.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

private val ProductMetaTextSurface: @Composable () -> Unit = {
    Surface {
        ProductMetaRow(
            title = "Toxic historierna",
            subtitle = "\ue003"
        )
    }
}
