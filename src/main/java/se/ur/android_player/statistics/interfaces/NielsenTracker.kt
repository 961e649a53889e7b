package se.ur.android_player.statistics.interfaces

import android.content.Context
import se.ur.android_player.statistics.models.StatsStreamInfo

interface NielsenTracker {
    fun initialize(context: Context, trackingEnabled:Boolean)
    fun setActive(active:Boolean)
    /**
     * The info may be null, and trackingEnabled is passed again on each call as well as at
     * initialize.
     */
    fun sendStreamInfo(info: StatsStreamInfo?, trackingEnabled:Boolean)
    fun startSession()
    fun pauseSession()
    fun onSettingChanged(settingChanged: Listener)
    fun stop()
    fun setPlayPosition(position:Long)

    interface Listener {

    }
}
