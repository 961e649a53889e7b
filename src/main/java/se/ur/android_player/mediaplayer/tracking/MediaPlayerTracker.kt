/*
 * Turns media player listener callbacks into statistics events sent to a PlayerTracker. Each event
 * is filled with the current program's stream info, the player kind, the streaming resolution and
 * a screen label, all read from MediaPlayerManager. Callbacks from the local player's state
 * machine and from the remote player's numeric status codes feed shared report helpers, most of
 * which drop their event when there is no current streamable. Three pieces of mutable state link
 * the callbacks: a buffer timer opened on buffering start and cleared on buffering end; a
 * start-sent flag that decides whether a streamable change sends a start; and a flag, set when the
 * autoplay continue prompt shows, that stops pause and resume reports until playback enters
 * PLAYING again. Percentage progress events come from a PlayProgressEventManager, which is rebuilt
 * when a program or streamable starts or playback resets, and is checked on every position update.
 */
package se.ur.android_player.mediaplayer.tracking

import androidx.annotation.VisibleForTesting
import androidx.media3.common.PlaybackException
import se.ur.android_player.domain.model.MediaTrackType
import se.ur.android_player.domain.model.PlayerMode
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.getDurationOrZero
import se.ur.android_player.domain.model.StreamingResolution
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.mediaplayer.LocalMediaPlayer
import se.ur.android_player.mediaplayer.MediaPlayer
import se.ur.android_player.mediaplayer.MediaPlayerListeners
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.mediaplayer.MediaSession
import se.ur.android_player.mediaplayer.RemoteMediaPlayer
import se.ur.android_player.mediaplayer.model.Streamable
import se.ur.android_player.statistics.events.player.PlayerEvent
import se.ur.android_player.statistics.firebase.ProductType
import se.ur.android_player.statistics.interfaces.PlayerTracker
import se.ur.android_player.statistics.models.ScreenView
import se.ur.android_player.statistics.models.StatsStreamInfo
import se.ur.android_player.utils.extensions.isToday
import timber.log.Timber

/**
 * Holds no player of its own. Every live value (current player, streamable, position, media
 * session) is read from mediaPlayerManager at the moment an event is built, so an event reflects
 * the manager's state when the callback runs.
 */
class MediaPlayerTracker(
    private val mediaPlayerManager: MediaPlayerManager,
    private val playerTracker: PlayerTracker,
    private val userRepository: UserRepository,
) : MediaPlayerListeners.Listener {

    /**
     * Holds the wall-clock start of the open buffering period. Null means no period is open, and
     * reportBufferEnd then reports a null duration.
     */
    private class BufferTimer {
        var startTimeMillis: Long? = null
    }

    /**
     * Manages when PlayProgressEvent should be triggered. This is done when current position exceeds one of
     * provided [entriesByPosition] - when each of them gets active - it's being marked as triggered in
     * [PlayerEvent.PlayProgressEventEntry.triggered]. This way there is a granularity with events and
     * it could be tuned with proper [intervalMs]
     * [entriesByPosition] contains defined events and when they should be triggered, related to program position
     */
    @VisibleForTesting
    class PlayProgressEventManager(
        durationMs: Long,
    ) {
        companion object {}

        /**
         * Width of the look-back window in onPositionUpdate. A threshold is caught only when a
         * position update lands at most this far past its key, so a threshold passed by a larger
         * jump, such as a seek, is not reported.
         */
        val intervalMs: Long = 2000

        /**
         * Keys are truncated fractions of durationMs: for example, 123_457 gives 6_172 for 5
         * percent and 61_728 for 50 percent (61_728.5 truncated). Because mapOf keeps the last
         * value for a repeated key, a duration of 0 leaves a single key 0 holding only the 95
         * percent entry, and very short durations merge thresholds in the same way.
         */
        val entriesByPosition = durationMs.let {
            mapOf<Long, PlayerEvent.PlayProgressEventEntry>(
                (it * 0.05).toLong() to PlayerEvent.PlayProgressEventEntry(
                    PlayerEvent.PlayProgressEventEntry.PercentEvent.PLAYER_5_PERCENT
                ),
                (it * 0.10).toLong() to PlayerEvent.PlayProgressEventEntry(
                    PlayerEvent.PlayProgressEventEntry.PercentEvent.PLAYER_10_PERCENT
                ),
                (it * 0.25).toLong() to PlayerEvent.PlayProgressEventEntry(
                    PlayerEvent.PlayProgressEventEntry.PercentEvent.PLAYER_25_PERCENT
                ),
                (it * 0.50).toLong() to PlayerEvent.PlayProgressEventEntry(
                    PlayerEvent.PlayProgressEventEntry.PercentEvent.PLAYER_50_PERCENT
                ),
                (it * 0.75).toLong() to PlayerEvent.PlayProgressEventEntry(
                    PlayerEvent.PlayProgressEventEntry.PercentEvent.PLAYER_75_PERCENT
                ),
                (it * 0.85).toLong() to PlayerEvent.PlayProgressEventEntry(
                    PlayerEvent.PlayProgressEventEntry.PercentEvent.PLAYER_85_PERCENT
                ),
                (it * 0.90).toLong() to PlayerEvent.PlayProgressEventEntry(
                    PlayerEvent.PlayProgressEventEntry.PercentEvent.PLAYER_90_PERCENT
                ),
                (it * 0.95).toLong() to PlayerEvent.PlayProgressEventEntry(
                    PlayerEvent.PlayProgressEventEntry.PercentEvent.PLAYER_95_PERCENT
                ),
            )
        }
    }

    // measures how long buffering lasts
    private val bufferTimer = BufferTimer()

    /**
     * Null until onProgramStarted, onStreamableChanged or onPlaybackReset builds one, and while it
     * is null onPositionUpdate sends only the position event. Replacing it re-arms every
     * percentage threshold, because the triggered flags live in the entries of the old instance.
     */
    private var progressEventManager: PlayProgressEventManager? = null

    /**
     * Reset by onMediaPlayerInit, set by onResumeMediaPlayer2, and set by onStreamableChanged
     * after it sends a start. onStreamableChanged sends a start when this is false or when the
     * streamable differs from the manager's current one.
     */
    private var startEventSent = false

    // set when the autoplay continue prompt is displayed, cleared on the next PLAYING state
    private var autoPlayContinueDisplayed = false

    /**
     * A missing episode number becomes 0, and trailers are typed TRAILER while everything else is
     * PROGRAM. The series id stays null when seasonId is null, while the series name is always
     * mainItemTitle.
     */
    private fun Program.toStatsStreamInfo(): StatsStreamInfo {
        val programInfo = StatsStreamInfo.Program(
            id = programId.toString(),
            name = title,
            description = programFormat.value,
            ageGroups = ageGroups.toString(),
            episodeCount = episodeNumber ?: 0,
            productType = if (isTrailer) ProductType.TRAILER else ProductType.PROGRAM
        )

        val seriesInfo = StatsStreamInfo.Series(
            id = seasonId?.toString(),
            name = mainItemTitle
        )

        return StatsStreamInfo(program = programInfo, series = seriesInfo)
    }

    /**
     * Picks the name by the runtime type of the manager's current player. A null player or any
     * other implementation yields an empty name, which goes into the event unchanged.
     */
    private fun getPlayerName(): String = mediaPlayerManager.currentPlayer.let {
        when (it) {
            is LocalMediaPlayer -> {
                PlayerMode.APP.value
            }
            is RemoteMediaPlayer -> {
                PlayerMode.CHROME_CAST.value
            }
            else -> {
                ""
            }
        }
    }

    /**
     * The title the player's screen view reports for the current program (see MediaPlayerActivity),
     * empty when there is no current streamable.
     */
    private fun getScreenName(): String =
        mediaPlayerManager.getCurrentStreamable()?.program?.let { ScreenView.productLabel(it) }.orEmpty()

    /**
     * Falls back to HD whenever the lookup gives null, for example when there is no current
     * player.
     */
    private fun getStreamingResolution(): StreamingResolution =
        mediaPlayerManager.currentPlayer?.getStreamingResolution() ?: StreamingResolution.HD

    /**
     * Null whenever the manager has no current streamable. Every reporter that starts with
     * getStreamInfo()?.let then sends nothing, so events raised before a streamable is set, or
     * after it is cleared, are dropped.
     */
    private fun getStreamInfo() = mediaPlayerManager.getCurrentStreamable()?.program?.toStatsStreamInfo()

    /**
     * The start time is stored before the stream info check, so a buffering period is timed even
     * when its start event is dropped for lack of a streamable.
     */
    private fun reportBufferStart() {
        // we register the buffer start time
        bufferTimer.startTimeMillis = System.currentTimeMillis()
        getStreamInfo()?.let {
            playerTracker.onBufferStart(
                PlayerEvent.BufferStartEvent(
                    mediaPlayerManager.getCurrentPosition(),
                    getPlayerName(),
                    getStreamingResolution(),
                    it,
                    getScreenName()
                )
            )
        }
    }

    /**
     * A null action is sent as an empty string.
     */
    private fun reportAutoPlayContinueAction(action: String?) {
        getStreamInfo()?.let {
            playerTracker.onAutoPlayContinueStreamingAction(
                PlayerEvent.AutoPlayContinueStreamingActionEvent(
                    it,
                    getPlayerName(),
                    getStreamingResolution(),
                    mediaPlayerManager.getCurrentPosition(),
                    action.orEmpty(),
                    getScreenName()
                )
            )
        }
    }

    private fun reportBufferEnd() {
        // Yields null when no start was recorded, for example a buffer end with no matching start,
        // or a second end after the first one cleared the timer; the event is still sent with that
        // null duration. Example: a start stored at 1_000_000 and an end at 1_002_350 give 2_350.
        val bufferDurationMs = bufferTimer.startTimeMillis?.let { startTimeMillis ->
            // we calculate the difference between the buffer start and the buffer end
            System.currentTimeMillis() - startTimeMillis.also {
                // The timer is cleared inside also, after startTimeMillis has been captured as the
                // receiver. The subtraction therefore still uses the stored start, while the next
                // end finds null.
                bufferTimer.startTimeMillis = null
            }
        }

        // Unlike the timer update above, sending the event depends on there being a current
        // streamable.
        getStreamInfo()?.let {
            playerTracker.onBufferEnd(
                PlayerEvent.BufferEndEvent(
                    it,
                    getPlayerName(),
                    getStreamingResolution(),
                    mediaPlayerManager.getCurrentPosition(),
                    bufferDurationMs,
                    getScreenName()
                )
            )
        }
    }

    /**
     * Stream info and screen label are built from the program argument rather than from the
     * manager's current streamable, so the event does not depend on the manager having one. Player
     * name and resolution are still read from the manager.
     */
    private fun reportStart(
        program: Program,
        position: Long,
        autoPlay: Boolean
    ) {
        playerTracker.onStart(
            PlayerEvent.StartEvent(
                streamInfo = program.toStatsStreamInfo(),
                player = getPlayerName(),
                autoplay = autoPlay,
                resolution = getStreamingResolution(),
                screenName = ScreenView.productLabel(program),
                // a start the user chose begins a new Nielsen session; an autoplay one continues it
                isNewSession = !autoPlay
            )
        )
    }

    private fun reportPlay(
        position: Long,
        streamable: Streamable,
        autoPlay: Boolean,
        mediaApiUuid: String?,
        mediaApiTimestamp: String?
    ) {
        // The duration comes from the streamable argument, and is 0 when there is none.
        val programDurationSec =
            streamable.program.duration ?: 0

        // As in reportStart, stream info and screen label come from the given streamable, so this
        // is sent even without a current streamable. Null media API values go out as empty
        // strings.
        playerTracker.onPlay(
            PlayerEvent.PlayEvent(
                streamable.program.toStatsStreamInfo(),
                getPlayerName(),
                autoplay = autoPlay,
                position = position,
                duration = programDurationSec,
                resolution = getStreamingResolution(),
                mediaApiUuid = mediaApiUuid.orEmpty(),
                mediaApiTimestamp = mediaApiTimestamp.orEmpty(),
                screenName = ScreenView.productLabel(streamable.program),
                // a play the user chose begins a new Nielsen session; an autoplay one continues it
                isNewSession = !autoPlay
            )
        )
    }

    /**
     * Sends the player end event, then a 100 percent progress event. The 100 percent event goes
     * through reportPlayProgress, so it is dropped when there is no current streamable, while the
     * end event is always sent.
     */
    private fun reportPlayerEnd(
        durationMs: Long
    ) {
        playerTracker.onPlayerEnd(PlayerEvent.PlayerEndEvent())

        reportPlayProgress(PlayerEvent.PlayProgressEventEntry.PercentEvent.PLAYER_100_PERCENT)
    }

    /**
     * Maps a percentage to its matching PlayProgressEvent subclass, each built with the same four
     * fields. The when is used as a value, so it must cover every PercentEvent: adding a
     * percentage needs a branch here, and an entry in PlayProgressEventManager's map if it should
     * fire from position updates.
     */
    private fun reportPlayProgress(event: PlayerEvent.PlayProgressEventEntry.PercentEvent) {
        getStreamInfo()?.let { program ->
            val playProgressEvent = when (event) {
                PlayerEvent.PlayProgressEventEntry.PercentEvent.PLAYER_5_PERCENT -> PlayerEvent.PlayProgressEvent.Played5PercentEvent(
                    program,
                    getPlayerName(),
                    getStreamingResolution(),
                    getScreenName(),
                )
                PlayerEvent.PlayProgressEventEntry.PercentEvent.PLAYER_10_PERCENT -> PlayerEvent.PlayProgressEvent.Played10PercentEvent(
                    program,
                    getPlayerName(),
                    getStreamingResolution(),
                    getScreenName(),
                )
                PlayerEvent.PlayProgressEventEntry.PercentEvent.PLAYER_25_PERCENT -> PlayerEvent.PlayProgressEvent.Played25PercentEvent(
                    program,
                    getPlayerName(),
                    getStreamingResolution(),
                    getScreenName(),
                )
                PlayerEvent.PlayProgressEventEntry.PercentEvent.PLAYER_50_PERCENT -> PlayerEvent.PlayProgressEvent.Played50PercentEvent(
                    program,
                    getPlayerName(),
                    getStreamingResolution(),
                    getScreenName(),
                )
                PlayerEvent.PlayProgressEventEntry.PercentEvent.PLAYER_75_PERCENT -> PlayerEvent.PlayProgressEvent.Played75PercentEvent(
                    program,
                    getPlayerName(),
                    getStreamingResolution(),
                    getScreenName(),
                )
                PlayerEvent.PlayProgressEventEntry.PercentEvent.PLAYER_85_PERCENT -> PlayerEvent.PlayProgressEvent.Played85PercentEvent(
                    program,
                    getPlayerName(),
                    getStreamingResolution(),
                    getScreenName(),
                )
                PlayerEvent.PlayProgressEventEntry.PercentEvent.PLAYER_90_PERCENT -> PlayerEvent.PlayProgressEvent.Played90PercentEvent(
                    program,
                    getPlayerName(),
                    getStreamingResolution(),
                    getScreenName(),
                )
                PlayerEvent.PlayProgressEventEntry.PercentEvent.PLAYER_95_PERCENT -> PlayerEvent.PlayProgressEvent.Played95PercentEvent(
                    program,
                    getPlayerName(),
                    getStreamingResolution(),
                    getScreenName(),
                )
                PlayerEvent.PlayProgressEventEntry.PercentEvent.PLAYER_100_PERCENT -> PlayerEvent.PlayProgressEvent.Played100PercentEvent(
                    program,
                    getPlayerName(),
                    getStreamingResolution(),
                    getScreenName(),
                )
            }
            playerTracker.onPlayProgress(playProgressEvent)
        }
    }

    /**
     * The duration comes from the manager's current streamable, not from the caller, and is 0 when
     * there is none or its program has no duration. Null media API values become empty strings.
     */
    private fun reportResume(
        position: Long,
        mediaApiUuid: String?,
        mediaApiTimestamp: String?
    ) {
        getStreamInfo()?.let { program ->
            playerTracker.onResume(
                PlayerEvent.ResumeEvent(
                    streamInfo = program,
                    player = getPlayerName(),
                    position = position,
                    duration = mediaPlayerManager.getCurrentStreamable()?.program?.duration ?: 0,
                    resolution = getStreamingResolution(),
                    mediaApiUuid = mediaApiUuid.orEmpty(),
                    mediaApiTimestamp = mediaApiTimestamp.orEmpty(),
                    screenName = getScreenName()
                )
            )
        }
    }

    /**
     * Shared by onPlayerClosed and onPlayerStopped. Position, player and resolution are read from
     * the manager at call time.
     */
    private fun reportClose() {
        getStreamInfo()?.let { program ->
            playerTracker.onClose(
                PlayerEvent.CloseEvent(
                    position = mediaPlayerManager.getCurrentPosition(),
                    player = getPlayerName(),
                    resolution = getStreamingResolution(),
                    streamInfo = program,
                    screenName = getScreenName()
                )
            )
        }
    }

    /**
     * The position is read before the stream info check. Both modes are sent as their string
     * values, so each caller fixes the direction of the switch.
     */
    private fun reportModeChange(mode: PlayerMode, newMode: PlayerMode) {
        val position = mediaPlayerManager.getCurrentPosition()
        getStreamInfo()?.let {
            playerTracker.onChangePlayer(
                PlayerEvent.ChangePlayerEvent(
                    streamInfo = it,
                    playerFrom = mode.value,
                    playerTo = newMode.value,
                    position = position,
                    screenName = getScreenName()
                )
            )
        }
    }

    // PLAYER LISTENERS

    override fun onPlaybackPaused() {
        getStreamInfo()?.let {
            playerTracker.onBackPress(
                PlayerEvent.BackPressEvent(
                    position = mediaPlayerManager.getCurrentPosition(),
                    player = getPlayerName(),
                    resolution = getStreamingResolution(),
                    streamInfo = it,
                    screenName = getScreenName()
                )
            )
        }
    }

    override fun onPlaybackStarted() {
        if (mediaPlayerManager.getCurrentStreamable() != null) {
            reportModeChange(PlayerMode.APP, PlayerMode.CHROME_CAST)
        }
    }

    override fun onPlaybackCompleted() {
        getStreamInfo()?.let { program ->
            playerTracker.onAutoPlayContinueStreamingIgnored(
                PlayerEvent.AutoPlayContinueStreamingIgnoredEvent(
                    position = mediaPlayerManager.getCurrentPosition(),
                    player = getPlayerName(),
                    resolution = getStreamingResolution(),
                    streamInfo = program,
                    screenName = getScreenName()
                )
            )
        }
    }

    override fun onDurationChanged(position: Long?) {
        getStreamInfo()?.let { program ->
            // statistics
            val currentStreamables = (mediaPlayerManager.currentMediaSession.value as MediaSession?)?.streamables
            // Without a MediaSession in the manager no event is sent, even when a current
            // streamable exists.
            if (currentStreamables != null) {
                val programs = currentStreamables.map { it.program }
                // Finds the current program in the session list using equals. The next program is
                // the entry after it, or null when the current one is missing from the list or is
                // the last, and in that case the event carries no next stream info.
                val index = programs.indexOf(mediaPlayerManager.getCurrentStreamable()?.program)
                val nextProgram = if (index == -1) null else programs.getOrNull(index + 1)
                playerTracker.onAutoPlayAbort(
                    PlayerEvent.AutoPlayAbortEvent(
                        program,
                        nextProgram?.toStatsStreamInfo(),
                        getPlayerName(),
                        getStreamingResolution(),
                        position,
                        getScreenName()
                    )
                )
            }
        }
    }

    override fun onBufferedPositionChanged(position: Long?) {
        val currentPosition = mediaPlayerManager.getCurrentPosition()
        // The end event is sent outside the stream info check, so it goes out even when there is
        // no current streamable.
        val event = PlayerEvent.PlayerEndEvent()
        playerTracker.onPlayerEnd(event)

        getStreamInfo()?.let { program ->
            // statistics
            val currentStreamables = (mediaPlayerManager.currentMediaSession.value as MediaSession?)?.streamables
            if (currentStreamables != null) {
                val programs = currentStreamables.map { it.program }
                // Same next-item lookup as in onDurationChanged. The event position falls back to
                // 10_000 when the callback passes null.
                val index = programs.indexOf(mediaPlayerManager.getCurrentStreamable()?.program)
                val nextStreamable = if (index == -1) null else programs.getOrNull(index + 1)
                playerTracker.onAutoPlayPlayNext(
                    PlayerEvent.AutoPlayPlayNextEvent(
                        program,
                        nextStreamable?.toStatsStreamInfo(),
                        getPlayerName(),
                        getStreamingResolution(),
                        position ?: 10_000,
                        getScreenName()
                    )
                )
            }
        }
    }

    /**
     * Sends the raw position on every call, then consults the progress manager, so at most one
     * percentage event comes out of each update.
     */
    override fun onPositionUpdate(program: Program, position: Long) {
        // statistics
        playerTracker.onPositionUpdate(
            PlayerEvent.PositionUpdateEvent(
                position = position,
            )
        )

        // report progress events
        progressEventManager?.let { progressEventManager ->
            // get all events for provided interval of time - if current position is over their trigger position
            // if so, mark the event as triggered and store it (only one) in [latestPlayProgressEvent]
            // this way we ensure that only the most recent (highest percent) event will be recorded
            val lowerIntervalLimit = position - progressEventManager.intervalMs
            val latestPlayProgressEvent: PlayerEvent.PlayProgressEventEntry.PercentEvent? =
                if (lowerIntervalLimit <= position) {
                    // Scans keys downward from position to lowerIntervalLimit inclusive, which is
                    // 2001 candidate keys with a 2000 window. The scan stops at the first
                    // untriggered entry, which is the highest threshold inside the window.
                    var interval = position
                    var latestPlayProgressEvent: PlayerEvent.PlayProgressEventEntry.PercentEvent? = null
                    do {
                        // takeUnless skips an entry that has already triggered, so the scan moves
                        // on to lower keys. A hit sets triggered, so each threshold fires at most
                        // once per manager instance.
                        progressEventManager.entriesByPosition[interval]?.takeUnless { it.triggered }?.apply {
                            triggered = true
                            latestPlayProgressEvent = this.event
                        }
                    } while (interval-- != lowerIntervalLimit && latestPlayProgressEvent == null)

                    // Example with duration 20_000, whose keys include 1_000 (5%) and 2_000 (10%):
                    // an update at 2_000 checks 2_000 first and fires 10%, and the next update at
                    // 2_500 scans 2_500 down to 500, skips the triggered 2_000 and fires 5%. With
                    // duration 100_000, an update at 60_000 finds no key between 58_000 and
                    // 60_000, so 50% at 50_000 is not reported.
                    latestPlayProgressEvent
                } else null

            // The entry is marked triggered before this call, so it stays triggered even when
            // reportPlayProgress drops the event for lack of a current streamable.
            latestPlayProgressEvent?.let {
                reportPlayProgress(it)
            }
        }
    }

    override fun onPlayerClosed() {
        reportClose()
    }

    override fun onTrackGroupChanged(from: String, to: String, type: MediaTrackType) {
        getStreamInfo()?.let {
            // Only AUDIO and TEXT tracks produce an event, and the from and to strings are passed
            // through as given.
            when (type) {
                MediaTrackType.AUDIO -> playerTracker.onChangeAudio(
                    PlayerEvent.ChangeAudioEvent(
                        position = mediaPlayerManager.getCurrentPosition(),
                        player = getPlayerName(),
                        audioFrom = from,
                        audioTo = to,
                        resolution = getStreamingResolution(),
                        streamInfo = it,
                        screenName = getScreenName()
                    )
                )
                MediaTrackType.TEXT -> playerTracker.onChangeSubtitle(
                    PlayerEvent.ChangeSubtitleEvent(
                        position = mediaPlayerManager.getCurrentPosition(),
                        player = getPlayerName(),
                        subtitlesFrom = from,
                        subtitlesTo = to,
                        resolution = getStreamingResolution(),
                        streamInfo = it,
                        screenName = getScreenName()
                    )
                )
            }
        }
    }

    override fun onMediaIdChanged(mediaId: String?) {
        // statistics
        reportAutoPlayContinueAction(mediaId)
    }

    override fun onLanguageChanged(language: String?) {
        // statistics
        reportAutoPlayContinueAction(language)
    }

    override fun onPlayerStopped() {
        reportClose()
    }

    override fun onChapterChanged(position: Long, chapterTitle: String, chapterStartTime: Int) {
        playerTracker.onChapterSelect(
            PlayerEvent.ChapterSelectEvent(
                chapterTitle = chapterTitle,
                chapterTime = chapterStartTime,
                // the listener passes the position being left, not the chapter's index
                position = position.toInt(),
            )
        )
    }

    /**
     * Resets startEventSent, then sends either a resume or a play. It is a resume when
     * userRepository.removeChild returns an entry for this program whose lastPlayTime is today;
     * otherwise it is a play marked as not autoplay.
     */
    override suspend fun onMediaPlayerInit(streamable: Streamable, position: Long) {
        startEventSent = false

        val programId = streamable.program.programId
        val child = userRepository.removeChild(programId)
        val lastPlayTime = child?.lastPlayTime
        // An entry from an earlier day, an entry with no lastPlayTime, or no entry at all all fall
        // through to a play event.
        if (child != null && lastPlayTime != null && lastPlayTime.isToday()) {
            reportResume(position, streamable.streamingSources.mediaApiUuid, streamable.streamingSources.mediaApiTimestamp)
        } else {
            reportPlay(position, streamable, false, streamable.streamingSources.mediaApiUuid, streamable.streamingSources.mediaApiTimestamp)
        }
    }

    /**
     * Reports an autoplayed next item from position 0: the play event first, then the start, both
     * flagged autoplay. startEventSent is not changed here.
     */
    override fun onNextStreamable(nextStreamable: Streamable) {
        Timber.i("Play next")
        val position = 0L
        reportPlay(position, nextStreamable, true, nextStreamable.streamingSources.mediaApiUuid, nextStreamable.streamingSources.mediaApiTimestamp)
        reportStart(nextStreamable.program, position, true)
    }

    /**
     * The prompt flag is set before sending, so onStateChanged suppresses pauses and resumes from
     * this call on, even when the displayed event itself is dropped for lack of a streamable.
     */
    override fun onPlayerReady() {
        autoPlayContinueDisplayed = true
        getStreamInfo()?.let {
            playerTracker.onAutoPlayContinueStreamingDisplayed(
                PlayerEvent.AutoPlayContinueStreamingDisplayedEvent(
                    position = mediaPlayerManager.getCurrentPosition(),
                    player = getPlayerName(),
                    resolution = getStreamingResolution(),
                    streamInfo = it,
                    screenName = getScreenName()
                )
            )
        }
    }

    /**
     * A null program keeps the existing manager and its triggered thresholds. Otherwise a fresh
     * manager is built from the program's durationMs.
     */
    override fun onProgramStarted(program: Program?) {
        program?.let {
            progressEventManager = run {
                PlayProgressEventManager(program.durationMs.toLong())
            }
        }
    }

    override fun onProgramChanged(program: Program?, currentProgram: Program) {
        // Sends the end and 100 percent events on every program change, and the program being left
        // may be null.
        reportPlayerEnd(program.getDurationOrZero())
    }

    /**
     * Does nothing when the manager has no MediaSession. For any item other than the first, it
     * sends a player end for the streamable the manager holds as current, then a play from 0. A
     * start may follow. Finally the progress manager is rebuilt from the new program's duration,
     * so its thresholds fire afresh.
     */
    override fun onStreamableChanged(streamable: Streamable) {
        (mediaPlayerManager.currentMediaSession.value as MediaSession?)?.streamables?.let { streamables ->
            val isFirstItem = streamables.first() == streamable
            Timber.i("onCurrentlyPlayingUpdate")
            // The first item of the session is found with equals against the first streamable in
            // the list, and gets no end or play event here.
            if (!isFirstItem) {
                // report player end
                val startDurationMs = mediaPlayerManager.getCurrentStreamable()?.program?.let { it.getDurationOrZero() } ?: 0L
                // The 100 percent event carries the stream info of whatever streamable the manager
                // holds as current at this moment. The play that follows is marked as not autoplay
                // and uses the new streamable's media API values.
                reportPlayerEnd(startDurationMs)

                // report play from beginning
                reportPlay(0L, streamable, false, streamable.streamingSources.mediaApiUuid, streamable.streamingSources.mediaApiTimestamp)
            }

            // report start
            if (!startEventSent || !streamable.equals(mediaPlayerManager.getCurrentStreamable())) {
                // The start is marked autoplay for every item except the first. Example: with
                // startEventSent already true and the same streamable current, no start is sent;
                // after onMediaPlayerInit has reset the flag, the next change sends one.
                reportStart(streamable.program, 0, !isFirstItem)
                startEventSent = true
            }

            // update progress event manager
            progressEventManager = streamable.program.let { program ->
                // schedule when progress events should be triggered (percentage) for current program
                PlayProgressEventManager(program.getDurationOrZero())
            }
        }
    }

    /**
     * errorType is the exception's runtime class name, so a subclass of PlaybackException reports
     * its own name. The message may be null.
     */
    override fun onPlayerError(exception: PlaybackException) {
        getStreamInfo()?.let {
            playerTracker.onPlayerError(
                PlayerEvent.PlayerErrorEvent(
                    position = mediaPlayerManager.getCurrentPosition(),
                    player = getPlayerName(),
                    errorType = exception.javaClass.name,
                    errorMessage = exception.message,
                    resolution = getStreamingResolution(),
                    streamInfo = it,
                    screenName = getScreenName(),
                )
            )
        }
    }

    /**
     * Replacing the manager re-arms every percentage threshold for the current program. With no
     * current streamable, the old manager and its triggered flags stay.
     */
    override fun onPlaybackReset() {
        mediaPlayerManager.getCurrentStreamable()?.let {
            progressEventManager = PlayProgressEventManager(it.program.getDurationOrZero())
        }
    }

    /**
     * Reports the switch from Chromecast back to the app first, then sends a player end that does
     * not depend on a current streamable.
     */
    override fun onCastSessionEnded() {
        reportModeChange(PlayerMode.CHROME_CAST, PlayerMode.APP)
        mediaPlayerManager.getCurrentPosition()
        playerTracker.onPlayerEnd(PlayerEvent.PlayerEndEvent())
    }

    // states and reason are the remote player's numeric codes
    override fun onRemoteStatusChanged(previousState: Int, state: Int, reason: Int?) {
        // The codes are compared as plain numbers. State 1 with reason 1 ends the program; state 2
        // resumes when leaving 3 and closes buffering when leaving 4; states 3 and 4 send a pause
        // or a buffer start only on entry, so a repeated report of the same state sends nothing.
        when (state) {
            1 -> {
                if (reason == 1) {
                    reportPlayerEnd(mediaPlayerManager.getCurrentStreamable()?.program.getDurationOrZero())
                }
            }
            2 -> {
                if (previousState == 3) {
                    // Missing media API values are sent as UNKNOWN on this path, whereas the other
                    // resume paths turn null into an empty string.
                    val mediaApiUuid = mediaPlayerManager.getCurrentStreamable()?.streamingSources?.mediaApiUuid ?: "UNKNOWN"
                    val mediaApiTimestamp = mediaPlayerManager.getCurrentStreamable()?.streamingSources?.mediaApiTimestamp ?: "UNKNOWN"
                    reportResume(mediaPlayerManager.getCurrentPosition(), mediaApiUuid, mediaApiTimestamp)
                } else if (previousState == 4) {
                    // Closes the timer opened by entering state 4 through reportBufferStart.
                    reportBufferEnd()
                }
            }
            3 -> {
                if (previousState != 3) {
                    getStreamInfo()?.let {
                        playerTracker.onPause(
                            PlayerEvent.PauseEvent(
                                streamInfo = it,
                                player = getPlayerName(),
                                position = mediaPlayerManager.getCurrentPosition(),
                                resolution = getStreamingResolution(),
                                screenName = getScreenName()
                            )
                        )
                    }
                }
            }
            4 -> {
                if (previousState != 4) {
                    reportBufferStart()
                }
            }
        }
    }

    /**
     * Buffer end is handled before the switch on the new state, so a buffering period is closed on
     * any exit from BUFFERING. oldPlayState, which is separate from oldState, chooses the branch
     * inside PLAYING.
     */
    override fun onStateChanged(streamable: Streamable, oldState: MediaPlayer.State, oldPlayState: MediaPlayer.State, newState: MediaPlayer.State, position: Long) {
        // send buffer end event, independent of current state
        if (oldState == MediaPlayer.State.BUFFERING && newState != MediaPlayer.State.BUFFERING) {
            reportBufferEnd()
        }

        val program = streamable.program
        when (newState) {
            MediaPlayer.State.PLAYING -> {
                when (oldPlayState) {
                    MediaPlayer.State.PREPARING -> {
                        // Entering PLAYING from PREPARING sends a start marked as not autoplay.
                        // This path neither checks nor sets startEventSent.
                        reportStart(program, position, autoPlay = false)
                    }
                    MediaPlayer.State.PAUSED -> {
                        // a resume coming from the autoplay continue prompt is not reported
                        if (!autoPlayContinueDisplayed) {
                            // The position is read from the manager rather than taken from the
                            // position argument.
                            reportResume(mediaPlayerManager.getCurrentPosition(), streamable.streamingSources.mediaApiUuid, streamable.streamingSources.mediaApiTimestamp)
                        }
                    }
                    else -> {
                    }
                }
                // Cleared on every entry into PLAYING, whatever the previous play state, so the
                // next pause is reported again.
                autoPlayContinueDisplayed = false
            }
            MediaPlayer.State.PAUSED -> {
                // No pause is reported while the autoplay prompt flag is set.
                if (!autoPlayContinueDisplayed) {
                    getStreamInfo()?.let {
                        playerTracker.onPause(
                            PlayerEvent.PauseEvent(
                                streamInfo = it,
                                player = getPlayerName(),
                                position = mediaPlayerManager.getCurrentPosition(),
                                resolution = getStreamingResolution(),
                                screenName = getScreenName()
                            )
                        )
                    }
                }
            }
            MediaPlayer.State.BUFFERING -> {
                // Only the transition into BUFFERING starts the timer, so a repeated BUFFERING
                // callback keeps the first start time.
                if (oldState != MediaPlayer.State.BUFFERING) {
                    reportBufferStart()
                }
            }
            MediaPlayer.State.COMPLETED -> {
                // Completion sends the end and 100 percent events. STOPPED, IDLE, PREPARING and
                // any other state send nothing here.
                reportPlayerEnd(program.durationMs.toLong())
            }
            MediaPlayer.State.STOPPED -> {
            }
            MediaPlayer.State.IDLE -> {
            }
            MediaPlayer.State.PREPARING -> {
            }
            else -> {
            }
        }
    }

    override fun onResumeMediaPlayer2(streamable: Streamable, position: Long) {
        Timber.d("onResumeMediaPlayer(program = ${streamable.program.title}), position = $position")

        // Marks the start as already sent, so a later onStreamableChanged for the same current
        // streamable adds no start, then sends a resume at the given position.
        startEventSent = true
        reportResume(position, streamable.streamingSources.mediaApiUuid, streamable.streamingSources.mediaApiTimestamp)
    }

    override fun onDurationUpdate(fromPosition: Long, toPosition: Long) {
        // statistics integration
        getStreamInfo()?.let {
            mediaPlayerManager.isActive()
            // Sends a seek from fromPosition to toPosition. Like the other reporters, it is
            // dropped when there is no current streamable.
            playerTracker.onSeek(
                PlayerEvent.SeekEvent(
                    streamInfo = it,
                    player = getPlayerName(),
                    resolution = getStreamingResolution(),
                    positionFrom = fromPosition,
                    positionTo = toPosition,
                    screenName = getScreenName()
                )
            )
        }
    }
}
