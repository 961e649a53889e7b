/*
 * Lays out one ProfileButton per profile, centered on the screen. The layout is a column on
 * compact widths and a row on wider ones. Both layouts share ProfileList, which marks the tile
 * whose profileId equals selected. ProfileList also wraps each tap so the caller receives the
 * tapped Profile. The window size classes are passed unchanged to every button, which picks its
 * own dimensions from them.
 */
package se.prinotix.android_player.composables.screens.profileselectionview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import se.ur.android_player.domain.model.Profile

@Composable
fun ProfileSelectionView(profiles: List<Profile>,
                         selected : Int?,
                         widthSizeClass: WindowWidthSizeClass,
                         heightSizeClass: WindowHeightSizeClass,
                         onProfileClicked: (Profile) -> Unit) {
    Surface {
        // Only Compact stacks tiles vertically. Medium and Expanded both use a row, so a phone in
        // landscape that reports Medium shows the tiles side by side.
        when (widthSizeClass) {
            WindowWidthSizeClass.Compact -> ProfileColumn(
                profiles = profiles,
                selected = selected,
                widthSizeClass = widthSizeClass,
                heightSizeClass = heightSizeClass,
                onProfileClicked = onProfileClicked
            )
            else ->
                ProfileRow(
                    profiles = profiles,
                    selected = selected,
                    widthSizeClass = widthSizeClass,
                    heightSizeClass = heightSizeClass,
                    onProfileClicked = onProfileClicked
                )

        }
    }
}

@Composable
fun ProfileColumn(profiles: List<Profile>,
                  selected: Int?,
                  widthSizeClass: WindowWidthSizeClass,
                  heightSizeClass: WindowHeightSizeClass,
                  onProfileClicked: (Profile) -> Unit) {
    // fillMaxWidth together with CenterHorizontally centers each tile in the column.
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProfileList(profiles, selected, widthSizeClass, heightSizeClass, onProfileClicked)
    }
}

@Composable
fun ProfileRow(profiles: List<Profile>,
               selected: Int?,
               widthSizeClass: WindowWidthSizeClass,
               heightSizeClass: WindowHeightSizeClass,
               onProfileClicked: (Profile) -> Unit) {
    // Arrangement.Center keeps the tiles grouped in the middle instead of spreading them across
    // the row.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProfileList(profiles, selected, widthSizeClass, heightSizeClass, onProfileClicked)
    }
}

@Composable
fun ProfileList(profiles: List<Profile>,
                selected : Int?,
                widthSizeClass: WindowWidthSizeClass,
                heightSizeClass: WindowHeightSizeClass,
                onProfileClicked: (Profile) -> Unit) {

    // Tiles appear in list order, and an empty list draws nothing. Each onClick lambda captures
    // its own profile, so the callback receives the tapped profile.
    profiles.forEach { profile ->
        ProfileButton(
            selected == profile.profileId,
            imageId = profile.imageId,
            textId = profile.textId,
            widthSizeClass = widthSizeClass,
            heightSizeClass = heightSizeClass,
            onClick = { onProfileClicked(profile) })
    }
}
