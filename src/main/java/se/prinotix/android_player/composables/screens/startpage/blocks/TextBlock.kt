package se.prinotix.android_player.composables.screens.startpage.blocks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import se.ur.android_player.domain.model.startpage.StartPageItem
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.contentPaddingHorizontal
import se.prinotix.android_player.composables.designsystem.theme.contentPaddingVertical
import se.prinotix.android_player.composables.designsystem.theme.textSpacing

/**
 * Start-page block that renders a text block item composed of a title and a description
 * directly below it.
 *
 * Format:
 * - [StartPageItem.TextBlockItem.blockTitle] is displayed using `UrTheme.currentTypography.subtitle`
 * when the width size class is [Compact][WindowWidthSizeClass.Compact],
 * `UrTheme.currentTypography.title` otherwise.
 * - [StartPageItem.TextBlockItem.blockDescription] is displayed using `UrTheme.currentTypography.bodyLight`
 * below the title, separated by [textSpacing].
 */
@Composable
fun TextBlock(item: StartPageItem.TextBlockItem, wsc: WindowSizeClass, modifier: Modifier) {
	// Only the width class is passed on; the height class never affects this block.
	TextBlockContent(blockTitle = item.blockTitle, blockDescription = item.blockDescription, windowWidthSizeClass = wsc.widthSizeClass, modifier = modifier)
}

/**
 * Content composable for [TextBlock].
 *
 * Renders a title and a description in a [Column].
 *
 * @param blockTitle The title text of the block.
 * @param blockDescription The descriptive body text below the title.
 * @param windowWidthSizeClass The current viewport width size class used to select the title style.
 * @param modifier Optional [Modifier] for the outer [Column].
 */
@Composable
fun TextBlockContent(blockTitle: String, blockDescription: String, windowWidthSizeClass: WindowWidthSizeClass, modifier: Modifier = Modifier) {
	// Medium and Expanded widths both get the larger title style; only Compact uses the smaller
	// one.
	val titleStyle = if (windowWidthSizeClass == WindowWidthSizeClass.Compact) UrTheme.currentTypography.subtitle else UrTheme.currentTypography.title
	// Padding is chained after the caller's modifier, so any background or size set by the caller
	// also covers the padded area.
	Column(modifier = modifier.padding(horizontal = contentPaddingHorizontal).padding(vertical = contentPaddingVertical)) {
		Text(text = blockTitle, style = titleStyle)
		// The gap is the description's top padding, so the title carries no bottom spacing of its
		// own.
		Text(text = blockDescription, modifier = Modifier.padding(top = textSpacing), style = UrTheme.currentTypography.bodyLight)
	}
}
