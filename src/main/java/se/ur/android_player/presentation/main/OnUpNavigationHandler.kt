/*
 * A single up-navigation hook that returns a Boolean to its caller.
 */
package se.ur.android_player.presentation.main

interface OnUpNavigationHandler {
    fun handleUpNavigation(): Boolean
}
