package se.ur.android_player.statistics

import android.content.Context
import se.ur.android_player.data.datasource.RemoteConfigDataSource
import se.ur.android_player.statistics.interfaces.NielsenTracker
import se.ur.android_player.statistics.models.StatsStreamInfo
import timber.log.Timber

/**
 * Keeps the Nielsen measuring session and writes what it reports to the log; there is no Nielsen
 * SDK. Nothing is reported before initialize, while the user has opted out or while inactive.
 */
class NielsenTrackerImpl(
    private val remoteConfig: RemoteConfigDataSource,
) : NielsenTracker {

    private var initialized = false
    private var trackingEnabled = false
    private var active = true
    private var listener: NielsenTracker.Listener? = null

    /** Counts the sessions started; a new session starts its position again at 0. */
    var session = 0
        private set
    var streamInfo: StatsStreamInfo? = null
        private set
    var playing = false
        private set
    var playPosition = 0L
        private set

    private val reporting get() = initialized && trackingEnabled && active

    override fun initialize(context: Context, trackingEnabled: Boolean) {
        initialized = true
        this.trackingEnabled = trackingEnabled
        Timber.i("Nielsen initialize(optIn = $trackingEnabled) for ${context.packageName}")
        reportOptIn()
    }

    override fun setActive(active: Boolean) {
        this.active = active
        Timber.i("Nielsen setActive($active)")
    }

    override fun sendStreamInfo(info: StatsStreamInfo?, isNewSession: Boolean) {
        if (!reporting || info == null) return
        if (isNewSession) startSession()
        streamInfo = info
        playing = true
        Timber.i("Nielsen play(session = $session, program = ${info.program.id}, name = ${info.program.name}, series = ${info.series.id}, type = ${info.program.productType})")
    }

    override fun startSession() {
        if (!reporting) return
        session++
        playing = false
        playPosition = 0L
        Timber.i("Nielsen session $session started")
    }

    override fun pauseSession() {
        if (!playing) return
        playing = false
        Timber.i("Nielsen session $session paused at $playPosition")
    }

    /**
     * With remote config's opt-out toggle on, the listener is told the current opt-in at once when
     * the tracker is initialized, and again at each initialize.
     */
    override fun onSettingChanged(settingChanged: NielsenTracker.Listener?) {
        listener = settingChanged
        if (initialized) reportOptIn()
    }

    override fun stop() {
        if (!playing) return
        playing = false
        Timber.i("Nielsen stop(session = $session, position = $playPosition)")
    }

    override fun setPlayPosition(position: Long) {
        if (!reporting || !playing) return
        playPosition = position
        Timber.v("Nielsen position $position")
    }

    private fun reportOptIn() {
        if (remoteConfig.isChromecastEnabled()) listener?.onOptInChanged(trackingEnabled)
    }
}
