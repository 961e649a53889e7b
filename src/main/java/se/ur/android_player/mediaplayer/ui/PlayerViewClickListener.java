/*
 * Click handler for the player fragment whose mode picks one of two actions. Mode 0 closes the
 * player: it stops playback through the fragment's MediaPlayerManager, sends onPlayerStopped to
 * each registered listener, resets the play-next countdown and finishes the host activity. Any
 * other mode switches the requested screen orientation based on the current configuration.
 */
package se.ur.android_player.mediaplayer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.concurrent.CopyOnWriteArrayList;

import se.ur.android_player.mediaplayer.MediaPlayerListeners;
import se.ur.android_player.mediaplayer.MediaPlayerManager;
import se.ur.android_player.mediaplayer.utils.PlayNextCountdown;

import timber.log.Timber;

public final class PlayerViewClickListener implements View.OnClickListener {

    public final MediaPlayerFragment fragment;

    /**
     * 0 selects closing the player; every other value selects the orientation toggle.
     */
    public final int mode;

    public PlayerViewClickListener(MediaPlayerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Close the player: stop playback, notify listeners, reset the countdown and finish the activity
                MediaPlayerFragment fragment = this.fragment;
                MediaPlayerManager manager = fragment.getMediaPlayerManager();
                // Stopping comes before the listener loop, so each onPlayerStopped is sent only
                // after the manager has been told to stop.
                manager.stopPlayback();
                MediaPlayerListeners listeners = manager.getListeners();
                Timber.v("onPlayerViewClosed");
                for (MediaPlayerListeners.Listener listener : listeners.getListeners()) {
                    listener.onPlayerStopped();
                }
                PlayNextCountdown playNextCountdown = manager.getPlayNextCountdown();
                // Both countdown values are cleared, so a countdown that was running at close time
                // ends inactive with zero milliseconds left.
                playNextCountdown.isCountdownActive().setValue(Boolean.FALSE);
                playNextCountdown.getRemainingMillis().setValue(0L);
                // requireActivity throws IllegalStateException if the fragment is not attached,
                // unlike the null-checked getActivity calls in the orientation branch.
                fragment.requireActivity().finish();
                break;
            }
            default: {
                // Toggle between landscape and portrait
                Context context = this.fragment.getContext();
                Resources resources;
                Configuration configuration;
                Integer orientation;
                // If the context, resources or configuration is missing, orientation becomes null.
                // The check below treats null as not landscape.
                if (context == null || (resources = context.getResources()) == null
                        || (configuration = resources.getConfiguration()) == null) {
                    orientation = null;
                } else {
                    int i = configuration.orientation;
                    orientation = Integer.valueOf(i);
                }
                // For example, a device in landscape (ORIENTATION_LANDSCAPE, 2) gets a portrait
                // request. Portrait, undefined or unknown orientation all get a landscape request.
                if (orientation != null && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Fragment fragment = this.fragment;
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                } else {
                    Fragment fragment = this.fragment;
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                }
            }
        }
    }
}
