/*
 * Renders the all-programs profile button with the default profile image, leaving selected at
 * ProfileButton's default, with ProfileAllClickHandler for clicks.
 */
package air.se.urplay.android_player.composables.screens

import androidx.compose.runtime.Composable
import air.se.urplay.android_player.R

@Composable
internal fun ProfileAllButtonContent() {
    ProfileButton(
        R.drawable.img_default_profile,
        R.string.profile_all_programs,
        onClick = ProfileAllClickHandler
    )
}
