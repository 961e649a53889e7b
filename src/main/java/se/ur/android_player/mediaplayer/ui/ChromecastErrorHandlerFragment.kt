/*
 * Shows a long snackbar on the activity's content view when the injected manager calls
 * onShowChromecastToast. The listener is added in onAttach and again on each resume, and is taken
 * off on pause. So the message can appear only between attach or resume and the next pause.
 */
package se.ur.android_player.mediaplayer.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import air.se.urplay.android_player.R
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import se.ur.android_player.mediaplayer.MediaPlayerListeners
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.utils.widget.makeSnackbar
import timber.log.Timber

class ChromecastErrorHandlerFragment : Fragment() {

    private val mediaPlayerManager: MediaPlayerManager by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered on attach and on every resume, and removed on pause. Events that arrive
        // between attach and the first pause can still show the error.
        mediaPlayerManager.addListener(mediaPlayerChangeListener)
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps the resume that follows onAttach from stacking a second
        // registration on the one already made.
        mediaPlayerManager.removeListener(mediaPlayerChangeListener)
        mediaPlayerManager.addListener(mediaPlayerChangeListener)
    }

    override fun onPause() {
        super.onPause()
        mediaPlayerManager.removeListener(mediaPlayerChangeListener)
    }

    private val mediaPlayerChangeListener = object : MediaPlayerListeners.Listener {
        override fun onShowChromecastToast() {
            Timber.d("onShowChromecastToast")
            // With no activity or content view, the event is only logged.
            activity?.findViewById<View>(android.R.id.content)?.let { view ->
                val textId = R.string.mediaplayer_chromecast_connect_error
                makeSnackbar(requireContext(), view, textId, Snackbar.LENGTH_LONG)
            }
        }
    }
}
