/*
 * Reacts to Android audio focus changes for the current player, keeping its state on the shared
 * AudioFocusHandler. A transient loss pauses media that is playing and sets hasAudioFocus as a
 * marker. A later gain restarts the current player only when that marker is set, then clears it. A
 * permanent loss abandons focus and stops playback if it is playing.
 */
package se.ur.android_player.mediaplayer.player.local;

import android.media.AudioManager;

import se.ur.android_player.mediaplayer.MediaPlayer;
import se.ur.android_player.mediaplayer.MediaPlayerManager;

import timber.log.Timber;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Shared with the code that requests and abandons focus. Its hasAudioFocus flag doubles here
     * as the paused-by-transient-loss marker.
     */
    public final AudioFocusHandler handler;

    public AudioFocusListener(AudioFocusHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        Timber.i("onAudioFocusChange(focusChange = " + focusChange + ")");
        AudioFocusHandler handler = this.handler;
        // Focus codes with no case here, such as the may-duck transient loss, are ignored.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN: {
                // Resume playback that was paused by a transient focus loss
                if (handler.hasAudioFocus) {
                    MediaPlayer player = handler.mediaPlayerManager.getCurrentPlayer();
                    if (player != null) {
                        player.start();
                    }
                    handler.hasAudioFocus = false;
                }
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS: {
                Timber.i("abandonAudioFocus");
                handler.abandonAudioFocus();
                MediaPlayerManager manager = handler.mediaPlayerManager;
                if (manager.isPlaying()) {
                    manager.stopPlayback();
                }
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                if (handler.mediaPlayerManager.isPlaying()) {
                    handler.hasAudioFocus = true;
                    handler.mediaPlayerManager.pausePlayback();
                }
                break;
            }
        }
    }
}
