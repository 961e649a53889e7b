/*
 * Holds fixed composable lambdas that each draw one ProfileButton with a set icon, label and pair
 * of window size classes, plus a click handler that does nothing. Each `lambda-N` builds one
 * button, and the matching `Surface-N` puts that same lambda inside a material3 Surface, reading
 * the property only when it runs. As vals of an object, each lambda is made once and shared by
 * every caller.
 */
package se.prinotix.android_player.composables.screens.profileselectionview

import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import air.se.urplay.android_player.R

// Preview content for ProfileButton in different profiles and window size classes.
object ComposableSingletonsProfileButtonKt {

    /**
     * Default profile at Expanded width and height, the largest pair of size classes used here.
     */
    val `lambda-1`: @Composable (() -> Unit) = {
        ProfileButton(
            iconId = R.drawable.img_default_profile,
            stringResId = R.string.profile_all_programs,
            windowWidthSizeClass = WindowWidthSizeClass.Expanded,
            windowHeightSizeClass = WindowHeightSizeClass.Expanded,
            onClick = {},
        )
    }

    val `Surface-1`: @Composable (() -> Unit) = {
        Surface(content = `lambda-1`)
    }

    /**
     * Same icon and label as `lambda-1` but Compact in both dimensions, so only the size classes
     * differ between these two.
     */
    val `lambda-2`: @Composable (() -> Unit) = {
        ProfileButton(
            iconId = R.drawable.img_default_profile,
            stringResId = R.string.profile_all_programs,
            windowWidthSizeClass = WindowWidthSizeClass.Compact,
            windowHeightSizeClass = WindowHeightSizeClass.Compact,
            onClick = {},
        )
    }

    val `Surface-2`: @Composable (() -> Unit) = {
        Surface(content = `lambda-2`)
    }

    /**
     * Child profile at Expanded width and height; set beside `lambda-1`, only the icon and label
     * change.
     */
    val `lambda-3`: @Composable (() -> Unit) = {
        ProfileButton(
            iconId = R.drawable.img_child_profile,
            stringResId = R.string.profile_child,
            windowWidthSizeClass = WindowWidthSizeClass.Expanded,
            windowHeightSizeClass = WindowHeightSizeClass.Expanded,
            onClick = {},
        )
    }

    val `Surface-3`: @Composable (() -> Unit) = {
        Surface(content = `lambda-3`)
    }
}
