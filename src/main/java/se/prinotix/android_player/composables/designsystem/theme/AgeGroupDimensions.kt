package se.prinotix.android_player.composables.designsystem.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacings of the age-group page: its grid, filter section and filter sheets.
 */
val DefaultSpacing: Dp = 16.dp
val gridSpacing: Dp = 8.dp
val gridRowSpacing: Dp = 16.dp
val filterSpacing: Dp = 8.dp
val compactSpacing: Dp = 12.dp
val smallSpacing: Dp = 8.dp
val switchTopSpacing: Dp = 16.dp
val sheetSpacing: Dp = 8.dp
