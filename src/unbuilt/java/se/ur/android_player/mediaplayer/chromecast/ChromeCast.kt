package se.ur.android_player.mediaplayer.chromecast

import com.google.android.gms.cast.framework.media.RemoteMediaClient

internal interface ChromeCast {

    /**
     * Nullable, so every caller must handle the case where no client exists.
     */
    val remoteMediaClient: RemoteMediaClient?

    interface SessionObserver {
        fun onSessionStarting()

        fun onSessionStarted(remoteSessionStarted: Boolean)

        fun onSessionFailed(error: Int)

        fun onSessionResumed(remoteSessionStarted: Boolean)

        fun onSessionEnding()
    }
}
