/*
 * Fans out player events to three trackers. Most handlers forward one event to a single analytics
 * method. Play and resume also report a recommendation selection and send stream info to Nielsen.
 * Start reports to analytics and Nielsen only, and player start and end each begin a Nielsen
 * session. Pause and error stop Nielsen, and position updates go only to Nielsen. Within onPlay,
 * analytics is notified first, then recommendations, then Nielsen.
 */
package se.ur.android_player.statistics

import se.ur.android_player.statistics.events.player.PlayerEvent.AutoPlayAbortEvent
import se.ur.android_player.statistics.events.player.PlayerEvent.AutoPlayContinueStreamingActionEvent
import se.ur.android_player.statistics.events.player.PlayerEvent.AutoPlayContinueStreamingDisplayedEvent
import se.ur.android_player.statistics.events.player.PlayerEvent.AutoPlayContinueStreamingIgnoredEvent
import se.ur.android_player.statistics.events.player.PlayerEvent.AutoPlayPlayNextEvent
import se.ur.android_player.statistics.events.player.PlayerEvent.BackPressEvent
import se.ur.android_player.statistics.events.player.PlayerEvent.BufferEndEvent
import se.ur.android_player.statistics.events.player.PlayerEvent.BufferStartEvent
import se.ur.android_player.statistics.events.player.PlayerEvent.ChangeAudioEvent
import se.ur.android_player.statistics.events.player.PlayerEvent.ChangePlayerEvent
import se.ur.android_player.statistics.events.player.PlayerEvent.ChangeSubtitleEvent
import se.ur.android_player.statistics.events.player.PlayerEvent.ChapterSelectEvent
import se.ur.android_player.statistics.events.player.PlayerEvent.CloseEvent
import se.ur.android_player.statistics.events.player.PlayerEvent.PauseEvent
import se.ur.android_player.statistics.events.player.PlayerEvent.PlayEvent
import se.ur.android_player.statistics.events.player.PlayerEvent.PlayProgressEvent
import se.ur.android_player.statistics.events.player.PlayerEvent.PlayerEndEvent
import se.ur.android_player.statistics.events.player.PlayerEvent.PlayerErrorEvent
import se.ur.android_player.statistics.events.player.PlayerEvent.PositionUpdateEvent
import se.ur.android_player.statistics.events.player.PlayerEvent.ResumeEvent
import se.ur.android_player.statistics.events.player.PlayerEvent.SeekEvent
import se.ur.android_player.statistics.events.player.PlayerEvent.StartEvent
import se.ur.android_player.statistics.interfaces.NielsenTracker
import se.ur.android_player.statistics.interfaces.PlayerAnalyticsTracker
import se.ur.android_player.statistics.interfaces.PlayerTracker
import se.ur.android_player.statistics.interfaces.RecommendationsTracker

class PlayerTrackerImpl(
    private val nielsenTracker: NielsenTracker,
    private val analyticsTracker: PlayerAnalyticsTracker,
    private val recommendationsTracker: RecommendationsTracker
) : PlayerTracker {

    override fun onPlay(event: PlayEvent) {
        analyticsTracker.trackPlay(event)
        // apply makes streamInfo the receiver, so program below is streamInfo.program and this in
        // the Nielsen call is streamInfo itself.
        event.streamInfo.apply {


            // The position is divided with Long integer division, which truncates: 65432 becomes
            // 65. The program ID is narrowed to Int to fit the tracker's parameter.
            recommendationsTracker.trackRecommendationSelected(
                program.id.toInt(),
                event.position / 1000L,
                event.duration,
                program.description,
                event.mediaApiUuid,
                event.mediaApiTimestamp
            )
            // Play passes the event's own isNewSession flag through, while resume always passes
            // false.
            nielsenTracker.sendStreamInfo(this, event.isNewSession)
        }
    }

    override fun onAutoPlayContinueStreamingIgnored(event: AutoPlayContinueStreamingIgnoredEvent) =
        analyticsTracker.trackAutoPlayContinueStreamingIgnored(event)

    override fun onClose(event: CloseEvent) = analyticsTracker.trackClose(event)

    /**
     * The end event's contents are ignored; it starts a new Nielsen session and nothing is sent to
     * analytics.
     */
    override fun onPlayerEnd(event: PlayerEndEvent) = nielsenTracker.startSession()

    /**
     * A started player begins a new Nielsen session, as the end of one does.
     */
    override fun onPlayerStart(deviceId: String?) = nielsenTracker.startSession()

    /**
     * Start reaches analytics and Nielsen but sends no recommendation selection, unlike play and
     * resume.
     */
    override fun onStart(event: StartEvent) {
        analyticsTracker.trackStart(event)
        nielsenTracker.sendStreamInfo(event.streamInfo, event.isNewSession)
    }

    override fun onAutoPlayPlayNext(event: AutoPlayPlayNextEvent) =
        analyticsTracker.trackAutoPlayPlayNext(event)

    override fun onPlayProgress(event: PlayProgressEvent) =
        analyticsTracker.trackPlayProgress(event)

    override fun onChangeSubtitle(event: ChangeSubtitleEvent) =
        analyticsTracker.trackChangeSubtitle(event)

    override fun onResume(event: ResumeEvent) {
        analyticsTracker.trackResume(event)
        event.streamInfo.apply {
            recommendationsTracker.trackRecommendationSelected(
                program.id.toInt(),
                event.position / 1000L,
                event.duration,
                program.description,
                event.mediaApiUuid,
                event.mediaApiTimestamp
            )
            // Resume always reports a continuing session, so Nielsen never sees a new session from
            // here.
            nielsenTracker.sendStreamInfo(this, false)
        }
    }

    override fun onBufferEnd(event: BufferEndEvent) =
        analyticsTracker.trackBufferEnd(event)

    override fun onBufferStart(event: BufferStartEvent) =
        analyticsTracker.trackBufferStart(event)

    override fun onPause(event: PauseEvent) {
        analyticsTracker.trackPause(event)
        // Nielsen is stopped after the pause is tracked; a later onResume sends stream info again.
        nielsenTracker.stop()

    }

    override fun onPositionUpdate(event: PositionUpdateEvent) {
        // Position updates go only to Nielsen and do not reach analytics or recommendations.
        nielsenTracker.setPlayPosition(event.position)
    }

    override fun onAutoPlayAbort(event: AutoPlayAbortEvent) =
        analyticsTracker.trackAutoPlayAbort(event)

    override fun onChapterSelect(event: ChapterSelectEvent) =
        analyticsTracker.trackChapterSelect(event)

    override fun onBackPress(event: BackPressEvent) =
        analyticsTracker.trackBackPress(event)

    override fun onAutoPlayContinueStreamingDisplayed(event: AutoPlayContinueStreamingDisplayedEvent) =
        analyticsTracker.trackAutoPlayContinueStreamingDisplayed(event)

    override fun onPlayerError(event: PlayerErrorEvent) {
        analyticsTracker.trackPlayerError(event)
        // An error stops Nielsen in the same way a pause does, after analytics records it.
        nielsenTracker.stop()
    }

    override fun onChangeAudio(event: ChangeAudioEvent) =
        analyticsTracker.trackChangeAudio(event)

    override fun onSeek(event: SeekEvent) =
        analyticsTracker.trackSeek(event)

    override fun onAutoPlayContinueStreamingAction(event: AutoPlayContinueStreamingActionEvent) =
        analyticsTracker.trackAutoPlayContinueStreamingAction(event)

    override fun onChangePlayer(event: ChangePlayerEvent) =
        analyticsTracker.trackChangePlayer(event)

}
