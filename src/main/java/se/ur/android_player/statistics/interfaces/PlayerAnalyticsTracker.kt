/*
 * Declares the analytics sink for player events, with one method per PlayerEvent subtype. Each
 * parameter is typed to exactly that subtype, so the compiler rejects handing, say, a pause event
 * to trackSeek. Nothing here orders, batches or filters the calls; each event is passed on its
 * own. The methods line up with PlayerTracker's callbacks except the position-update, player-end
 * and player-start ones.
 */
package se.ur.android_player.statistics.interfaces

import se.ur.android_player.statistics.events.player.PlayerEvent

interface PlayerAnalyticsTracker {

    fun trackPlay(playEvent: PlayerEvent.PlayEvent)

    fun trackStart(startEvent: PlayerEvent.StartEvent)

    /**
     * PositionUpdateEvent and PlayerEndEvent have no track method in this interface.
     */
    fun trackPlayProgress(playProgressEvent: PlayerEvent.PlayProgressEvent)

    fun trackBufferStart(bufferStartEvent: PlayerEvent.BufferStartEvent)

    fun trackBufferEnd(bufferEndEvent: PlayerEvent.BufferEndEvent)

    fun trackPause(pauseEvent: PlayerEvent.PauseEvent)

    fun trackResume(resumeEvent: PlayerEvent.ResumeEvent)

    fun trackSeek(seekEvent: PlayerEvent.SeekEvent)

    fun trackChapterSelect(chapterSelectEvent: PlayerEvent.ChapterSelectEvent)

    fun trackClose(closeEvent: PlayerEvent.CloseEvent)

    fun trackBackPress(backPressEvent: PlayerEvent.BackPressEvent)

    fun trackChangeSubtitle(changeSubtitleEvent: PlayerEvent.ChangeSubtitleEvent)

    fun trackChangeAudio(changeAudioEvent: PlayerEvent.ChangeAudioEvent)

    fun trackChangePlayer(changePlayerEvent: PlayerEvent.ChangePlayerEvent)

    fun trackAutoPlayAbort(autoPlayAbortEvent: PlayerEvent.AutoPlayAbortEvent)

    fun trackAutoPlayPlayNext(autoPlayPlayNextEvent: PlayerEvent.AutoPlayPlayNextEvent)

    fun trackAutoPlayContinueStreamingDisplayed(autoPlayContinueStreamingDisplayedEvent: PlayerEvent.AutoPlayContinueStreamingDisplayedEvent)

    fun trackAutoPlayContinueStreamingAction(autoPlayContinueStreamingActionEvent: PlayerEvent.AutoPlayContinueStreamingActionEvent)

    fun trackAutoPlayContinueStreamingIgnored(autoPlayContinueStreamingIgnoredEvent: PlayerEvent.AutoPlayContinueStreamingIgnoredEvent)

    /**
     * Player failures come through here, not through ErrorAnalyticsTracker, which takes only
     * ApiErrorEvent.
     */
    fun trackPlayerError(playerErrorEvent: PlayerEvent.PlayerErrorEvent)

    /**
     * Empty, but present so companion extension functions can be declared on
     * PlayerAnalyticsTracker.
     */
    companion object
}
