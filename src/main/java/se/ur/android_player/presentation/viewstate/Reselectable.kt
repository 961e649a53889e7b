/*
 * Declares a single no-argument reselect() callback for implementers to provide.
 */
package se.ur.android_player.presentation.viewstate

interface Reselectable {
    fun reselect()
}
