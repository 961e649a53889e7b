@file:UnstableApi

package se.ur.android_player.mediaplayer.di

import androidx.media3.common.util.UnstableApi
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import se.ur.android_player.data.datasource.PlayerLanguagesDataSource
import se.ur.android_player.mediaplayer.data.provider.preferences.PlayerLanguagesPreferences
import se.ur.android_player.mediaplayer.ui.MediaPlayerViewModel

val mediaPlayerModule = module {

    // factoryOf gives a fresh instance per injection; Context and SharedPreferences must be
    // resolvable from the Koin graph.
    factoryOf(::PlayerLanguagesPreferences) { bind<PlayerLanguagesDataSource>() }
    viewModelOf(::MediaPlayerViewModel)

}
