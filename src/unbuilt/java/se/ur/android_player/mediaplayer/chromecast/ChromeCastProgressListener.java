package se.ur.android_player.mediaplayer.chromecast;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class ChromeCastProgressListener implements RemoteMediaClient.ProgressListener {

    public final ChromeCastRemoteMediaPlayer player;

    public ChromeCastProgressListener(ChromeCastRemoteMediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onProgressUpdated(long arg0, long arg1) {
        ChromeCastRemoteMediaPlayer player = this.player;
        // The remote client can be null, so it is checked before the state is read.
        RemoteMediaClient client = player.chromeCast.getRemoteMediaClient();
        // Forward the position only while the remote client reports state 2
        if (client != null && client.j() == 2) {
            player.listener.manager.scheduleProgressUpdate(arg0);
        }
    }
}
