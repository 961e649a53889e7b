package se.ur.android_player.mediaplayer.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import org.koin.android.ext.android.inject
import se.ur.android_player.mediaplayer.MediaPlayerListeners
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.utils.livedata.booleanLiveData

class ContinuePlayingFragment : Fragment() {

    private val preferences: SharedPreferences by inject()
    private val mediaPlayerManager: MediaPlayerManager by inject()

    /**
     * Backed by the SHOW_DIALOG preference, so the value outlives this fragment instance.
     * distinctUntilChanged drops repeated equal values, so rewriting the same flag does not
     * dismiss and reopen the dialog.
     */
    val showDialogLiveData = preferences.booleanLiveData(SHOW_DIALOG, defaultValue = false).distinctUntilChanged()
    private val mediaPlayerChangeListener = object : MediaPlayerListeners.Listener {
        override fun onPlayerReady() {
            // The dialog clears it again when it is dismissed.
            preferences.edit {
                putBoolean(SHOW_DIALOG, true)
            }
        }
    }

    /**
     * Registered here and removed in onDetach, so player callbacks reach this fragment only while
     * it is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mediaPlayerManager.addListener(mediaPlayerChangeListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any dialog already under the tag is dismissed first, so at most one
        // ContinuePlayingDialogFragment exists and a false value just hides it.
        showDialogLiveData.observe(this) { show ->
            childFragmentManager.findFragmentByTag(ContinuePlayingDialogFragment.TAG)?.let {
                (it as ContinuePlayingDialogFragment).dismiss()
            }
            if (show == true) {
                val dialog = ContinuePlayingDialogFragment()
                // A dismissal while the activity is recreated keeps the flag, so the dialog shows again.
                dialog.dismissCallback = {
                    if (!requireActivity().isChangingConfigurations) preferences.edit { putBoolean(SHOW_DIALOG, false) }
                }
                dialog.show(childFragmentManager, ContinuePlayingDialogFragment.TAG)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        mediaPlayerManager.removeListener(mediaPlayerChangeListener)
    }

    companion object {

        private const val SHOW_DIALOG = "ContinuePlayingFragment.showDialog"
    }
}
