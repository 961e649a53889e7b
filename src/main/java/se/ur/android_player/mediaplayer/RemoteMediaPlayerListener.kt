/*
 * Translates remote player events into manager updates. Queue updates run on the manager's scope:
 * the receiver's current program id is looked up in the session, and if it is missing the playlist
 * is rebuilt from the receiver's queue. Then the item still marked current may be reported as
 * finished, and the session index moves to the new item. Status changes are forwarded to listeners
 * and start or stop the manager's pause timer.
 */
package se.ur.android_player.mediaplayer

import com.google.android.gms.cast.MediaStatus
import kotlinx.coroutines.launch
import se.ur.android_player.domain.model.MediaTrackType
import se.ur.android_player.domain.model.getDurationOrZero
import se.ur.android_player.mediaplayer.model.Streamable
import timber.log.Timber

class RemoteMediaPlayerListener(val manager: MediaPlayerManager) : RemoteMediaPlayer.Listener {

    private suspend fun findOrRestoreStreamable(
        currentlyPlayingProgramId: Int,
        queue: ArrayList<Int>
    ): Streamable {
        // Matches by program id. A miss, or a null session, calls restoreCurrentlyPlaying, which
        // can throw.
        val currentStreamable = manager.currentMediaSession.value?.streamables
            ?.firstOrNull { it.program.programId == currentlyPlayingProgramId }
            ?: run {
                Timber.i("Currently playing program not in current media session playlist. Trying to restore the playlist...")
                restoreCurrentlyPlaying(
                    currentlyPlayingProgramId = currentlyPlayingProgramId,
                    queue = queue
                )
            }
        return currentStreamable
    }

    override fun onChangeTrackGroup(
        from: String,
        to: String,
        mediaTrackType: MediaTrackType
    ) {
        manager.listeners.changeTrackGroup(
            from,
            to,
            mediaTrackType
        )
    }

    override fun onQueueStatusUpdated(queue: ArrayList<Int>, currentlyPlayingProgramId: Int) {
        Timber.i("onQueueStatusUpdated(currentlyPlayingProgramId = $currentlyPlayingProgramId, queue = $queue)")

        manager.scope.launch {
            // A failed lookup or restore is logged and the update is dropped.
            val currentlyPlaying = try {
                findOrRestoreStreamable(
                    currentlyPlayingProgramId,
                    queue
                )
            } catch (e: Exception) {
                Timber.e(e, "Could not restore playlist.")
                return@launch
            }
            val hasCurrentMediaSession = manager.currentMediaSession.value != null
            // With no session the update is ignored, because the restore only updates an existing
            // session and never creates one.
            if (hasCurrentMediaSession) {
                val currentlyPlayingIsFirstInList =
                    manager.currentMediaSession.value?.streamables
                        ?.getOrNull(index = 0)
                        ?.program
                        ?.programId == currentlyPlayingProgramId

                // When the current program is not first in the playlist, the item the session
                // marks as current is reported at its full duration, or zero when the duration is
                // unknown, before the index moves.
                if (!currentlyPlayingIsFirstInList) {
                    // Report the previous item as played until the end.
                    manager.getCurrentStreamable()
                        ?.program
                        ?.getDurationOrZero()
                        ?.let {
                            manager.scheduleProgressUpdate(it)
                        }
                }

                Timber.v("onCurrentlyPlayingUpdate(newProgram = ${currentlyPlaying.program.programId})")
                // Listeners hear of the change before the session's index is moved.
                manager.listeners.listeners.forEach { it.onStreamableChanged(currentlyPlaying) }
                manager.setCurrentlyPlaying(currentlyPlaying)
            }
        }
    }

    override fun onRemoteStatusChanged(
        oldMediaStatus: Int,
        newMediaStatus: Int,
        extraReason: Int?
    ) {
        Timber.v("onRemoteStatusChanged(oldMediaStatus = $oldMediaStatus, newMediaStatus = $newMediaStatus, extraReason = $extraReason)")

        manager.listeners.listeners.forEach {
            it.onRemoteStatusChanged(oldMediaStatus, newMediaStatus, extraReason)
        }

        with(manager.continuePlayingTimer) {
            when (newMediaStatus) {
                // The timer starts only if it is not already running, so repeated PLAYING statuses
                // do not keep resetting it.
                MediaStatus.PLAYER_STATE_PLAYING -> if (!running) {
                    startOnce { manager.pauseByTimeoutIsReached() }
                }
                MediaStatus.PLAYER_STATE_IDLE -> {
                    if (extraReason != null) {
                        // Only a cancelled idle stops the timer; other idle reasons, or a null
                        // reason, leave it running.
                        if (extraReason == MediaStatus.IDLE_REASON_CANCELED) {
                            stop()
                        }
                    }
                }
                MediaStatus.PLAYER_STATE_PAUSED -> {
                    stop()
                }
            }
        }
    }

    /**
     * Restore the playlist of [MediaPlayerManager.currentMediaSession] from the remote queue.
     *
     * @param currentlyPlayingProgramId The program that is currently playing on the remote device.
     * @param queue The program ids of the remote queue, in play order.
     * @return The streamable of the currently playing program.
     */
    private suspend fun restoreCurrentlyPlaying(
        currentlyPlayingProgramId: Int,
        queue: ArrayList<Int>
    ): Streamable {
        // An empty queue falls back to the current program alone.
        val programIds = queue.ifEmpty { listOf(currentlyPlayingProgramId) }
        val programInfo = manager.productRepository.getProgramsById(programIds)

        val queueIndexes = queue.withIndex().associate { it.value to it.index }
        // Programs are sorted by their queue position. For example, queue [7, 3, 9] maps 7→0, 3→1
        // and 9→2, so fetched [3, 9, 7] becomes [7, 3, 9]. Ids absent from the queue have null
        // keys and sort first, and with the empty-queue fallback the fetched order is kept.
        val hasPlayOrder = programInfo.sortedBy { queueIndexes[it.programId] }

        val programInfoWithStreams = manager.prepareStreamHandler.prepareStreamingInfo(
            hasPlayOrder
        )

        val mediaSession = manager.currentMediaSession.value
        // Only an existing session is updated. With none, the streamable is still returned, but no
        // session is created.
        if (mediaSession != null) {
            // Attempt to update existing media session
            Timber.i(
                "Restoring playlist for current media session: " +
                        "New playlist = [${programInfoWithStreams.joinToString() { it.program.title.orEmpty() }}], " +
                        "old playlist = [${mediaSession.streamables.joinToString() { it.program.title.orEmpty() }}], " +
                        "currentlyPlayingId = $currentlyPlayingProgramId"
            )
            val pos3 = programInfoWithStreams.indexOfFirst { p: Streamable ->
                p.program.programId == currentlyPlayingProgramId
            }

            // The receiver's current program must appear in the rebuilt list, or the restore
            // fails.
            if (pos3 == -1) throw IllegalStateException(
                "Could not restore playlist: " +
                        "playlist = ${
                            programInfoWithStreams.joinToString { it.program.title.orEmpty() }
                        }, " +
                        "programId = $currentlyPlayingProgramId"
            )

            // The session index is set to the receiver's current item, and the session's playlist
            // is cleared and refilled with the restored streamables.
            if (mediaSession.currentIndex.value != pos3) mediaSession.currentIndex.value = pos3

            with(mediaSession.playlist) {
                clear()
                addAll(programInfoWithStreams)
            }
        }

        // The returned streamable comes from the rebuilt list, even when no session exists.
        return programInfoWithStreams.firstOrNull {
                p ->
            val b = p.program.programId == currentlyPlayingProgramId
            b
        } ?: throw IllegalStateException(
            "Did not find currently playing program in playlist. Currently playing program id: $currentlyPlayingProgramId"
        )
    }
}
