/*
 * Previews one unselected profile button in the default theme at the compact width and height
 * classes.
 */
package air.se.urplay.android_player.composables.screens.profileselectionview

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ProfileButtonPreview() {
    UrTheme.DefaultTheme {
        // `selected` is left at its default of false, so this shows the resting 1f scale with the
        // smaller sizing set.
        ProfileButton(
            iconRes = R.drawable.child,
            labelRes = R.string.profile_child_name,
            windowWidthSizeClass = WindowWidthSizeClass.Compact,
            windowHeightSizeClass = WindowHeightSizeClass.Compact,
            onClick = { }
        )
    }
}
