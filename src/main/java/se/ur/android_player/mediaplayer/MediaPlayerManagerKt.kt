/*
 * Clears the session held in a state flow, logging only when a session was open.
 */
package se.ur.android_player.mediaplayer

import kotlinx.coroutines.flow.MutableStateFlow

import timber.log.Timber

internal fun closeMediaSession(currentMediaSession: MutableStateFlow<MediaSession?>) {
    if (currentMediaSession.value != null) {
        Timber.i("Closing media session.")
    }

    currentMediaSession.value = null
}
