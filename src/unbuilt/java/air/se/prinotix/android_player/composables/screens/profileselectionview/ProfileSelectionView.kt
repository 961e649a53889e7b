/*
 * Renders a profile picker. ProfileSelectionView wraps everything in a Surface and picks a
 * Column-based layout for the Compact width class, or a Row-based layout for any other class. Both
 * layouts hand the same arguments to Buttons. Buttons emits one ProfileButton per profile in list
 * order, marks a button clicked when its profile id equals the selected id, and turns each
 * button's click into onProfileClicked with that profile. The size class and secondaryValue pass
 * through unchanged to every ProfileButton, and the two private previews feed sample profiles
 * through the Compact and Expanded paths.
 */
package air.se.prinotix.android_player.composables.screens.profileselectionview

import air.se.prinotix.android_player.composables.designsystem.theme.UrTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import se.ur.android_player.domain.model.Profile

@Composable
fun Buttons(
    profiles: List<Profile>,
    selectedProfileId: Int?,
    primaryValue: WindowWidthSizeClass,
    secondaryValue: Int,
    onProfileClicked: (Profile) -> Unit,
) {
    // An empty profile list emits nothing here, leaving the surrounding Row or Column empty but
    // still filling the available space.
    profiles.forEach {
        // The null check means no button is marked when selectedProfileId is null. With 123
        // selected from ids 123, 456 and 789, only the first button gets isClicked true. The
        // trailing lambda captures this iteration's profile, so each click reports its own
        // profile.
        ProfileButton(
            isClicked = selectedProfileId != null && it.id == selectedProfileId,
            imageUrl = it.image,
            text = it.name,
            primaryValue = primaryValue,
            secondaryValue = secondaryValue
        ) { onProfileClicked(it) }
    }
}

@Composable
fun ProfileSelectionView(
    profiles: List<Profile>,
    selectedProfileId: Int?,
    sizeClass: WindowWidthSizeClass,
    secondaryValue: Int,
    onProfileClicked: (Profile) -> Unit,
) {
    Surface(
        content = {
            // Compact screens stack the profiles vertically, wider ones lay them out in a row
            when (sizeClass) {
                // Only Compact matches this branch.
                WindowWidthSizeClass.Compact -> {
                    // sizeClass is forwarded as primaryValue, so every ProfileButton on this path
                    // receives Compact.
                    VerticalButtons(
                        profiles = profiles,
                        selectedProfileId = selectedProfileId,
                        primaryValue = sizeClass,
                        secondaryValue = secondaryValue,
                        onProfileClicked = onProfileClicked
                    )
                }
                else -> {
                    // Medium and Expanded both reach this branch.
                    HorizontalButtons(
                        profiles = profiles,
                        selectedProfileId = selectedProfileId,
                        primaryValue = sizeClass,
                        secondaryValue = secondaryValue,
                        onProfileClicked = onProfileClicked
                    )
                }
            }
        }
    )
}

@Composable
fun HorizontalButtons(
    profiles: List<Profile>,
    selectedProfileId: Int?,
    primaryValue: WindowWidthSizeClass,
    secondaryValue: Int,
    onProfileClicked: (Profile) -> Unit
) {
    // fillMaxSize together with centered arrangement and alignment keeps the buttons in the middle
    // of the available space on both axes.
    Row(
        modifier = Modifier
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Buttons(profiles, selectedProfileId, primaryValue, secondaryValue, onProfileClicked)
    }
}

@Composable
private fun VerticalButtons(
    profiles: List<Profile>,
    selectedProfileId: Int?,
    primaryValue: WindowWidthSizeClass,
    secondaryValue: Int,
    onProfileClicked: (Profile) -> Unit
) {
    // This mirrors HorizontalButtons with the axes swapped, so the buttons are centered as a
    // vertical stack.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Buttons(profiles, selectedProfileId, primaryValue, secondaryValue, onProfileClicked)
    }
}

@Composable
private fun Preview_ProfileSelectionView_Phone() {
    UrTheme.defaultTheme {
        // Compact with id 123 selected takes the VerticalButtons path with the first profile
        // marked, and secondaryValue is 0.
        ProfileSelectionView(
            profiles = listOf(
                Profile(
                    name = "Profile A",
                    image = "asdf",
                    id = 123,
                ),
                Profile(
                    name = "Profile B",
                    image = "asdf",
                    id = 456,
                ),
                Profile(
                    name = "Profile C",
                    image = "asdf",
                    id = 789,
                ),
            ),
            selectedProfileId = 123,
            sizeClass = WindowWidthSizeClass.Compact,
            0,
            onProfileClicked = {},
        )
    }
}

@Composable
private fun Preview_ProfileSelectionView_Tablet() {
    UrTheme.defaultTheme {
        // Expanded with a null selection takes the HorizontalButtons path with no button marked.
        ProfileSelectionView(
            profiles = listOf(
                Profile(
                    name = "Profile A",
                    image = "asdf",
                    id = 123
                ),
                Profile(
                    name = "Profile B",
                    image = "asdf",
                    id = 456
                ),
                Profile(
                    name = "Profile C",
                    image = "asdf",
                    id = 789
                ),
            ),
            selectedProfileId = null,
            sizeClass = WindowWidthSizeClass.Expanded,
            0,
            onProfileClicked = {},
        )
    }
}
