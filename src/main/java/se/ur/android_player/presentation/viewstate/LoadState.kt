/*
 * The four load phases a ViewState can report to a screen.
 */
package se.ur.android_player.presentation.viewstate

sealed class LoadState {
    object Loading : LoadState()
    object Idle : LoadState()
    object Initial : LoadState()
    object PreLoading : LoadState()
}
