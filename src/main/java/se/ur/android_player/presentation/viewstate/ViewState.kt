/*
 * Pairs a load phase with an optional error; ViewStateManager compares states with data-class
 * equality.
 */
package se.ur.android_player.presentation.viewstate

import se.ur.android_player.domain.model.Error

data class ViewState(
    val loadState: LoadState,
    val error: Error?
)
