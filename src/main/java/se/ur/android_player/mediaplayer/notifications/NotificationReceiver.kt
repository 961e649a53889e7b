/*
 * Turns each notification-button broadcast, plus the audio-becoming-noisy broadcast, into one call
 * on the MediaPlayerManager it was built with. Any other action, or a null intent, is ignored.
 */
package se.ur.android_player.mediaplayer.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.mediaplayer.notifications.MediaSessionNotificationHandler.Companion.ACTION_CLOSE
import se.ur.android_player.mediaplayer.notifications.MediaSessionNotificationHandler.Companion.ACTION_PAUSE
import se.ur.android_player.mediaplayer.notifications.MediaSessionNotificationHandler.Companion.ACTION_PLAY
import se.ur.android_player.mediaplayer.notifications.MediaSessionNotificationHandler.Companion.ACTION_PLAY_NEXT
import se.ur.android_player.mediaplayer.notifications.MediaSessionNotificationHandler.Companion.ACTION_SEEK_BACK
import se.ur.android_player.mediaplayer.notifications.MediaSessionNotificationHandler.Companion.ACTION_SEEK_FORWARD

class NotificationReceiver(private val mediaPlayer: MediaPlayerManager) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        when(intent?.action) {
            ACTION_PAUSE -> mediaPlayer.pausePlayback()
            ACTION_PLAY -> mediaPlayer.currentPlayer?.start()
            ACTION_SEEK_FORWARD -> {
                // The player moves forward by 10000 from the current position.
                val position = mediaPlayer.getCurrentPosition() + 10000
                mediaPlayer.currentPlayer?.seekTo(position)
            }
            ACTION_SEEK_BACK -> {
                // For example, a position of 4000 gives -6000, which is clamped to 0.
                val position = mediaPlayer.getCurrentPosition() - 10000
                mediaPlayer.currentPlayer?.seekTo(position.coerceAtLeast(0))
            }
            // The system sends this when audio is about to come out of the speaker, such as when
            // headphones are unplugged.
            AudioManager.ACTION_AUDIO_BECOMING_NOISY -> mediaPlayer.pausePlayback()
            ACTION_PLAY_NEXT -> mediaPlayer.continuePlayNext(null)
            ACTION_CLOSE -> {
                // Playback stops before the listeners are told to close the player.
                mediaPlayer.stopPlayback()
                mediaPlayer.listeners.closePlayer()
            }
        }
    }
}
