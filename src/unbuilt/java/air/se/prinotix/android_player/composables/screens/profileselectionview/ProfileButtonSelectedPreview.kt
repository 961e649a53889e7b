/*
 * Previews four profile buttons in the default theme on a black padded background. Selected and
 * unselected states are paired at both the compact and expanded width classes, so the scale change
 * and the two sizing sets can be compared.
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
private fun ProfileButtonSelectedPreview() {
    // Unlike the child-theme preview, this one wraps the buttons in `DefaultTheme`, so typography
    // and colours come from the default theme.
    UrTheme.DefaultTheme {
        Column(
            Modifier
                .background(UrTheme.Colors.black)
                .padding(defaultPadding)) {

            // The outer Row holds the compact pair and then a nested Row, which places all four
            // buttons on one horizontal line.
            Row {
                // Selected, so it starts at 1.2x scale and shows the highlighted state without any
                // tap.
                ProfileButton(
                    selected = true,
                    iconRes = R.drawable.adult,
                    labelRes = R.string.profile_adult_name,
                    windowWidthSizeClass = WindowWidthSizeClass.Compact,
                    windowHeightSizeClass = WindowHeightSizeClass.Compact,
                    onClick = { }
                )

                // Unselected and compact, this gives the baseline: 1f scale and the smaller sizing
                // set (146, 22, 18.sp).
                ProfileButton(
                    selected = false,
                    iconRes = R.drawable.child,
                    labelRes = R.string.profile_child_name,
                    windowWidthSizeClass = WindowWidthSizeClass.Compact,
                    windowHeightSizeClass = WindowHeightSizeClass.Compact,
                    onClick = { }
                )

                // This pair passes Expanded width, so both buttons take the larger padding, size
                // and font set.
                Row {
                    ProfileButton(
                        selected = false,
                        iconRes = R.drawable.child,
                        labelRes = R.string.profile_child_name,
                        windowWidthSizeClass = WindowWidthSizeClass.Expanded,
                        windowHeightSizeClass = WindowHeightSizeClass.Compact,
                        onClick = { }
                    )

                    // Selected at expanded width, it shows the biggest rendering: the larger set
                    // at 1.2x scale.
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
