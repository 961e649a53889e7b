/*
 * Previews four profile buttons inside the child theme on a black padded background. Selected and
 * unselected states are paired at both the compact and expanded width classes, so their scales and
 * sizes can be compared side by side.
 */
package air.se.urplay.android_player.composables.screens.profileselectionview

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import air.se.urplay.android_player.composables.designsystem.theme.defaultPadding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ProfileButtonSelectedChildThemePreview() {
    // `ChildWorld` provides the theme that `ProfileButton` reads through `UrTypography` and any
    // colours it resolves.
    UrTheme.ChildWorld {
        Column(
            Modifier
                .background(UrTheme.Colors.black)
                .padding(defaultPadding)) {

            // The outer Row holds the two compact buttons followed by the nested Row, so all four
            // buttons sit on one horizontal line.
            Row {
                // Selected, so this button draws at 1.2x scale from the start without being
                // tapped.
                ProfileButton(
                    selected = true,
                    iconRes = R.drawable.adult,
                    labelRes = R.string.profile_adult_name,
                    windowWidthSizeClass = WindowWidthSizeClass.Compact,
                    windowHeightSizeClass = WindowHeightSizeClass.Compact,
                    onClick = { }
                )

                // Unselected, so it draws at 1f until tapped in interactive mode.
                ProfileButton(
                    selected = false,
                    iconRes = R.drawable.child,
                    labelRes = R.string.profile_child_name,
                    windowWidthSizeClass = WindowWidthSizeClass.Compact,
                    windowHeightSizeClass = WindowHeightSizeClass.Compact,
                    onClick = { }
                )

                // The expanded pair is grouped in its own Row. Both buttons pass Expanded width,
                // so they use the larger sizing set (190, 40, 22.sp).
                Row {
                    ProfileButton(
                        selected = false,
                        iconRes = R.drawable.child,
                        labelRes = R.string.profile_child_name,
                        windowWidthSizeClass = WindowWidthSizeClass.Expanded,
                        windowHeightSizeClass = WindowHeightSizeClass.Compact,
                        onClick = { }
                    )

                    // Selected and expanded, this is the largest case: the larger sizing set
                    // scaled to 1.2x.
                    ProfileButton(
                        selected = true,
                        iconRes = R.drawable.adult,
                        labelRes = R.string.profile_adult_name,
                        windowWidthSizeClass = WindowWidthSizeClass.Expanded,
                        windowHeightSizeClass = WindowHeightSizeClass.Compact,
                        onClick = { }
                    )
                }

            }
        }
    }
}
