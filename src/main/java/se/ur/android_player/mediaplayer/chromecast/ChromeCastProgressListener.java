/*
 * Receives progress callbacks from the Cast remote media client and hands the reported position to
 * the media player manager's progress scheduling.
 */
package se.ur.android_player.mediaplayer.chromecast;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class ChromeCastProgressListener implements RemoteMediaClient.ProgressListener {

    public final ChromeCastRemoteMediaPlayer player;

    public ChromeCastProgressListener(ChromeCastRemoteMediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onProgressUpdated(long arg0, long arg1) {
        ChromeCastRemoteMediaPlayer player = this.player;
        // Looked up on every callback; a null client skips the update.
        RemoteMediaClient client = player.getChromeCast().getRemoteMediaClient();
        // Forward the position only while the remote client reports playing
        if (client != null && client.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING) {
            // arg0 is the progress in milliseconds; the duration in arg1 is not used.
            player.getListener().getManager().scheduleProgressUpdate(arg0);
        }
    }
}
