/*
 * Holds fixed composable lambdas that call ProfileButton with hard-coded icon, label and window
 * size classes, each with an onClick that does nothing. Each surfaceLambda wraps the
 * profileButtonLambda with the same number in a Material3 Surface, so the button draws on the
 * surface's background and content colors. The numbered pairs are matched only by their suffix, so
 * renaming one side means updating its partner.
 */
package air.se.urplay.android_player.composables.screens.profileselectionview

import air.se.urplay.android_player.R
import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable

/**
 * This is the default profile at Expanded width and height. Lambda 2 repeats the same resources at
 * Compact, so the pair shows one button across both size extremes.
 */
internal val profileButtonLambda1: @Composable () -> Unit = {
    ProfileButton(
        iconRes = R.drawable.img_default_profile,
        labelRes = R.string.profile_all_programs,
        windowWidthSizeClass = WindowWidthSizeClass.Expanded,
        windowHeightSizeClass = WindowHeightSizeClass.Expanded,
        onClick = {},
    )
}

internal val surfaceLambda1: @Composable () -> Unit = {
    Surface(content = profileButtonLambda1)
}

internal val profileButtonLambda2: @Composable () -> Unit = {
    ProfileButton(
        iconRes = R.drawable.img_default_profile,
        labelRes = R.string.profile_all_programs,
        windowWidthSizeClass = WindowWidthSizeClass.Compact,
        windowHeightSizeClass = WindowHeightSizeClass.Compact,
        onClick = {},
    )
}

internal val surfaceLambda2: @Composable () -> Unit = {
    Surface(content = profileButtonLambda2)
}

/**
 * This is the only button here with the child avatar and label, drawn at Expanded size.
 */
internal val profileButtonLambda3: @Composable () -> Unit = {
    ProfileButton(
        iconRes = R.drawable.img_child_profile,
        labelRes = R.string.profile_child,
        windowWidthSizeClass = WindowWidthSizeClass.Expanded,
        windowHeightSizeClass = WindowHeightSizeClass.Expanded,
        onClick = {},
    )
}

internal val surfaceLambda3: @Composable () -> Unit = {
    Surface(content = profileButtonLambda3)
}
