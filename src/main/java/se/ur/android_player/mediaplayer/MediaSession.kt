/*
 * Holds a copy of the playlist and the index being played, and exposes the current streamable as a
 * flow derived from that index.
 */
package se.ur.android_player.mediaplayer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

import se.ur.android_player.mediaplayer.model.Streamable

import timber.log.Timber

internal class MediaSession(
    playlist: List<Streamable>,
) {

    /**
     * ArrayList copy, so later changes to the caller's list do not reach the session; streamables
     * is a read-only view of this same copy.
     */
    internal val playlist = ArrayList(playlist)
    internal val streamables: List<Streamable> = this.playlist
    internal val currentIndex: MutableStateFlow<Int> = MutableStateFlow(0)
    val currentStreamableFlow: Flow<Streamable> = currentIndex.map { streamables[it] }

    init {
        Timber.i("Creating media session -> playlist = [${playlist.joinToString { it.program.programId.toString() }}], currentlyPlayingIndex = ${currentIndex.value}")
        // Fails fast when the playlist has no streamable at the current index.
        try {
            // The index starts at 0, so this throws only when the playlist is empty.
            playlist[currentIndex.value]
        } catch (e: Exception) {
            throw IllegalStateException("Cannot initialize media session: playlist = ${playlist.joinToString { it.program.programId.toString() }}, index = ${currentIndex.value}")
        }
    }
}
