/*
 * Supplies all six combinations of the three width size classes with both values of the tablet
 * flag, so a preview renders every layout case.
 */
package se.prinotix.android_player.composables.designsystem.components.utils

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class WidthAndIsTabletProvider : PreviewParameterProvider<WidthAndIsTablet> {
	override val values = sequenceOf(
		WidthAndIsTablet(WindowWidthSizeClass.Compact, false),
		WidthAndIsTablet(WindowWidthSizeClass.Medium, false),
		WidthAndIsTablet(WindowWidthSizeClass.Expanded, false),
		WidthAndIsTablet(WindowWidthSizeClass.Compact, true),
		WidthAndIsTablet(WindowWidthSizeClass.Medium, true),
		WidthAndIsTablet(WindowWidthSizeClass.Expanded, true),
	)
}
