package se.ur.android_player.mediaplayer

import se.ur.android_player.domain.model.MediaTrackType

/**
 * Adds reconnect() to MediaPlayer. Its listener hears what the cast receiver reports.
 */
interface RemoteMediaPlayer : MediaPlayer {
    fun reconnect()

    interface Listener {
        fun onChangeTrackGroup(from: String, to: String, mediaTrackType: MediaTrackType)

        /**
         * The queue holds the program ids of the cast queue, in play order.
         */
        fun onQueueStatusUpdated(queue: ArrayList<Int>, currentlyPlayingProgramId: Int)

        /**
         * The extra reason is the idle reason, and is given only while the receiver is idle.
         */
        fun onRemoteStatusChanged(oldMediaStatus: Int, newMediaStatus: Int, extraReason: Int?)
    }
}
