package se.ur.android_player.mediaplayer.player.local

import se.ur.android_player.mediaplayer.MediaPlayerManager

/**
 * Asks for and gives up audio focus for playback. hasAudioFocus is set while playback is paused by
 * a transient focus loss, so the next gain resumes it.
 */
abstract class AudioFocusHandler(
    @JvmField val mediaPlayerManager: MediaPlayerManager
) {
    @JvmField
    var hasAudioFocus: Boolean = false

    protected val focusListener = AudioFocusListener(this)

    abstract fun requestAudioFocus(): Boolean
    abstract fun abandonAudioFocus()
}
