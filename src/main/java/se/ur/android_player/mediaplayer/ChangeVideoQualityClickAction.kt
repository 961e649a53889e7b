/*
 * Invoking it runs the manager's pause-by-timeout routine.
 */
package se.ur.android_player.mediaplayer

class ChangeVideoQualityClickAction(private val manager: MediaPlayerManager): () -> Unit {
    override fun invoke() {
        manager.pauseByTimeoutIsReached()
    }
}
