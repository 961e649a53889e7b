/*
 * Shows a non-cancelable prompt to keep watching. Pressing its button, or the firing of the timer
 * started in onCreateDialog, resumes the current player and closes the prompt. While shown, it
 * also listens to the media player manager and closes without resuming once the remote status
 * becomes 2 or the local state becomes PLAYING. Each of these paths dismisses the dialog, and
 * onDismiss then runs dismissCallback, stops the timer and unregisters the listener added in
 * onCreateDialog.
 */
package se.ur.android_player.mediaplayer.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import air.se.urplay.android_player.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.inject
import se.ur.android_player.domain.repository.SettingsRepository
import se.ur.android_player.mediaplayer.MediaPlayer
import se.ur.android_player.mediaplayer.MediaPlayerListeners
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.mediaplayer.model.Streamable
import se.ur.android_player.utils.HandlerTimer
import timber.log.Timber

class ContinuePlayingDialogFragment : AppCompatDialogFragment() {

    /**
     * Kept as the Lazy itself, so every use goes through .value, and the manager is resolved on
     * first access.
     */
    val mediaPlayerManager = inject<MediaPlayerManager>()
    private val settingsRepository by inject<SettingsRepository>()
    private val timer: HandlerTimer
    var dismissCallback: (() -> Unit)? = null

    init {
        // The settings repository is resolved as soon as the fragment is created.
        settingsRepository
        // 5 * 60 * 1_000L is 300000, the value handed to HandlerTimer; startOnce in onCreateDialog
        // later calls continuePlayback.
        timer = HandlerTimer(5 * 60 * 1_000L)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Timber.d("onCreateDialog")

        mediaPlayerManager.value.addListener(mediaPlayerChangeListener)
        timer.startOnce(::continuePlayback)
        isCancelable = false
        return MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
            .setMessage(R.string.videoplayer_continue_watching_message)
            .setPositiveButton(
                R.string.videoplayer_continue_watching_positive_button,
                DialogInterface.OnClickListener { _, _ -> continuePlayback() },
            )
            .setOnCancelListener { continuePlayback() }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        Timber.d("onDismiss")

        dismissCallback?.invoke()
        // Cleared after running, so a later dismissal does not invoke it a second time.
        dismissCallback = null
        timer.stop()
        mediaPlayerManager.value.removeListener(mediaPlayerChangeListener)
        super.onDismiss(dialog)
    }

    private fun continuePlayback(resumePlayer: Boolean = true, stopRemote: Boolean = true) {
        if (resumePlayer) {
            mediaPlayerManager.value.currentPlayer?.start()
        }
        // Allowing state loss lets the timer or a listener dismiss even after the activity has
        // saved its state.
        dismissAllowingStateLoss()
    }

    private val mediaPlayerChangeListener = object : MediaPlayerListeners.Listener {
        override fun onRemoteStatusChanged(oldMediaStatus: Int, newMediaStatus: Int, idleReason: Int?) {
            Timber.d("onRemoteStatusChanged(newMediaStatus = $newMediaStatus)")

            // Only remote status 2 closes the dialog; other values are logged and ignored.
            if (newMediaStatus == 2) {
                dismissAllowingStateLoss()
            }
        }

        override fun onStateChanged(
            streamable: Streamable,
            oldState: MediaPlayer.State,
            oldPlayState: MediaPlayer.State,
            newState: MediaPlayer.State,
            position: Long
        ) {
            Timber.d("onStateChanged(newState = $newState)")

            when (newState) {
                MediaPlayer.State.PLAYING -> {
                    Timber.d("PLAYING")
                    dismissAllowingStateLoss()
                }
                else -> Unit
            }
        }
    }

    companion object {
        const val TAG = "ContinuePlayingDialogFragment"
    }
}
