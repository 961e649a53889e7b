/*
 * Hosts the media player screen: it applies the theme, adds one MediaPlayerFragment built from
 * intent extras, binds LocalMediaPlayerService and follows MediaPlayerManager through a listener.
 * The activity finishes itself when the player closes, when the state becomes IDLE, STOPPED or
 * COMPLETED, or when the service connection is lost. While the activity is started, each non-null
 * current program is written into the activity result, so the caller can read the last played
 * program. onCreate registers the listener and binds the service, and onDestroy undoes both in
 * turn.
 */
package se.ur.android_player.mediaplayer.ui

import air.se.urplay.android_player.R
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.Bundle
import android.os.IBinder
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import se.ur.android_player.domain.model.ProgramFormat
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.mediaplayer.MediaPlayer
import se.ur.android_player.mediaplayer.MediaPlayer.State.BUFFERING
import se.ur.android_player.mediaplayer.MediaPlayer.State.COMPLETED
import se.ur.android_player.mediaplayer.MediaPlayer.State.ERROR
import se.ur.android_player.mediaplayer.MediaPlayer.State.IDLE
import se.ur.android_player.mediaplayer.MediaPlayer.State.NOT_SET
import se.ur.android_player.mediaplayer.MediaPlayer.State.PAUSED
import se.ur.android_player.mediaplayer.MediaPlayer.State.PLAYING
import se.ur.android_player.mediaplayer.MediaPlayer.State.PREPARING
import se.ur.android_player.mediaplayer.MediaPlayer.State.READY
import se.ur.android_player.mediaplayer.MediaPlayer.State.BUFFER_COMPLETED
import se.ur.android_player.mediaplayer.MediaPlayer.State.STOPPED
import se.ur.android_player.mediaplayer.MediaPlayerListeners
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.mediaplayer.databinding.ActivityMediaplayerBinding
import se.ur.android_player.mediaplayer.isTerminalState
import se.ur.android_player.mediaplayer.model.Streamable
import se.ur.android_player.mediaplayer.player.local.LocalMediaPlayerService
import se.ur.android_player.statistics.firebase.ScreenType
import se.ur.android_player.statistics.interfaces.ScreenViewAnalyticsTracker
import se.ur.android_player.statistics.models.ScreenView
import se.ur.android_player.utils.extensions.putExtrasFromPairs
import se.ur.android_player.utils.extensions.setArgumentsFrom
import timber.log.Timber

class MediaPlayerActivity : AppCompatActivity() {

    private val mediaPlayerManager: MediaPlayerManager by inject()
    private val childWorldRepository: ChildWorldRepository by inject()
    private val screenViewAnalyticsTracker: ScreenViewAnalyticsTracker by inject()

    /**
     * Set in onCreate right after setContentView and cleared in onDestroy; configureSystemWindow
     * dereferences it, so it must run after setContentView.
     */
    var binding: ActivityMediaplayerBinding? = null
        private set

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Timber.i("onServiceConnected")
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Timber.i("onServiceDisconnected")
            // Losing the service connection closes the screen.
            finish()
        }
    }

    private val mediaPlayerChangeListener = object : MediaPlayerListeners.Listener {
        override fun onPlayerClosed() {
            finish()
        }

        // Only IDLE, STOPPED and COMPLETED close the screen; ERROR keeps it open and is just
        // logged, and NOT_SET, READY and BUFFER_COMPLETED are ignored.
        override fun onStateChanged(streamable: Streamable, oldState: MediaPlayer.State, oldPlayState: MediaPlayer.State, newState: MediaPlayer.State, position: Long) {
            when (newState) {
                IDLE, STOPPED, COMPLETED -> {
                    Timber.i("onStateChanged IDLE, STOPPED, COMPLETED")
                    finish()
                }
                PLAYING, PAUSED, PREPARING, BUFFERING,
                ERROR -> { Timber.i("onStateChanged PLAYING, PAUSED, PREPARING, BUFFERING, ERROR") }
                NOT_SET, READY, BUFFER_COMPLETED -> {}
            }
        }
    }

    /**
     * Stops playback and tells every registered listener that playback paused before the default
     * back handling runs, so listeners see the pause while the activity is still alive.
     */
    override fun onBackPressed() {
        mediaPlayerManager.stopPlayback()
        val mediaPlayerListeners = mediaPlayerManager.listeners
        Timber.d("onBackPressed")
        for (listener in mediaPlayerListeners.listeners) {
            listener.onPlaybackPaused()
        }
        // Reset the play-next countdown
        with(mediaPlayerManager.playNextCountdown) {
            // Clearing both values keeps a later player screen from starting with a leftover
            // countdown.
            isCountdownActive.value = false
            remainingMillis.value = 0L
        }
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(mediaPlayerManager) {
            // finish() only schedules the close, so the rest of onCreate still runs; the service
            // is still bound and the listener added, and onDestroy then unbinds and removes them
            // as usual.
            if (state.isTerminalState()) {
                Timber.e("Starting MediaPlayerActivity, but MediaPlayer is stopped. Finishing activity.")
                finish()
            }
        }
        with(theme) {
            // Passing true forces these attributes over the manifest theme, and it has to happen
            // before setContentView so the inflated views pick up the style.
            applyStyle(childWorldRepository.getMediaPlayerTheme(), true)
        }

        volumeControlStream = AudioManager.STREAM_MUSIC
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mediaplayer)
        configureSystemWindow()

        // After recreation the fragment manager restores the fragment under this tag, so the check
        // keeps a second copy from being added. The programFormat extra is required by the !!
        // below, and episodeNumber falls back to -1 when absent.
        if (supportFragmentManager.findFragmentByTag("MediaPlayerFragment") == null) {
            val programFormat = intent.getStringExtra("programFormat")
            MediaPlayerFragment().setArgumentsFrom(
                "programFormat" to programFormat!!,
                "title" to intent.getStringExtra("title"),
                "mainTitle" to intent.getStringExtra("mainTitle"),
                "imageUrl" to intent.getStringExtra("imageUrl"),
                "seasonLabel" to intent.getStringExtra("seasonLabel"),
                "episodeNumber" to intent.getIntExtra("episodeNumber", -1)
            ).run {
                supportFragmentManager.beginTransaction()
                    .add(R.id.mediaPlayerFragment, this, "MediaPlayerFragment")
                    .commit()
            }
        }
        mediaPlayerManager.addListener(mediaPlayerChangeListener)
        Timber.i("bindMediaPlayerService")
        // Without BIND_AUTO_CREATE this binding does not create the service; it connects only to a
        // service that is already running, and BIND_ABOVE_CLIENT ranks the service above this
        // activity when memory is short.
        bindService(Intent(this, LocalMediaPlayerService::class.java), serviceConnection, BIND_ABOVE_CLIENT)

        // flowWithLifecycle collects only while the activity is at least STARTED and restarts
        // collection when it is started again.
        lifecycleScope.launch {
            mediaPlayerManager.currentProgram
                .flowWithLifecycle(lifecycle)
                .filterNotNull()
                .collect { program ->
                    program?.let {
                        val intent = Intent().putExtrasFromPairs(
                            "LAST_PLAYED_PROGRAM_ID" to it.programId,
                            "LAST_PLAYED_PRODUCT_TYPE" to it.productIdentifier.productType.name
                        )
                        // If no program is ever emitted the result stays at the platform default,
                        // RESULT_CANCELED.
                        setResult(Activity.RESULT_OK, intent)
                    }
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("unbindMediaPlayerService")
        unbindService(serviceConnection)
        mediaPlayerManager.removeListener(mediaPlayerChangeListener)
        // isFinishing is false when the activity is destroyed for a configuration change, so
        // rotating the screen does not stop playback; playback stops only on a real close while
        // the local player is active.
        if (isFinishing && mediaPlayerManager.getLocalPlayer() != null && mediaPlayerManager.isActive()) {
            Timber.i("Stop playback when playing")
            mediaPlayerManager.stopPlayback()
        }
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // A player screen view is tracked on every resume, but only when a streamable is current;
        // otherwise nothing is sent.
        mediaPlayerManager.getCurrentStreamable()?.run {
            ScreenView.PlayerView(
                viewTitle = ScreenView.productLabel(program),
                type = ScreenType.PLAYER_PAGE,
            )
        }?.also { screenViewAnalyticsTracker.trackScreenView(it) }
    }

    private fun configureSystemWindow() {
        Timber.i("configureSystemWindow")
        val programFormat = ProgramFormat.fromValue(intent.getStringExtra("programFormat"))
        // Only VIDEO hides the status and navigation bars; a swipe brings them back for a moment.
        if (programFormat == ProgramFormat.VIDEO) {
            val windowInsetsController = WindowInsetsControllerCompat(window, binding!!.root)
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    companion object {
        /**
         * Matches the result an activity reports before setResult is called, the case where no
         * program was played.
         */
        const val DEFAULT_RESULT_CODE = Activity.RESULT_CANCELED
    }
}
