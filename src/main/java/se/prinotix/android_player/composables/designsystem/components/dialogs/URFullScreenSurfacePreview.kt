/*
 * Wraps the full-screen dialog preview in a Material Surface so it gets themed background and
 * content colors.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
fun URFullScreenSurfacePreview() {
    Surface {
        URFullScreenDialogPreview()
    }
}
