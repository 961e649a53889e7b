/*
 * Holds two fixed composable lambdas that call ProfileSelectionView with the same two-profile
 * list, a null second argument and an empty callback. They differ only in their window size
 * classes. The list pairs id 0, showChild false, with the default avatar and all-programs title,
 * and id 1, showChild true, with the child avatar and title.
 */
package air.se.urplay.android_player.composables.screens.profileselectionview

import air.se.urplay.android_player.R
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import se.ur.android_player.domain.model.Profile

/**
 * This call uses Expanded for both width and height.
 */
internal val profileSelectionLambda1: @Composable () -> Unit = {
    ProfileSelectionView(
        listOf(
            Profile(
                id = 0,
                showChild = false,
                avatar = R.drawable.img_default_profile,
                title = R.string.profile_all_programs
            ),
            Profile(
                id = 1,
                showChild = true,
                avatar = R.drawable.img_child_profile,
                title = R.string.profile_child
            )
        ),
        null,
        WindowWidthSizeClass.Expanded,
        WindowHeightSizeClass.Expanded,
        {}
    )
}

/**
 * This call mixes Compact width with Medium height, unlike the Expanded/Expanded call above, so
 * the view is shown under an uneven pair of size classes.
 */
internal val profileSelectionLambda2: @Composable () -> Unit = {
    ProfileSelectionView(
        listOf(
            Profile(
                id = 0,
                showChild = false,
                avatar = R.drawable.img_default_profile,
                title = R.string.profile_all_programs
            ),
            Profile(
                id = 1,
                showChild = true,
                avatar = R.drawable.img_child_profile,
                title = R.string.profile_child
            )
        ),
        null,
        WindowWidthSizeClass.Compact,
        WindowHeightSizeClass.Medium,
        {}
    )
}
