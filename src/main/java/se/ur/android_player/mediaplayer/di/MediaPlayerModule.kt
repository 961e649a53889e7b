/*
 * Wires the media player's Koin dependencies. Every get() is resolved by type when an instance is
 * first needed, so the order of the definitions does not matter. The HLS source factory builds its
 * own HTTP stack with a custom User-Agent. MediaPlayerManager is a shared instance that gets its
 * tracker listener when it is built. The cast session manager is also shared and sets up its cast
 * context once, when it is created. The file-level annotation lets the whole file use Media3 APIs
 * marked unstable.
 */
@file:UnstableApi

package se.ur.android_player.mediaplayer.di

import air.se.urplay.android_player.R
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import se.ur.android_player.data.datasource.PlayerLanguagesDataSource
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.mediaplayer.chromecast.CastContextProvider
import se.ur.android_player.mediaplayer.chromecast.ChromeCastSessionManager
import se.ur.android_player.mediaplayer.data.provider.preferences.PlayerLanguagesPreferences
import se.ur.android_player.mediaplayer.player.local.AudioFocusHandler
import se.ur.android_player.mediaplayer.player.local.AudioFocusHandler26
import se.ur.android_player.mediaplayer.ui.MediaPlayerViewModel
import se.ur.android_player.mediaplayer.tracking.MediaPlayerTracker
import se.ur.android_player.mediaplayer.utils.ContinuePlayingTimerHandler
import se.ur.android_player.mediaplayer.utils.MediaSourceListBuilder
import se.ur.android_player.mediaplayer.utils.PlayListBuilder
import se.ur.android_player.mediaplayer.utils.PlayNextCountdown
import se.ur.android_player.mediaplayer.utils.PrepareStreamHandler
import se.ur.android_player.mediaplayer.utils.ProgressUpdateHandler

val mediaPlayerModule = module {

    // A factory builds a new instance on every lookup, while a single is built once and shared.
    // Only HlsMediaSource.Factory, CastContextProvider and PlayerLanguagesPreferences are
    // factories here.
    factory<HlsMediaSource.Factory> {
        val context = androidContext()

        // Get dynamic User-Agent string
        val userAgent = buildString {
            // The result reads "<user_agent>/<versionName> (Linux;Android <release>)
            // AndroidXMedia3/1.4.1". For example, versionName "1.2" on release "14" gives
            // "<user_agent>/1.2 (Linux;Android 14) AndroidXMedia3/1.4.1".
            append(context.getString(R.string.user_agent))
            append("/")

            // App version
            try {
                // Looking up the app's own package can still throw NameNotFoundException, so a "?"
                // takes the version's place rather than failing the whole definition.
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                append(packageInfo.versionName)
            } catch (e: PackageManager.NameNotFoundException) {
                append("?")
            }

            append(" (Linux;")
            append("Android ${Build.VERSION.RELEASE})")

            append(" AndroidXMedia3/1.4.1")
        }

        val httpDataSourceFactory = DefaultHttpDataSource.Factory().apply {
            setUserAgent(userAgent)
            // Without this, DefaultHttpDataSource does not follow a redirect that switches
            // protocol, such as http to https.
            setAllowCrossProtocolRedirects(true)
        }

        // DefaultDataSource routes http(s) URIs to the User-Agent-carrying factory and handles
        // other schemes itself.
        HlsMediaSource.Factory(DefaultDataSource.Factory(context, httpDataSourceFactory))
    }
    // This is a single, so the builder keeps the one HlsMediaSource.Factory it got at creation,
    // even though that type is a factory definition.
    single { MediaSourceListBuilder(handler = get(), hlsMediaSourceFactory = get()) }
    single { PlayListBuilder(productRepository = get()) }
    single { PrepareStreamHandler(api = get(), chaptersDataSource = get()) }
    single { ContinuePlayingTimerHandler(settingsRepository = get(), handler = get()) }
    single { PlayNextCountdown() }
    single { ProgressUpdateHandler(userRepository = get(), childWorldRepository = get()) }
    factory { CastContextProvider() }
    single {
        // initializeCastContext runs only once, because the manager is built once and then shared.
        ChromeCastSessionManager(castContextProvider = get()).apply {
            initializeCastContext(androidContext())
        }
    }
    single {
        MediaPlayerManager(
            context = androidContext(),
            languagesDataSource = get(),
            preferences = get(),
            mediaSourceListBuilder = get(),
            continuePlayingTimer = get(),
            playNextCountdown = get(),
            prepareStreamHandler = get(),
            progressUpdateHandler = get(),
            playListBuilder = get(),
            userRepository = get(),
            productRepository = get(),
            chromeCastSessionManager = get(),
        ).apply {
            // The tracker is attached at creation, so every user of this shared manager gets
            // tracking. It receives the manager itself through this.
            addListener(
                MediaPlayerTracker(
                    mediaPlayerManager = this,
                    playerTracker = get(),
                    userRepository = get(),
                )
            )
        }
    }
    // One AudioManager system service is shared by the audio focus handler.
    single { androidContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    // Requests for the AudioFocusHandler interface are answered with AudioFocusHandler26.
    single<AudioFocusHandler> { AudioFocusHandler26(audioManager = get(), mediaPlayerManager = get()) }
    // Each constructor parameter of the view model is filled with get().
    viewModelOf(::MediaPlayerViewModel)
    // Lookups of PlayerLanguagesDataSource get a new PlayerLanguagesPreferences each time.
    factoryOf(::PlayerLanguagesPreferences) { bind<PlayerLanguagesDataSource>() }

}
