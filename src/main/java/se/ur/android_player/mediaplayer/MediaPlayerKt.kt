/*
 * Sorts player states: IDLE, COMPLETED, STOPPED and ERROR count as terminal, and every other state
 * does not.
 */
package se.ur.android_player.mediaplayer

fun MediaPlayer.State.isTerminalState(): Boolean {
    return when (this) {
        MediaPlayer.State.IDLE,
        MediaPlayer.State.COMPLETED,
        MediaPlayer.State.STOPPED,
        MediaPlayer.State.ERROR -> true
        else -> false
    }
}
