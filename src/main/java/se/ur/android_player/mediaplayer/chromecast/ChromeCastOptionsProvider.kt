/*
 * Builds the CastOptions the Cast framework asks for. The receiver app id comes from the
 * SettingsRepository registered in Koin, and both the media notification and the expanded
 * controller open ChromeCastControllerActivity.
 */
package se.ur.android_player.mediaplayer.chromecast

import android.content.Context

import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

import org.koin.core.context.GlobalContext

import se.ur.android_player.domain.repository.SettingsRepository

/**
 * Provides the Cast options used by the app.
 */
class ChromeCastOptionsProvider : OptionsProvider {

    /**
     * Lazy, so the Koin lookup happens only when getCastOptions first reads castAppId. That lookup
     * throws if Koin has not been started by then.
     */
    private val settingsRepository: SettingsRepository by lazy { resolveSettingsRepository() }

    companion object {
        private inline fun resolveSettingsRepository(): SettingsRepository =
            GlobalContext.get().get<SettingsRepository>()
    }

    override fun getCastOptions(appContext: Context): CastOptions {
        val notificationOptions = NotificationOptions.Builder()
            .setTargetActivityClassName(ChromeCastControllerActivity::class.java.name)
            .build()

        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(ChromeCastControllerActivity::class.java.name)
            .build()

        // Saved sessions are resumed and the reconnection service is on, so an interrupted cast
        // session can be picked up again.
        return CastOptions.Builder()
            .setReceiverApplicationId(settingsRepository.castAppId)
            .setResumeSavedSession(true)
            .setEnableReconnectionService(true)
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * Null adds no session providers beyond the default Cast one.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }
}
