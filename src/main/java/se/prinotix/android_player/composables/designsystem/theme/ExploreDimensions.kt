package se.prinotix.android_player.composables.designsystem.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Space around and between the cards of the product listing grid.
 */
val cardSpacing: Dp = 16.dp

/**
 * Space above the explore screen's categories grid.
 */
val sectionTopSpacing: Dp = 24.dp
