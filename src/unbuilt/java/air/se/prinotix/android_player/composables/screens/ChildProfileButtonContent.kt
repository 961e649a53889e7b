/*
 * Renders the child profile button, always shown as selected, with ChildClickHandler as its click
 * callback.
 */
package air.se.urplay.android_player.composables.screens

import androidx.compose.runtime.Composable
import air.se.urplay.android_player.R

@Composable
internal fun ChildProfileButtonContent() {
    ProfileButton(
        R.drawable.img_child_profile,
        R.string.profile_child,
        selected = true,
        onClick = ChildClickHandler
    )
}
