package se.prinotix.android_player.composables.designsystem.components.utils

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

/**
 * If both classes are compact, the result is false, so a small window isn't treated as landscape.
 */
fun WindowSizeClass.isLandscapeWindow(): Boolean {
	// Consider window landscape if the height size class is compact and
	// the width size class is not compact.
	return heightSizeClass == WindowHeightSizeClass.Compact
			&& widthSizeClass != WindowWidthSizeClass.Compact
}
