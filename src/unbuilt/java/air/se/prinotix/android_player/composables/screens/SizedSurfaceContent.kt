/*
 * Places the profile settings list in a Material 3 Surface fixed at 400 by 400 dp, taking the list
 * from the shared lambda holder.
 */
package air.se.urplay.android_player.composables.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import air.se.urplay.android_player.composables.screens.ComposableSingletonsSettingsProfileButtonsKt.profileListLambda

@Composable
internal fun SizedSurfaceContent() {
    Surface(
        modifier = Modifier.size(400.dp),
        content = profileListLambda
    )
}
