/*
 * Shows a text button with the chapters label and a bullet-list icon, passing clicks to the
 * caller, or shows nothing when disabled.
 */
package se.prinotix.android_player.composables.screens.mediaplayer

import air.se.urplay.android_player.R
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import se.prinotix.android_player.composables.designsystem.components.buttons.URTextButton
import se.prinotix.android_player.composables.designsystem.theme.textButtonIconSize

@Composable
fun ChaptersButton(
    isEnabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Returning early emits no UI at all, so a disabled button takes no space instead of appearing
    // greyed out.
    if (!isEnabled) {
        return
    }

    Surface(color = Color.Transparent) {
        URTextButton(
            stringResource(id = R.string.mediaplayer_chapters),
            R.drawable.ic_bullet_list_24,
            textButtonIconSize,
            onClick
        )
    }

}
