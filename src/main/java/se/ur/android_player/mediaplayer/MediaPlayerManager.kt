/*
 * Coordinates playback of a queue of streamables, either on a local ExoPlayer-based player or on a
 * Chromecast receiver. A MediaSession held in currentMediaSession stores the prepared playlist and
 * the current index, and currentStreamableFlow and currentProgram are derived from it.
 * initMediaPlayer builds and prepares the playlist and creates the session. It then chooses the
 * cast player when a connected cast session exists; otherwise it starts the local service,
 * launches the player activity and prepares a local player whose callbacks feed changeState. State
 * changes drive three helpers: continuePlayingTimer pauses after a timeout, historyTimer
 * repeatedly pushes progress, and playNextCountdown records whether a next item exists. A cast
 * session observer registered at construction moves playback between local and remote players and
 * rebuilds a session from the receiver when none exists.
 */
package se.ur.android_player.mediaplayer

import air.se.urplay.android_player.R
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.result.ActivityResultLauncher
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.source.ConcatenatingMediaSource
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.TextTrackStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.json.JSONObject
import se.ur.android_player.data.datasource.PlayerLanguagesDataSource
import se.ur.android_player.domain.model.ImageSize
import se.ur.android_player.domain.model.MediaTrackType
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.ProgramFormat
import se.ur.android_player.domain.model.TrackSelectionOption
import se.ur.android_player.domain.model.getImageUrl
import se.ur.android_player.domain.repository.ProductRepository
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.mediaplayer.chromecast.ChromeCast
import se.ur.android_player.mediaplayer.chromecast.ChromeCastRemoteMediaPlayer
import se.ur.android_player.mediaplayer.chromecast.ChromeCastSessionManager
import se.ur.android_player.mediaplayer.model.Streamable
import se.ur.android_player.mediaplayer.player.local.ExoLocalMediaPlayer
import se.ur.android_player.mediaplayer.player.local.LocalMediaPlayerService
import se.ur.android_player.mediaplayer.ui.MediaPlayerActivity
import se.ur.android_player.mediaplayer.utils.ContinuePlayingTimerHandler
import se.ur.android_player.mediaplayer.utils.HistoryTimer
import se.ur.android_player.mediaplayer.utils.MediaSourceListBuilder
import se.ur.android_player.mediaplayer.utils.PlayListBuilder
import se.ur.android_player.mediaplayer.utils.PlayNextCountdown
import se.ur.android_player.mediaplayer.utils.PrepareStreamHandler
import se.ur.android_player.mediaplayer.utils.ProgressUpdateHandler
import se.ur.android_player.utils.StringBuilderUtil
import se.ur.android_player.utils.extensions.putExtrasFromPairs
import timber.log.Timber

/**
 * Manages what queue of streams that should be played and controls the data flow to [MediaPlayer]
 * through [MediaSourceListBuilder].
 */
class MediaPlayerManager(
    private val context: Context,
    private val languagesDataSource: PlayerLanguagesDataSource,
    private val preferences: SharedPreferences,
    private val mediaSourceListBuilder: MediaSourceListBuilder,
    internal val continuePlayingTimer: ContinuePlayingTimerHandler,
    val playNextCountdown: PlayNextCountdown,
    internal val prepareStreamHandler: PrepareStreamHandler,
    private val progressUpdateHandler: ProgressUpdateHandler,
    private val playListBuilder: PlayListBuilder,
    private val userRepository: UserRepository,
    internal val productRepository: ProductRepository,
    private val chromeCastSessionManager: ChromeCastSessionManager,
) {

    /**
     * Prevents a second restore from starting while one runs. It is set before the restore
     * coroutine is launched and cleared in restoreMediaSession's finally block.
     */
    private var isRestoring = false
    /**
     * Holds the local player or the cast player, depending on which path initMediaPlayer or the
     * cast observer took. stopPlayback sets it to null when it stops a local player.
     */
    var currentPlayer: MediaPlayer? = null
        private set
    /**
     * Runs on the main dispatcher, so launched work and flow sharing reach players and listeners
     * on the main thread.
     */
    internal val scope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Holds the last state passed to changeState, including BUFFERING.
     */
    var state = MediaPlayer.State.NOT_SET
        private set
    /**
     * Follows state but is never set to BUFFERING, so after a stall it still holds the state from
     * before the stall. changeState compares against it to decide whether to arm the countdown or
     * the pause timer.
     */
    private var lastPlayState: MediaPlayer.State = MediaPlayer.State.NOT_SET

    /**
     * Null means no session; closeMediaSession resets it to null.
     */
    internal val currentMediaSession = MutableStateFlow<MediaSession?>(null)

    /**
     * Emits the streamable for what is currently playing or ready to play.
     */
    val currentStreamableFlow: StateFlow<Streamable?> =
        currentMediaSession
            .flatMapLatest {
                // A null session maps to a flow that emits a single null. flatMapLatest drops the
                // previous session's flow when the session is replaced. Sharing continues for 5000
                // ms after the last subscriber leaves and starts from null.
                it?.currentStreamableFlow ?: flowOf(null)
            }
            .stateIn(
                scope,
                SharingStarted.WhileSubscribed(5_000),
                null
            )

    /**
     * Emits the program for what is currently playing or ready to play.
     */
    val currentProgram: StateFlow<Program?> =
        currentStreamableFlow
            .map { it?.program }
            .stateIn(
                scope,
                SharingStarted.WhileSubscribed(5_000),
                null
            )

    /**
     * Started as a repeating timer while playing, so that pushProgressUpdateToOps posts progress
     * periodically; it is constructed with 4000L.
     */
    private val historyTimer = HistoryTimer(4000L)
    /**
     * Forwards events to UI callbacks. addListener and removeListener change its listeners list,
     * and every event iterates that list.
     */
    val listeners = MediaPlayerListeners(context)

    /**
     * Register as a listener to chrome cast events.
     */
    init {
        // Each callback keeps the manager's player, timers and session consistent with the
        // lifecycle of the remote session.
        val observer = object : ChromeCast.SessionObserver {

            override fun onMediaLoaded(currentItemId: Int) {
                Timber.i("onMediaLoaded(currentItemId = $currentItemId)")

                // A session is rebuilt from the loaded item id only when the receiver loads media
                // while the manager has no session. The flag is set before launching, so a second
                // callback arriving meanwhile does not start a parallel restore.
                if (currentMediaSession.value == null && !isRestoring) {
                    this@MediaPlayerManager.isRestoring = true
                    Timber.i("Restoring current media session")
                    scope.launch {
                        // restoreMediaSession clears isRestoring when it finishes, even if it
                        // fails or finds no program.
                        restoreMediaSession(programId = currentItemId)
                    }

                }

            }

            override fun onRemoteSessionEnding() {
                Timber.i("onRemoteSessionEnding()")
                Timber.v("onRemoteSessionEnding")
                // Listeners are told first. Then a current remote player is asked to reconnect,
                // while a local player is left untouched.
                listeners.listeners.forEach { it.onCastSessionEnded() }

                (currentPlayer as? RemoteMediaPlayer)?.reconnect()
            }

            override fun onApplicationConnectedToRemote(isConnected: Boolean) {
                Timber.i("onApplicationConnectedToRemote(isConnected = $isConnected)")

                Timber.v("onApplicationConnectedToRemote")
                listeners.listeners.forEach { it.onPlaybackStarted() }

                // Playback moves to the receiver only if the app is connected and the manager is
                // in a set, non-terminal state. This flag and the position are read before the
                // local player is stopped, so they describe the playback being handed over.
                val keepPlaying = isConnected && isActive()
                val currentPosition = this@MediaPlayerManager.getCurrentPosition()
                historyTimer.stop()
                getLocalPlayer()?.stop()
                listeners.closePlayer()
                if (keepPlaying) {
                    // The cast queue runs from the current index to the end, so items already
                    // played are not sent again. For example, with 5 items at index 2, items 2, 3
                    // and 4 are sent, and playback starts at the captured position.
                    currentMediaSession.value?.let {
                        currentPlayer = startChromeCast(
                            startPosition = currentPosition,
                            streamablePlayList = it.streamables.subList(
                                it.currentIndex.value,
                                it.streamables.size
                            )
                        )
                    }
                }
            }

            override fun onRemoteSessionSuspended() {
                Timber.i("onRemoteSessionSuspended() called")
                // If a local player exists, the suspension is only logged. Otherwise the pause
                // timer stops so that it does not fire for a suspended remote session.
                if (getLocalPlayer() != null) {
                    Timber.w("Chromecast session suspended while playing in local player.")
                } else {
                    continuePlayingTimer.stop()
                }
            }

            override fun onApplicationDisconnectedFromRemote(remoteSessionStartFailed: Boolean) {
                Timber.i("onApplicationDisconnectedFromRemote(remoteSessionStartFailed = $remoteSessionStartFailed)")

                // A failed start makes listeners show the cast toast before the cleanup below.
                if (remoteSessionStartFailed) {
                    Timber.v("onChromeCastFailedToStart")
                    listeners.listeners.forEach { it.onShowChromecastToast() }
                }

                if (getLocalPlayer() != null) {
                    Timber.w("Chromecast session ended or failed to resume while playing in local player.")
                } else {
                    this@MediaPlayerManager.continuePlayingTimer.stop()
                }

                // The session is cleared only while no local player exists.
                if (getLocalPlayer() == null) {
                    currentMediaSession.closeMediaSession()
                }
            }
        }

        // Registration uses this manager's own observer instance, so contains only skips adding it
        // if that same object is already in the session manager's list.
        val sessionObservers = chromeCastSessionManager.observers
        if (!sessionObservers.contains(observer)) {
            sessionObservers.add(observer)
            Timber.d("CastSessionObserver registered: $observer")
        }
    }

    fun addListener(listener: MediaPlayerListeners.Listener) {
        listeners.listeners.add(listener)
    }

    /**
     * Returns without effect when there is no session. Otherwise it runs the side effects for the
     * new state, records the state, and notifies listeners with the current streamable, both old
     * states, the new state and the position.
     */
    private fun changeState(newState: MediaPlayer.State) {
        Timber.d("changeState() called with: newState = [$newState]")
        val mediaSession = currentMediaSession.value ?: return
        val streamable: Streamable = mediaSession.streamables[mediaSession.currentIndex.value]

        val oldState: MediaPlayer.State = state
        val oldPlayState: MediaPlayer.State = lastPlayState

        when (newState) {
            MediaPlayer.State.PLAYING -> {
                if (oldPlayState == MediaPlayer.State.PREPARING) {
                    // The next-item countdown is armed only on the first PLAYING after PREPARING,
                    // and only if the current index is not the last. For example, index 3 of 4
                    // items (lastIndex 3) disables it.
                    val hasNext = mediaSession.currentIndex.value != mediaSession.streamables.lastIndex
                    playNextCountdown.isCountdownActive.value = hasNext
                } else if (oldPlayState == MediaPlayer.State.PAUSED) {
                    // Resuming from a pause restarts the timer that later pauses through
                    // pauseByTimeoutIsReached. After a buffering stall, oldPlayState is still
                    // PLAYING, so neither branch runs.
                    continuePlayingTimer.startOnce { pauseByTimeoutIsReached() }
                }
                // Every PLAYING transition, including recovery from buffering, restarts the
                // repeating progress push.
                historyTimer.startRepeating { pushProgressUpdateToOps() }
            }

            MediaPlayer.State.PAUSED,
            MediaPlayer.State.READY,
            MediaPlayer.State.BUFFER_COMPLETED,
            MediaPlayer.State.COMPLETED -> {
                // Every resting state stops both timers and reports the current position once.
                continuePlayingTimer.stop()
                historyTimer.stop()
                scheduleProgressUpdate(getCurrentPosition())
            }

            MediaPlayer.State.ERROR -> {
                historyTimer.stop()

                // stopPlayback only stops a local player when no cast session is connected.
                stopPlayback()

                // On error, the program's full duration is reported as its progress, with a task
                // that carries the same value.
                val durationMs = streamable.program.durationMs.toLong()
                progressUpdateHandler.updateProgress(
                    streamable.program,
                    durationMs,
                    PositionUpdateTask(this, streamable, durationMs)
                )
            }

            // The remaining states have no side effects; they are only recorded and forwarded.
            MediaPlayer.State.PREPARING -> {}

            MediaPlayer.State.BUFFERING -> {}

            MediaPlayer.State.NOT_SET -> {}

            MediaPlayer.State.IDLE -> {}

            MediaPlayer.State.STOPPED -> {}
        }
        state = newState
        // BUFFERING is excluded so that lastPlayState keeps the state from before the stall.
        if (newState != MediaPlayer.State.BUFFERING) {
            lastPlayState = newState
        }

        val position = getCurrentPosition()
        Timber.v(
            "onStateChanged(oldState = $oldState, oldPlayState = $oldPlayState" +
                    ", state = $newState, position = $position" + "ms)"
        )
        listeners.listeners.forEach {
            it.onStateChanged(streamable, oldState, oldPlayState, newState, position)
        }
    }

    /**
     * Reports the current item at its full duration, passes secondsLeft to listeners, releases the
     * local player and then advances the session.
     */
    fun continuePlayNext(secondsLeft: Long?) {
        // Report the current item as played until the end.
        scheduleProgressUpdate(
            progressInMs = getCurrentStreamable()?.program?.durationMs?.toLong() ?: 0L
        )

        Timber.v("continuePlayNext(secondsLeft = $secondsLeft)")
        listeners.listeners.forEach { it.onBufferedPositionChanged(secondsLeft) }
        getLocalPlayer()?.release()

        // While casting there is no local player, so this is null, and playNext then closes the
        // session.
        val currentlyPlayingStreamInfo = getLocalPlayer()?.getCurrentStreamable()
        playNext(currentlyPlayingStreamInfo)
    }

    /**
     * Format a program title with season and episode information.
     *
     * @param episodeNumber The episode number of the program. A value of null would indicate that
     * this isn't an episode but perhaps a movie and thus excluding the episode label from the
     * title.
     * @param programTitle The name of the program.
     */
    fun formatProgramTitle(episodeNumber: Int?, programTitle: String?): String {
        val separator = context.resources.getString(R.string.separator_dot)

        // Episode numbers of zero or below are treated like null, so only the title goes into the
        // join.
        val episode =
            if (episodeNumber != null && episodeNumber > 0) {
                context.getString(R.string.episode, episodeNumber)
            } else {
                null
            }

        // orEmpty turns a null join result into an empty string.
        return StringBuilderUtil.joinNonBlankVarargs(separator, episode, programTitle).orEmpty()
    }

    /**
     * Tells listeners the player is ready and pauses whichever player is current. It is the
     * callback of continuePlayingTimer and is also called by ChangeVideoQualityClickAction.
     */
    internal fun pauseByTimeoutIsReached() {
        Timber.d("pauseByTimeoutIsReached()")
        Timber.v("pauseByTimeoutIsReached")
        listeners.listeners.forEach { it.onPlayerReady() }
        currentPlayer?.pause()
    }

    /**
     * Returns zero when no player exists.
     */
    fun getCurrentPosition(): Long = currentPlayer?.getCurrentPosition() ?: 0

    fun getCurrentStreamable(): Streamable? {
        val mediaSession = currentMediaSession.value ?: return null
        // Indexes the playlist with the session's current index, so that index must stay within
        // the bounds of streamables.
        return mediaSession.streamables[mediaSession.currentIndex.value]
    }

    /**
     * Returns null while casting or when no player exists.
     */
    fun getLocalPlayer(): LocalMediaPlayer? {
        return currentPlayer as? LocalMediaPlayer
    }

    private suspend fun getStartPlayPosition(program: Program): Long {
        // Missing history counts as 0.
        val historyPosition = userRepository.fetchChildById(program.programId) ?: 0L
        // A saved position counts only if it is above 1 and more than 10000 ms before the end. For
        // example, with a duration of 600000, history of 595000 leaves 5000, so playback restarts
        // at 0, while history of 300000 resumes there.
        val playedToEnd = program.durationMs - historyPosition < 10000
        return if (historyPosition > 1 && !playedToEnd) {
            historyPosition
        } else {
            0L
        }
    }

    /**
     * Starts playing a product page's program; a failure to start is logged.
     */
    fun play(program: Program, activityLauncher: ActivityResultLauncher<Intent>) {
        // Failures while building, preparing or starting the playlist are caught here and logged,
        // not propagated.
        scope.launch {
            try {
                initMediaPlayer(program.productIdentifier, activityLauncher)
            } catch (e: Exception) {
                Timber.e(e, "Failed to start the player")
            }
        }
    }

    /**
     * Creates a new [MediaSession] for the given [ProductIdentifier] and starts playing the media.
     */
    suspend fun initMediaPlayer(
        identifier: ProductIdentifier,
        activityLauncher: ActivityResultLauncher<Intent>
    ) {
        Timber.i("initMediaPlayer(programId = $identifier)")
        // An existing session is stopped first. While casting, stopPlayback leaves remote playback
        // running, and the session is replaced below.
        if (currentMediaSession.value != null) {
            stopPlayback()
        }
        val preferenceKeyForAutoPlay = context.getString(R.string.SHARED_PREFS_AUTOPLAY)
        val defaultAutoPlayValue = context.resources.getBoolean(R.bool.preferences_auto_play_default)
        // The auto-play preference is passed to the playlist builder; the resource default applies
        // when the preference is unset.
        val autoPlay = preferences.getBoolean(preferenceKeyForAutoPlay, defaultAutoPlayValue)

        // ---- Builds the play list
        val onePlayList = playListBuilder.createPlayList(identifier, autoPlay)
        val preparedPlaylist = prepareStreamHandler.prepareStreamingInfo(onePlayList)
        // first() throws NoSuchElementException if the prepared list is empty.
        val currentPlay = preparedPlaylist.first()

        // The session must exist before setCurrentlyPlaying runs, because it looks up the
        // streamable's index in the session and throws if the streamable is absent.
        currentMediaSession.value = MediaSession(preparedPlaylist)
        setCurrentlyPlaying(currentPlay)

        // Starts the pause-by-timeout timer at the start of playback.
        continuePlayingTimer.startOnce { pauseByTimeoutIsReached() }

        // ---- Start playing the streams
        val startPlayPosition = getStartPlayPosition(currentPlay.program)

        // Listeners get the first item and its start position before any player is created.
        listeners.initMediaPlayer(currentPlay, startPlayPosition)

        // The cast branch is taken only when a cast session exists and is connected. Otherwise
        // playback is local, through the service and the activity.
        val castSession = chromeCastSessionManager.castContext?.sessionManager?.currentCastSession
        currentPlayer =
            if (castSession != null && castSession.isConnected) {
                startChromeCast(
                    startPosition = startPlayPosition,
                    streamablePlayList = preparedPlaylist
                )
            } else {
                Timber.i("startService")
                // The service is started before the activity is launched.
                context.startService(Intent(context, LocalMediaPlayerService::class.java))

                val program = preparedPlaylist.first().program

                val seasonLabel = program.seasonLabel
                val intent = Intent(context, MediaPlayerActivity::class.java)
                // The activity receives these values as extras under these keys. The image URL
                // uses the 960x540 size and may be null, and a season label that lacks the checked
                // substring is sent as null.
                intent.putExtrasFromPairs(
                    "programFormat" to program.programFormat.value,
                    "title" to program.title,
                    "mainTitle" to program.mainItemTitle,
                    "imageUrl" to program.image?.getImageUrl(ImageSize.SIZE_960_540),
                    // Only labels that name a season are passed on
                    "seasonLabel" to if (seasonLabel?.contains("S\u00e4song") == true) seasonLabel else null,
                    "episodeNumber" to program.episodeNumber
                )
                activityLauncher.launch(intent)

                // Routes local callbacks into the manager. State changes go through changeState,
                // seeks and track changes restart the pause timer, progress updates feed history
                // and the countdown, and a streamable change advances the session.
                val listener = object : LocalMediaPlayer.Listener {
                    override fun onStateChanged(state: MediaPlayer.State) {
                        Timber.d("onStateChanged() called with: state = [$state]")
                        changeState(state)
                    }

                    override fun onSeek(fromPositionMs: Long, toPositionMs: Long) {
                        Timber.v("onSeek(fromPositionMs = $fromPositionMs, toPositionMs = $toPositionMs)")
                        listeners.listeners.forEach { it.onDurationUpdate(fromPositionMs, toPositionMs) }
                        continuePlayingTimer.startOnce { pauseByTimeoutIsReached() }
                    }

                    override fun onPlaybackProgress(progressPositionMs: Long, durationMs: Long) {
                        scheduleProgressUpdate(progressPositionMs)
                        // Remaining time before the end; for example, a duration of 60000 and a
                        // position of 45000 give 15000.
                        playNextCountdown.remainingMillis.value = durationMs - progressPositionMs
                    }

                    override fun onChangeTrackGroup(
                        from: String,
                        to: String,
                        mediaTrackType: MediaTrackType
                    ) {
                        listeners.changeTrackGroup(
                            from,
                            to,
                            mediaTrackType
                        )
                        continuePlayingTimer.startOnce { pauseByTimeoutIsReached() }
                    }

                    override fun onStreamableChanged(streamable: Streamable) {
                        playNext(streamable)
                    }

                    override fun onTrackGroupsChanged(trackGroups: List<TrackSelectionOption.MediaTrackGroup>) {
                        listeners.listeners.forEach { it.onPlaylistChanged(trackGroups) }
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        listeners.listeners.forEach { it.onPlayerError(error) }
                    }
                }

                val localPlayer = ExoLocalMediaPlayer(
                    context,
                    languagesDataSource,
                    mediaSourceListBuilder,
                    listener
                )

                // PREPARING is recorded before prepare, so the first PLAYING sees oldPlayState
                // PREPARING and arms the next-item countdown.
                changeState(MediaPlayer.State.PREPARING)
                Timber.i("prepare")

                localPlayer.apply {
                    prepared = false
                    val concatenatingMediaSource = ConcatenatingMediaSource()
                    // All playlist items are concatenated into one media source, in playlist
                    // order, and prepared once.
                    concatenatingMediaSource.addMediaSources(
                        preparedPlaylist.map { this@MediaPlayerManager.mediaSourceListBuilder.getHlsMediaSource(it) }
                    )
                    player.setMediaSource(concatenatingMediaSource)
                    player.prepare()
                    mediaSource = concatenatingMediaSource
                }
            }
    }

    fun isPlaying(): Boolean {
        return state == MediaPlayer.State.PLAYING
    }

    fun isActive(): Boolean {
        // True for any set, non-terminal state; NOT_SET and terminal states count as inactive.
        return state !== MediaPlayer.State.NOT_SET && !state.isTerminalState()
    }

    /**
     * Does nothing without a current streamable. Otherwise it hands the program, the position and
     * a PositionUpdateTask to the progress handler.
     */
    fun scheduleProgressUpdate(progressInMs: Long) {
        val program = getCurrentStreamable()
            ?: return

        val updateTask = PositionUpdateTask(this, program, progressInMs)
        progressUpdateHandler.updateProgress(
            program.program,
            progressInMs,
            updateTask
        )
    }

    fun pausePlayback() {
        currentPlayer?.pause()
    }

    /**
     * Updates what is currently playing when playback moves on to the given streamable.
     */
    fun playNext(playedContent: Streamable?) {
        Timber.d(
            """playNextUpdateStreamInformation(previously played = "${getCurrentStreamable()?.program?.title}", 
                |currently playing = "${playedContent?.program?.title}"
            """.trimMargin()
        )

        setCurrentlyPlaying(playedContent)
        Timber.v("onPlayNext(currentPlayingStreamInfo = ${playedContent?.program?.title})")

        if (playedContent != null) {
            listeners.listeners.forEach { it.onNextStreamable(playedContent) }
        }

        historyTimer.startRepeating { pushProgressUpdateToOps() }

        val hasNext: Boolean =
            currentMediaSession.value?.let {
                // For example, index 1 of 3 items (lastIndex 2) means a next item exists; a
                // missing session counts as none.
                it.currentIndex.value != it.streamables.lastIndex
            } ?: false
        playNextCountdown.isCountdownActive.value = hasNext
    }

    fun removeListener(listener: MediaPlayerListeners.Listener) {
        listeners.listeners.remove(listener)
    }

    /**
     * Change what is currently playing.
     *
     * @param streamable The info of the streamable we want to indicate is now playing.
     */
    internal fun setCurrentlyPlaying(streamable: Streamable?) {
        val programId = streamable?.program?.programId

        Timber.i("setCurrentlyPlaying(programId = $programId)")

        if (streamable != null) {
            val currentProgramId = streamable.program.programId

            // Matches by program id rather than by identity, so a streamable from the player with
            // the same id still matches. An id missing from the playlist throws. Without a
            // session, nothing is updated, but listeners are still notified.
            currentMediaSession.value?.let { mediaSession ->
                val currentStreamable = mediaSession.streamables
                    .firstOrNull { it.program.programId == currentProgramId }
                    ?: throw IllegalStateException("Streamable not part of playlist")
                // indexOf returns the first match, so duplicate ids resolve to the earliest entry.
                val currentIndex = mediaSession.streamables.indexOf(currentStreamable)

                Timber.d(
                    "Currently playing index set to $currentIndex" +
                            ". Current playlist = [${
                                mediaSession.streamables.joinToString { it.program.title.orEmpty() }
                            }]"
                )
                mediaSession.currentIndex.value = currentIndex
            }
        } else {
            currentMediaSession.closeMediaSession()
        }

        val streamableToLetListenersKnow = streamable?.program

        Timber.v("onCurrentlyPlayingChanged(newProgram = $streamableToLetListenersKnow)")
        // Listeners receive a null program when the session was closed.
        listeners.listeners.forEach { it.onProgramStarted(streamableToLetListenersKnow) }
    }

    /**
     * Creates a remote player, hooks its callbacks into the remote client and turns every
     * streamable into a queue item. It then loads the whole queue from the first item at
     * startPosition.
     */
    private fun startChromeCast(
        startPosition: Long,
        streamablePlayList: List<Streamable>
    ): ChromeCastRemoteMediaPlayer {
        Timber.i("startChromeCast")

        val player = ChromeCastRemoteMediaPlayer(
            context,
            preferences,
            chromeCastSessionManager,
            RemoteMediaPlayerListener(this)
        )
        // Progress is reported every 500 ms. Without a remote client, the callbacks are not
        // registered, but the player is still created.
        chromeCastSessionManager.remoteMediaClient?.let { client ->
            client.registerCallback(player.mediaClientCallback)
            client.addProgressListener(player.progressListener, 500L)
        }
        player.activeTracks = emptyList()

        val mediaInfoArray = streamablePlayList.map { streamable ->
            val url = streamable.streamingSources.hlsSource
            // Audio programs become music-track items with stream type NONE. Every other format is
            // sent as buffered video with a sans-serif text track style. Both kinds use the HLS
            // source as content id and fmp4 segments.
            if (streamable.program.programFormat == ProgramFormat.AUDIO) {
                // AUDIO
                Timber.d("parseCastAudioInfo() called with: streamInfo = [$streamable]")
                val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK)
                ChromeCastRemoteMediaPlayer.populateMetadata(metadata, streamable)
                val track = MediaTrack.Builder(0L, MediaTrack.TYPE_AUDIO).apply {
                    setContentId(url)
                    setContentType("application/x-mpegURL")
                }.build()
                val mediaInfo = MediaInfo.Builder(url).apply {
                    setStreamType(MediaInfo.STREAM_TYPE_NONE)
                    setContentType("application/x-mpegURL")
                    setHlsSegmentFormat("fmp4")
                    setMetadata(metadata)
                    setMediaTracks(listOf(track))
                }.build()
                MediaQueueItem.Builder(mediaInfo).apply {
                    setAutoplay(true)
                    // clearItemId leaves item ids unset, so the receiver assigns them when the
                    // queue loads.
                    clearItemId()
                }.build()
            } else {
                // VIDEO
                Timber.d("parseCastVideoInfo() called with: programInfo = [$streamable]")
                val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
                ChromeCastRemoteMediaPlayer.populateMetadata(metadata, streamable)
                val style = TextTrackStyle().apply {
                    setFontFamily("SANS_SERIF")
                    setFontGenericFamily(TextTrackStyle.FONT_FAMILY_SANS_SERIF)
                    setWindowType(TextTrackStyle.WINDOW_TYPE_NORMAL)
                }
                val track = MediaTrack.Builder(0L, MediaTrack.TYPE_VIDEO).apply {
                    setContentId(url)
                    setContentType("application/x-mpegURL")
                }.build()
                val mediaInfo = MediaInfo.Builder(url).apply {
                    setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    setContentType("application/x-mpegURL")
                    setHlsVideoSegmentFormat("fmp4")
                    setHlsSegmentFormat("fmp4")
                    setMetadata(metadata)
                    setMediaTracks(listOf(track))
                    setTextTrackStyle(style)
                }.build()
                MediaQueueItem.Builder(mediaInfo).apply {
                    setAutoplay(true)
                    clearItemId()
                }.build()
            }
        }.toTypedArray()

        val customData = JSONObject()
        // The queue starts at index 0 with repeat off, and startPosition applies to that first
        // item. If no remote client exists, nothing is loaded, but the player is still returned.
        player.chromeCast.remoteMediaClient?.queueLoad(mediaInfoArray, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, startPosition, customData)
        return player
    }

    /**
     * Stops playback.
     *
     * If Chromecast is connected this won't stop media playback.
     */
    fun stopPlayback() {
        val castSession = chromeCastSessionManager.castContext?.sessionManager?.currentCastSession
        // While a connected cast session exists, nothing here runs, so remote playback, the
        // service and the session are left as they are.
        if (castSession == null || !castSession.isConnected) {
            // If there is no chromecast device connected, stop the current player
            currentPlayer?.let { player ->
                scheduleProgressUpdate(getCurrentPosition())
                player.stop()
                currentPlayer = null

                currentMediaSession.closeMediaSession()
            }
            Timber.i("stopService")
            // The service is stopped and the timer cleared even when no player existed.
            context.stopService(Intent(context, LocalMediaPlayerService::class.java))
            continuePlayingTimer.stop()
        }
    }

    /**
     * Posts a progress update for the current streamable, if there is one.
     */
    private fun pushProgressUpdateToOps() {
        if (getCurrentStreamable() != null) {
            scheduleProgressUpdate(getCurrentPosition())
        }
    }

    /**
     * Rebuilds a one-item session for the program the receiver loaded and attaches a new remote
     * player to the existing remote client, without loading media. An unknown program returns
     * early, and the finally block still clears isRestoring.
     */
    private suspend fun restoreMediaSession(programId: Int) {
        try {
            val program = productRepository.getProgram(programId) ?: return
            val mediaItems = prepareStreamHandler.prepareStreamingInfo(listOf(program))
            currentMediaSession.value = MediaSession(mediaItems)

            val listener = RemoteMediaPlayerListener(manager = this)

            val player = ChromeCastRemoteMediaPlayer(
                context,
                preferences,
                chromeCastSessionManager,
                listener
            )
            chromeCastSessionManager.remoteMediaClient?.let { client ->
                client.registerCallback(player.mediaClientCallback)
                client.addProgressListener(player.progressListener, 500L)
            }
            currentPlayer = player

            // The position is read from the remote player just assigned.
            listeners.resumeMediaPlayer(
                mediaItems.first(),
                getCurrentPosition()
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to restore Media Session.")
        } finally {
            isRestoring = false
        }
    }
}

/**
 * Clears the media session held by this flow.
 */
internal fun MutableStateFlow<MediaSession?>.closeMediaSession() {
    value = null
}
