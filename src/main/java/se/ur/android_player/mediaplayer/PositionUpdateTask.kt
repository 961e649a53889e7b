package se.ur.android_player.mediaplayer

import se.ur.android_player.mediaplayer.model.Streamable

import timber.log.Timber

/* Notifies all listeners of the current playback position of the given streamable's program. */
class PositionUpdateTask(
    private val manager: MediaPlayerManager,
    private val streamable: Streamable,
    private val position: Long
) : () -> Unit {
    /**
     * The listener list is read on every call, so listeners added after creation still get
     * updates. The position stays fixed at construction.
     */
    override fun invoke() {
        val listeners = manager.listeners
        val program = streamable.program
        val position = position
        Timber.d("onPositionUpdate(position = ${position}ms)")
        for (listener in listeners.listeners) {
            listener.onPositionUpdate(program, position)
        }
    }
}
