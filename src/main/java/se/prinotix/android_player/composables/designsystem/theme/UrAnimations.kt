package se.prinotix.android_player.composables.designsystem.theme

import androidx.compose.runtime.Immutable

/**
 * UrAnimations provides the set of animation resource IDs used across the UR Theme.
 */
@Immutable
data class UrAnimations(
    val checkBoxAnimation: Int,
    val saveAnimation: Int,
)
