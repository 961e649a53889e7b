package se.ur.android_player.presentation.explore

import se.ur.android_player.util.keyboard.Reason

/**
 * Whether the explore screen's search is in use: INITIAL until a search shows results.
 */
sealed class SearchState {
    object INITIAL : SearchState()
    class ACTIVE(val reason: Reason) : SearchState()
}
