/*
 * Supplies a short string and a wrapping string for text previews.
 */
package se.prinotix.android_player.composables.designsystem.components.utils

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class TextPreviewProvider : PreviewParameterProvider<String> {
	override val values = sequenceOf(
		"Short",
		"Longer text that can wrap on multiple lines",
	)
}
