/*
 * A single back-press hook that returns a Boolean to its caller.
 */
package se.ur.android_player.presentation.main

interface OnBackPressHandler {
    fun handleBackPress(): Boolean
}
