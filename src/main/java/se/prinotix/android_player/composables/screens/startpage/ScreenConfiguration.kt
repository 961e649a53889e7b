/*
 * Derives start page layout measurements in one call to create. It takes the screen width in dp,
 * the window size class and connectivity, and returns screen padding, horizontal content padding
 * and card widths together as one immutable value.
 */
package se.prinotix.android_player.composables.screens.startpage

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import se.prinotix.android_player.composables.designsystem.components.utils.isLandscapeWindow
import se.prinotix.android_player.composables.designsystem.theme.ScreenPadding
import se.prinotix.android_player.composables.designsystem.theme.spacingMedium

data class ScreenConfiguration(
	val screenPadding: PaddingValues,
	val horizontalContentPadding: Dp,
	val fmgCardWidth: Dp,
	val portraitCardWidth: Dp,
	val squareCardWidth: Dp,
) {
	companion object {
		fun create(screenWidthDp: Int, wsc: WindowSizeClass, isConnectedToInternet: Boolean): ScreenConfiguration {
			// Top padding drops to zero when offline, while the bottom always reserves 56dp plus
			// spacingMedium.
			val padding = PaddingValues(
				top = if (isConnectedToInternet) {
					spacingMedium
				} else {
					0.dp
				},
				bottom = 56.dp + spacingMedium,
			)
			val horizontalContentPadding = when (wsc.widthSizeClass) {
				WindowWidthSizeClass.Compact -> ScreenPadding.defaultPadding
				else -> ScreenPadding.screenPadding
			}
			// Landscape is checked first, so a landscape Compact window gets a fixed 330dp. A
			// portrait Compact width of 360 gives 300dp, while 412 gives 343, capped to 330.
			val fullMovieGuideWidth = when {
				wsc.isLandscapeWindow() -> 330.dp
				wsc.widthSizeClass == WindowWidthSizeClass.Compact -> (screenWidthDp / 1.2f).toInt().coerceAtMost(330).dp
				else -> 450.dp
			}
			// Each branch truncates and then caps at 248dp. For example, 360dp on a portrait,
			// non-Expanded window gives 138dp.
			val peakWidth = when {
				wsc.isLandscapeWindow() -> (screenWidthDp / 5f).toInt().coerceAtMost(248).dp
				wsc.widthSizeClass == WindowWidthSizeClass.Expanded -> (screenWidthDp / 4f).toInt().coerceAtMost(248).dp
				else -> (screenWidthDp / 2.6f).toInt().coerceAtMost(248).dp
			}
			// Portrait and square cards share the same width.
			return ScreenConfiguration(padding, horizontalContentPadding, fullMovieGuideWidth, peakWidth, peakWidth)
		}
	}
}
