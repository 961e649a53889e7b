package se.prinotix.android_player.composables.screens.mediaplayer

/**
 * Which of the player's dialogs is pending in MediaPlayerViewModel.pendingSelection.
 */
enum class DialogType {
    TRACK_SELECTION,
    SPEED_SELECTION,
    CHAPTERS,
}
