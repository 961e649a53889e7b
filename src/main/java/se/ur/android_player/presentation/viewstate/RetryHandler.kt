/*
 * Declares a single no-argument handleRetry() callback for implementers to provide.
 */
package se.ur.android_player.presentation.viewstate

interface RetryHandler {
    fun handleRetry()
}
