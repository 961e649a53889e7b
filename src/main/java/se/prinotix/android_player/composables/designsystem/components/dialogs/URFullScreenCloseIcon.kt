/*
 * Draws the white close icon used by full-screen dialogs.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import air.se.urplay.android_player.R

@Composable
fun URFullScreenCloseIcon() {
    // The localized content description lets accessibility services announce the icon; no tint is
    // passed, so Icon applies its default tint from the current content color.
    Icon(
        painter = painterResource(R.drawable.ic_action_close_white),
        contentDescription = stringResource(R.string.close)
    )
}
