/*
 * Declares the callbacks a player reports to: one per PlayerEvent subtype plus onPlayerStart, each
 * typed to its own subtype. Unlike PlayerAnalyticsTracker, it also receives position updates,
 * player end and player start. An implementation that forwards these callbacks to analytics must
 * therefore handle those three itself, since they have no one-to-one target there. The interface
 * fixes no order in which the callbacks arrive and returns nothing from any of them.
 */
package se.ur.android_player.statistics.interfaces

import se.ur.android_player.statistics.events.player.PlayerEvent

interface PlayerTracker {
    fun onPlay(event: PlayerEvent.PlayEvent)
    fun onStart(event: PlayerEvent.StartEvent)
    fun onPlayProgress(event: PlayerEvent.PlayProgressEvent)
    fun onBufferStart(event: PlayerEvent.BufferStartEvent)
    fun onBufferEnd(event: PlayerEvent.BufferEndEvent)
    fun onPause(event: PlayerEvent.PauseEvent)
    fun onResume(event: PlayerEvent.ResumeEvent)
    fun onSeek(event: PlayerEvent.SeekEvent)
    fun onChapterSelect(event: PlayerEvent.ChapterSelectEvent)
    fun onClose(event: PlayerEvent.CloseEvent)
    fun onBackPress(event: PlayerEvent.BackPressEvent)
    fun onChangeSubtitle(event: PlayerEvent.ChangeSubtitleEvent)
    fun onChangeAudio(event: PlayerEvent.ChangeAudioEvent)
    fun onChangePlayer(event: PlayerEvent.ChangePlayerEvent)
    fun onAutoPlayAbort(event: PlayerEvent.AutoPlayAbortEvent)
    fun onAutoPlayPlayNext(event: PlayerEvent.AutoPlayPlayNextEvent)
    fun onAutoPlayContinueStreamingDisplayed(event: PlayerEvent.AutoPlayContinueStreamingDisplayedEvent)
    fun onAutoPlayContinueStreamingAction(event: PlayerEvent.AutoPlayContinueStreamingActionEvent)
    fun onAutoPlayContinueStreamingIgnored(event: PlayerEvent.AutoPlayContinueStreamingIgnoredEvent)
    fun onPlayerError(event: PlayerEvent.PlayerErrorEvent)
    fun onPositionUpdate(event: PlayerEvent.PositionUpdateEvent)
    fun onPlayerEnd(event: PlayerEvent.PlayerEndEvent)
    /**
     * The player service started; deviceId is the hashed device id, or null when unknown.
     */
    fun onPlayerStart(deviceId: String?)
}
