package se.prinotix.android_player.composables.designsystem.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing and background of the My page collection list and its swipe actions.
 */
val PaddingDefault: Dp = 16.dp
val PaddingLarge: Dp = 24.dp
val labelTopPadding: Dp = 4.dp

/**
 * Behind the collection list's rows, showing through while a row is swiped.
 */
val BackgroundColor: Color = Color.Transparent
