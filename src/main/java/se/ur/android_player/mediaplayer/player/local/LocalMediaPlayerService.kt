/*
 * Runs media playback as an Android service that ties player state to the media notification,
 * audio focus and the player tracker. onCreate registers a state listener with the media player
 * manager, builds the notification handler, and registers a receiver for notification actions and
 * for audio becoming noisy. It also requests audio focus and observes the play-next countdown and
 * isPlaying. State changes arriving through the listener update the notification and either
 * request or release audio focus. onStartCommand forwards media button key events to the media
 * session and reports a player start. onDestroy releases these resources, stops playback and
 * cancels the coroutine scope.
 */
package se.ur.android_player.mediaplayer.player.local

import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Binder
import android.os.IBinder
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import se.ur.android_player.domain.repository.UserDeviceRepository
import se.ur.android_player.mediaplayer.MediaPlayer
import se.ur.android_player.mediaplayer.MediaPlayerListeners
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.mediaplayer.model.Streamable
import se.ur.android_player.mediaplayer.notifications.MediaSessionNotificationHandler
import se.ur.android_player.mediaplayer.notifications.NotificationReceiver
import se.ur.android_player.mediaplayer.utils.PlayNextCountdown
import se.ur.android_player.statistics.events.player.PlayerEvent
import se.ur.android_player.statistics.interfaces.PlayerTracker
import timber.log.Timber

/**
 * Started and bound service (the binder carries nothing). Its lifecycle owns the LiveData observers added in
 * onCreate, so they stop when the service is destroyed.
 */
class LocalMediaPlayerService : LifecycleService() {
    /**
     * The tracker gets onPlayerStart once per start command and onPlayerEnd once when the service
     * is destroyed.
     */
    private val userDeviceRepository: UserDeviceRepository by inject<UserDeviceRepository>()
    private val playerTracker: PlayerTracker by inject<PlayerTracker>()

    /**
     * Assigned in onCreate; the state listener and onStartCommand dereference it, so they rely on
     * onCreate having run.
     */
    lateinit var notificationHandler: MediaSessionNotificationHandler
    lateinit var notificationReceiver: NotificationReceiver

    /**
     * Parent of scope, so cancelling it in onDestroy cancels any start report still waiting for
     * the device id; the Main dispatcher runs those coroutines on the main thread.
     */
    val job = Job()
    val scope = CoroutineScope(Dispatchers.Main + job)

    val mediaPlayerManager: MediaPlayerManager by inject()
    val playNextCountdown: PlayNextCountdown by inject()
    private val audioFocusHandler: AudioFocusHandler by inject()

    val mediaPlayerStatusChangeListener =
        object : MediaPlayerListeners.Listener {
            override fun onStateChanged(
                streamable: Streamable,
                oldState: MediaPlayer.State,
                oldPlayState: MediaPlayer.State,
                newState: MediaPlayer.State,
                position: Long,
            ) {
                // PLAYING updates the notification and asks for focus again on each resume, PAUSED
                // only updates the notification and keeps focus, STOPPED and COMPLETED give focus
                // back, and any other state is ignored.
                when (newState) {
                    MediaPlayer.State.PLAYING -> {
                        notificationHandler.onPlay(streamable.program)
                        audioFocusHandler.requestAudioFocus()
                    }

                    MediaPlayer.State.PAUSED -> {
                        notificationHandler.onPause(streamable.program)
                    }

                    MediaPlayer.State.STOPPED,
                    MediaPlayer.State.COMPLETED,
                    -> audioFocusHandler.abandonAudioFocus()
                    else -> {}
                }
            }

            override fun onNextStreamable(nextStreamable: Streamable) {
                notificationHandler.onNewEpisode(nextStreamable.program)
            }

            // Only group types 2 and 3 remove the notification; any other value, and the index and
            // media id, are ignored.
            override fun onTrackIndexChanged(index: Int, groupType: Int, mediaId: Int?) {
                when (groupType) {
                    2,
                    3,
                    -> notificationHandler.stopNotification()

                    else -> Unit
                }
            }
        }

    /**
     * Read through distinctUntilChanged, so repeated equal values do not reach the notification:
     * the sequence false, true, true, false gives one onPlay and one onPause after the initial
     * false.
     */
    val isPlaying = MutableLiveData(false)

    /** The activity binds only to keep the service alive while it is shown. */
    private val binder = Binder()

    /**
     * The super call lets LifecycleService dispatch its lifecycle events for binding, which the
     * LiveData observers depend on.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        Timber.d("onBind() called with: intent = [%s]", intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        mediaPlayerManager.addListener(mediaPlayerStatusChangeListener)

        // A failure here is rethrown with a clear message, so the service crashes instead of
        // running without a notification.
        notificationHandler =
            try {
                MediaSessionNotificationHandler(this, mediaPlayerManager)
            } catch (e: Exception) {
                throw IllegalStateException("Could not create a MediaNotificationManager", e)
            }

        notificationReceiver = NotificationReceiver(mediaPlayerManager)
        val intentFilter = IntentFilter()

        // The receiver only gets broadcasts whose action is in this list; the noisy-audio action
        // is the system broadcast sent when audio output changes, for example when headphones are
        // unplugged.
        val actions =
            arrayOf(
                "ACTION_PLAY",
                "ACTION_PAUSE",
                "ACTION_SEEK_BACK",
                "ACTION_SEEK_FORWARD",
                "ACTION_CLOSE",
                "ACTION_PLAY_NEXT",
                AudioManager.ACTION_AUDIO_BECOMING_NOISY,
            )

        for (action in actions) {
            intentFilter.addAction(action)
        }

        // Registered on the application context, so onDestroy must unregister it from that same
        // context.
        ContextCompat.registerReceiver(applicationContext, notificationReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)

        audioFocusHandler.requestAudioFocus()

        // Both observers are bound to the service lifecycle and stop on destroy without being
        // removed by hand.
        playNextCountdown.state.observe(this) { state -> notificationHandler.onNewPlayNextState(state) }

        isPlaying
            .distinctUntilChanged()
            .observe(this) { if (it) notificationHandler.onPlay() else notificationHandler.onPause() }
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy() called")
        applicationContext.unregisterReceiver(notificationReceiver)
        notificationHandler.stopNotification()
        audioFocusHandler.abandonAudioFocus()
        // The end event is reported before playback is stopped and the listener is removed.
        playerTracker.onPlayerEnd(PlayerEvent.PlayerEndEvent())
        mediaPlayerManager.stopPlayback()
        mediaPlayerManager.removeListener(mediaPlayerStatusChangeListener)
        job.cancel()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        super.onStartCommand(intent, flags, startId)
        Timber.d("onStartCommand() called with: intent = [%s], flags = [%s], startId = [%s]", intent, flags, startId)
        // Pass incoming media button events to the media session from the notification
        intent?.let {
            // Only media button intents are handled, and only while a media session exists; any
            // other intent merely triggers the start report below.
            if (notificationHandler.mediaSession != null && Intent.ACTION_MEDIA_BUTTON == it.action) {
                if (it.hasExtra(Intent.EXTRA_KEY_EVENT)) {
                    // Returns null if the extra does not hold a KeyEvent.
                    val event = it.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
                    notificationHandler.mediaSession?.controller?.dispatchMediaButtonEvent(event)
                }
            }
        }

        // Each start command launches its own report, so repeated startService calls report
        // repeated starts.
        scope.launch {
            val deviceId = userDeviceRepository.getDeviceIdMD5()
            playerTracker.onPlayerStart(deviceId = deviceId)
        }

        // If the system kills the service, it is not recreated until something starts it again.
        return START_NOT_STICKY
    }

    companion object
}
