package se.ur.android_player.mediaplayer

/**
 * Seeks made by the user in the local player, from one position to another in milliseconds.
 */
interface LocalPlayerListener {
    fun onSeek2(fromPositionMs: Long, toPositionMs: Long)
}
