package se.ur.android_player.statistics.interfaces

import android.content.Context
import se.ur.android_player.statistics.models.StatsStreamInfo

interface NielsenTracker {
    fun initialize(context: Context, trackingEnabled:Boolean)
    fun setActive(active:Boolean)
    /**
     * The info may be null. isNewSession starts a new session before the stream is reported;
     * resuming passes false to continue the current one.
     */
    fun sendStreamInfo(info: StatsStreamInfo?, isNewSession:Boolean)
    fun startSession()
    fun pauseSession()
    /**
     * A null listener stops the opt-in reports.
     */
    fun onSettingChanged(settingChanged: Listener?)
    fun stop()
    fun setPlayPosition(position:Long)

    interface Listener {
        fun onOptInChanged(optIn: Boolean)
    }
}
