package se.prinotix.android_player.composables.designsystem.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing and row colours of the settings, app info and screen size screens.
 */
val ContentPadding: Dp = 16.dp
val RowVerticalPadding: Dp = 16.dp
val SectionHeaderSpacing: Dp = 16.dp
val RowBackground: Color = colorDeepTeal

val spacing: Dp = 8.dp
val bottomPadding: Dp = 24.dp
val verticalPadding: Dp = 16.dp
val paddingHorizontal: Dp = 16.dp
val paddingVertical: Dp = 16.dp
val itemSpacing: Dp = 8.dp
val rowSpacing: Dp = 16.dp
val textPadding: Dp = 8.dp
