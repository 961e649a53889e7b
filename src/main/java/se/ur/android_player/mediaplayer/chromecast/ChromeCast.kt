/*
 * Declares the cast abstraction: a possibly absent RemoteMediaClient, plus callbacks through which
 * session events such as connect, suspend, media loaded, disconnect and ending reach an observer.
 */
package se.ur.android_player.mediaplayer.chromecast

import com.google.android.gms.cast.framework.media.RemoteMediaClient

interface ChromeCast {

    val remoteMediaClient: RemoteMediaClient?

    interface SessionObserver {
        fun onRemoteSessionSuspended()

        fun onApplicationDisconnectedFromRemote(remoteSessionStartFailed: Boolean)

        fun onMediaLoaded(currentItemId: Int)

        fun onApplicationConnectedToRemote(isConnected: Boolean)

        fun onRemoteSessionEnding()
    }
}
