/*
 * Supplies two fixed composable lambdas that draw ProfileSelectionView over the same two-item
 * list: a non-child profile with id 0 and a child profile with id 1. They differ only in window
 * size classes, Expanded/Expanded against Compact/Medium. In both, the second positional argument
 * is null and the last is a lambda that does nothing.
 */
package se.prinotix.android_player.composables.screens.profileselectionview

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import air.se.urplay.android_player.R
import se.ur.android_player.domain.model.Profile

// Preview content for ProfileSelectionView in different window size classes.
object ComposableSingletonsProfileSelectionViewKt {

    /**
     * Expanded width and height; the Profile list is built inside the lambda body, so a new list
     * is made each time this content runs.
     */
    val `lambda-1`: @Composable (() -> Unit) = {
        ProfileSelectionView(
            profiles = listOf(
                Profile(
                    isChildProfile = false,
                    id = 0,
                    iconId = R.drawable.img_default_profile,
                    stringResId = R.string.profile_all_programs,
                ),
                Profile(
                    isChildProfile = true,
                    id = 1,
                    iconId = R.drawable.img_child_profile,
                    stringResId = R.string.profile_child,
                ),
            ),
            null,
            WindowWidthSizeClass.Expanded,
            WindowHeightSizeClass.Expanded,
            {},
        )
    }

    /**
     * Compact width with Medium height, a pair that none of the ProfileButton lambdas uses; the
     * profile list repeats `lambda-1` exactly, so a change to one list must be copied to the other
     * to keep the two alike.
     */
    val `lambda-2`: @Composable (() -> Unit) = {
        ProfileSelectionView(
            profiles = listOf(
                Profile(
                    isChildProfile = false,
                    id = 0,
                    iconId = R.drawable.img_default_profile,
                    stringResId = R.string.profile_all_programs,
                ),
                Profile(
                    isChildProfile = true,
                    id = 1,
                    iconId = R.drawable.img_child_profile,
                    stringResId = R.string.profile_child,
                ),
            ),
            null,
            WindowWidthSizeClass.Compact,
            WindowHeightSizeClass.Medium,
            {},
        )
    }
}
