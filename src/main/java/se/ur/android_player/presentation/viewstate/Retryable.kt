/*
 * Declares a single no-argument retry() callback for implementers to provide.
 */
package se.ur.android_player.presentation.viewstate

interface Retryable {
    fun retry()
}
