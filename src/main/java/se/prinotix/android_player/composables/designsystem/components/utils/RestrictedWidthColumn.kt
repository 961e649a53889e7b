/*
 * Puts content in a column of limited width that is centered across the full available width. The
 * caller's modifier goes only on the outer column, which always arranges from the top. The
 * vertical arrangement and horizontal alignment parameters apply only to the inner column.
 */
package se.prinotix.android_player.composables.designsystem.components.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import se.prinotix.android_player.composables.designsystem.theme.maxContentWidth

@Composable
fun RestrictedWidthColumn(
	modifier: Modifier,
	maxWidth: Dp = maxContentWidth,
	vertical: Arrangement.Vertical,
	horizontal: Alignment.Horizontal = Alignment.Start,
	content: @Composable ColumnScope.() -> Unit
) {
	// Fills the width and centers an inner column whose width is limited to maxWidth
	Column(
		modifier = modifier.fillMaxWidth(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// The inner column has no fill modifier, so it takes the width of its content, up to
		// maxWidth.
		Column(
			modifier = Modifier
				.widthIn(max = maxWidth),
			verticalArrangement = vertical,
			horizontalAlignment = horizontal,
		) {
			content()
		}
	}
}
