package se.prinotix.android_player.composables.screens.settings.profileselection

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Transition
import androidx.compose.ui.unit.Dp

/**
 * Pairs a Dp offset animation state with a Float scale state.
 */
internal class TransitionData(
    val offset: Transition<*>.TransitionAnimationState<Dp, AnimationVector1D>,
    val scale: Transition<*>.TransitionAnimationState<Float, AnimationVector1D>
)
