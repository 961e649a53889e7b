package se.prinotix.android_player.composables.screens.settings.profileselection

import androidx.compose.runtime.State

/**
 * Pairs an Int horizontal offset animation state with a Float scale state.
 */
class TransitionData(
    val offset: State<Int>,
    val scale: State<Float>
)
