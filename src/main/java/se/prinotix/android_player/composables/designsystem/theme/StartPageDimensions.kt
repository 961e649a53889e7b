package se.prinotix.android_player.composables.designsystem.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing of the start page's blocks: between blocks, around a collection and inside text blocks.
 */
val blockSpacing: Dp = 24.dp
val blockVerticalPadding: Dp = 12.dp
val contentPaddingHorizontal: Dp = 16.dp
val contentPaddingVertical: Dp = 16.dp
val spacingExtraSmall: Dp = 4.dp

/**
 * A collection header's touch area: its minimum height, how far it reaches past the title and
 * the rounding of its corners.
 */
val height: Dp = 48.dp
val horizontalPadding: Dp = 8.dp
val cornerRadius: Dp = 8.dp
