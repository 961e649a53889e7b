/*
 * Keeps a media session and the service's foreground media notification in step with
 * MediaPlayerManager. onPlay and onPause first record a playback state and then rebuild the
 * notification, which picks its play or pause button from that state. showNotification remembers
 * the program, updates the session metadata, makes sure the channel exists and promotes the
 * service to the foreground. Media buttons arrive through the session callback and go straight to
 * the manager. Notification buttons instead send broadcasts whose actions are the companion
 * strings. During a play-next countdown the buttons change to next and close. stopNotification
 * releases the session, so nothing should use it afterwards.
 */
package se.ur.android_player.mediaplayer.notifications

import air.se.urplay.android_player.R
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.session.PlaybackState
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import androidx.media.session.MediaButtonReceiver
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.getDurationOrZero
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.mediaplayer.player.local.LocalMediaPlayerService
import se.ur.android_player.mediaplayer.utils.PlayNextCountdown
import timber.log.Timber

class MediaSessionNotificationHandler(
    private val service: LocalMediaPlayerService,
    private val mediaPlayerManager: MediaPlayerManager
) : NotificationHandler {

    /**
     * Holds the last state given to setPlaybackState. It is null until the first onPlay or
     * onPause.
     */
    private var playbackState: PlaybackStateCompat? = null
    /**
     * Holds the last program shown. The no-argument onPlay and onPause, and play-next switches,
     * rebuild from it and do nothing while it is null.
     */
    private var program: Program? = null
    private var playNextMode = false
    private val context = service
    private val notificationManager: NotificationManager =
        service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * The notification's MediaStyle is tied to this session through its token.
     */
    val mediaSession: MediaSessionCompat = MediaSessionCompat(
        service,
        MediaSessionNotificationHandler::class.java.simpleName,
        ComponentName(service, MediaButtonReceiver::class.java),
        null
    )
    private val channelName = service.getString(R.string.playback_notification_channel_name)

    init {
        // Clears any notifications this app still has showing before the session is set up.
        notificationManager.cancelAll()
        mediaSession.setCallback(object : MediaSessionCompat.Callback() {
            override fun onMediaButtonEvent(mediaButtonIntent: Intent?): Boolean {
                if (mediaButtonIntent != null) {
                    val keyEvent = mediaButtonIntent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
                    // Only key-down events act. Key-up and other events fall through and return
                    // false, so one press triggers one action.
                    if (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN) {
                        when (keyEvent.keyCode) {
                            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                                val state = playbackState?.state
                                // Toggles based on the recorded state. For example, PLAYING pauses
                                // and PAUSED starts the player. Any other state, including null
                                // before any onPlay, leaves the event unhandled.
                                when (state) {
                                    PlaybackState.STATE_PLAYING -> {
                                        mediaPlayerManager.pausePlayback()
                                    }
                                    PlaybackState.STATE_PAUSED -> {
                                        mediaPlayerManager.currentPlayer?.start()
                                    }
                                    else -> {
                                        return false
                                    }
                                }
                                return true
                            }
                            KeyEvent.KEYCODE_MEDIA_NEXT -> {
                                onSkipToNext()
                                return true
                            }
                            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                                onSkipToPrevious()
                                return true
                            }
                            else -> return super.onMediaButtonEvent(mediaButtonIntent)
                        }
                    }
                }
                return false
            }

            override fun onPause() {
                mediaPlayerManager.pausePlayback()
            }

            override fun onPlay() {
                mediaPlayerManager.currentPlayer?.start()
            }

            override fun onSkipToPrevious() {
                // Previous restarts the current item from position 0.
                mediaPlayerManager.currentPlayer?.seekTo(0)
            }

            override fun onSkipToNext() {
                // The local player is looked up twice. It is released after the first lookup, and
                // whatever the second lookup returns supplies the streamable given to playNext,
                // which is null when there is no player.
                val player = this@MediaSessionNotificationHandler.mediaPlayerManager.getLocalPlayer()
                player?.release()
                val nextPlayer = this@MediaSessionNotificationHandler.mediaPlayerManager.getLocalPlayer()
                this@MediaSessionNotificationHandler.mediaPlayerManager.playNext(nextPlayer?.getCurrentStreamable())
            }
        }, null)
    }

    /**
     * extraName becomes the intent action that NotificationReceiver switches on. PendingIntents
     * are compared by action, so all the buttons can share request code 100. FLAG_CANCEL_CURRENT
     * replaces an earlier intent that has the same action.
     */
    private fun createAction(icon: Int, titleResource: Int, extraName: String): NotificationCompat.Action {
        return NotificationCompat.Action.Builder(
            icon,
            context.getString(titleResource),
            PendingIntent.getBroadcast(
                context,
                100,
                Intent(extraName),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        ).build()
    }

    /** Playback started: the notification offers pause. */
    fun onPlay(program: Program) {
        // The state has to be set before showNotification, because that call reads it to choose
        // between the play and pause buttons.
        setPlaybackState(PlaybackStateCompat.STATE_PLAYING)
        showNotification(program, playNextMode)
    }

    /** Playback paused: the notification offers play. */
    fun onPause(program: Program) {
        setPlaybackState(PlaybackStateCompat.STATE_PAUSED)
        showNotification(program, playNextMode)
    }

    /** The same as onPlay(program) for the program shown, if any. */
    fun onPlay() {
        program?.let { onPlay(it) }
    }

    /** The same as onPause(program) for the program shown, if any. */
    fun onPause() {
        program?.let { onPause(it) }
    }

    /**
     * Only the content changes here. The play or pause button keeps the last recorded state.
     */
    fun onNewEpisode(program: Program) {
        showNotification(program, playNextMode)
    }

    /**
     * While the play-next countdown runs, the notification offers next and close.
     */
    fun onNewPlayNextState(state: PlayNextCountdown.State) {
        val newPlayNextMode = state is PlayNextCountdown.State.CountDown
        // The notification is rebuilt only when the mode flips. A second CountDown while already
        // in play-next mode does nothing.
        if (newPlayNextMode != playNextMode) {
            playNextMode = newPlayNextMode
            program?.let { showNotification(it, playNextMode) }
        }
    }

    private fun setPlaybackState(state: Int) {
        // The speed of 1f lets session clients move the position forward from the value captured
        // here.
        playbackState = PlaybackStateCompat.Builder()
            .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
            .setState(state, mediaPlayerManager.getCurrentPosition(), 1f)
            .build()
        mediaSession.setPlaybackState(playbackState)
    }

    fun stopNotification() {
        Timber.d("onStop() called")
        // An IllegalArgumentException from cancel is ignored, so the session is still released and
        // the foreground state is still stopped.
        try {
            notificationManager.cancel(NOTIFICATION_ID)
        } catch (e: IllegalArgumentException) {
        }
        mediaSession.release()
        // STOP_FOREGROUND_REMOVE also takes down the notification that is tied to the foreground
        // service.
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
    }

    fun showNotification(program: Program, playNextMode: Boolean) {

        this.program = program
        val metaDataBuilder = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, program.title)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, program.description)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, program.getDurationOrZero().toLong())
        mediaSession.setMetadata(metaDataBuilder.build())
        // An active session is one the system can send media buttons to.
        mediaSession.setActive(true)


        // Creating a channel whose id already exists does not add a second channel, so doing this
        // on every show is harmless. Low importance means the notification makes no sound.
        val channel = NotificationChannel(
            CHANNEL_ID,
            channelName,
            NotificationManager.IMPORTANCE_LOW
        )
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        channel.setShowBadge(false)
        notificationManager.createNotificationChannel(channel)

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(mediaSession.sessionToken)
            )
            .apply {
                setContentTitle(program.title)
                setContentText(program.description)
                setColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.notification_bg,
                        context.theme
                    )
                )
                setSmallIcon(R.drawable.logo_200)
            }

        when {
            // In play-next mode there are two actions. Otherwise there are four: seek back, play
            // or pause, seek forward, and close.
            playNextMode -> builder.apply {
                addAction(createAction(R.drawable.ic_media_controls_next_24, R.string.videoplayer_play_next_text, ACTION_PLAY_NEXT))
                addAction(createAction(R.drawable.ic_action_close_white, R.string.close, ACTION_CLOSE))
            }
            else -> builder.apply {
                val seekBack = createAction(R.drawable.ic_media_controls_scrub_back_24, R.string.videoplayer_seek_back, ACTION_SEEK_BACK)
                val seekForward = createAction(R.drawable.ic_media_controls_scrub_forward_24, R.string.videoplayer_seek_forward, ACTION_SEEK_FORWARD)
                val close = createAction(R.drawable.ic_action_close_white, R.string.close, ACTION_CLOSE)
                val pause = createAction(R.drawable.ic_media_controls_pause_24, R.string.videoplayer_paused_text, ACTION_PAUSE)
                val play = createAction(R.drawable.ic_media_controls_play_24, R.string.videoplayer_play_text, ACTION_PLAY)
                addAction(seekBack)
                // For example, after onPause the state is PAUSED and the play button appears. With
                // no state yet, play is shown as well.
                addAction(if (playbackState?.state == PlaybackStateCompat.STATE_PLAYING) pause else play)
                addAction(seekForward)
                addAction(close)
            }
        }
        // Every call reuses NOTIFICATION_ID, so each rebuild replaces the notification that is
        // showing.
        service.startForeground(NOTIFICATION_ID, builder.build())
    }


    companion object {
        /**
         * cancel and startForeground rely on this single fixed id to reach the same notification.
         */
        private const val NOTIFICATION_ID = 1234
        private const val CHANNEL_ID = "playback.notification.channel.id"

        /**
         * These strings are the broadcast actions that the notification buttons send.
         */
        const val ACTION_PLAY_NEXT = "ACTION_PLAY_NEXT"
        const val ACTION_CLOSE = "ACTION_CLOSE"
        const val ACTION_SEEK_BACK = "ACTION_SEEK_BACK"
        const val ACTION_SEEK_FORWARD = "ACTION_SEEK_FORWARD"
        const val ACTION_PAUSE = "ACTION_PAUSE"
        const val ACTION_PLAY = "ACTION_PLAY"
    }
}
