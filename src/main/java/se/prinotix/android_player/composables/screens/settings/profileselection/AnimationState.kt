package se.prinotix.android_player.composables.screens.settings.profileselection

/**
 * The profile buttons' two states: side by side with the right one enlarged, or moved apart once
 * a profile is chosen.
 */
enum class AnimationState {
    NORMAL,
    SELECTED_PROFILE_FOCUSED
}
