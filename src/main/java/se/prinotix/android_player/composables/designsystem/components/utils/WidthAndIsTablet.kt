/*
 * Pairs a width size class with a tablet flag for previews.
 */
package se.prinotix.android_player.composables.designsystem.components.utils

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

data class WidthAndIsTablet(
	val width: WindowWidthSizeClass,
	val isTablet: Boolean,
)
