/*
 * Wraps the child profile button, taken from the shared lambda holder, inside a Material 3
 * Surface.
 */
package air.se.urplay.android_player.composables.screens

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import air.se.urplay.android_player.composables.screens.ComposableSingletonsSettingsProfileButtonsKt.childProfileButtonLambda

@Composable
internal fun ChildSurfaceContent() {
    Surface(
        content = childProfileButtonLambda
    )
}
