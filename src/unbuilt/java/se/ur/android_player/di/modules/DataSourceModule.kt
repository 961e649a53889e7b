package se.ur.android_player.di.modules

import org.koin.core.module.Module
import org.koin.dsl.module
import se.ur.android_player.api.service.AnnouncementsNetworkService
import se.ur.android_player.api.service.CategoryNetworkService
import se.ur.android_player.api.service.ChaptersNetworkService
import se.ur.android_player.api.service.ContinuePlayingNetworkService
import se.ur.android_player.api.service.SearchNetworkService
import se.ur.android_player.api.service.StartPageNetworkService
import se.ur.android_player.api.typeadapter.parser.AgeGroupItemsJsonParser
import se.ur.android_player.data.provider.advertising.AdvertisingIdDataSource
import se.ur.android_player.data.provider.cache.CategoryCache
import se.ur.android_player.data.provider.cache.ProductCache
import se.ur.android_player.data.provider.cache.SubjectTreeCache
import se.ur.android_player.data.provider.cache.TranslationsCache
import se.ur.android_player.data.provider.network.SearchUrlBuilder
import se.ur.android_player.data.provider.preferences.AnnouncementPreferences
import se.ur.android_player.data.provider.preferences.LaunchPreferences
import se.ur.android_player.data.provider.preferences.ProfilePreferences
import se.ur.android_player.data.provider.preferences.SharedPrefsDataSource
import se.ur.android_player.database.RoomSearchHistoryDataSource
import se.ur.android_player.database.RoomSurveyDisposalDataSource
import se.ur.android_player.database.RoomUserDataSource
import se.ur.android_player.mediaplayer.data.provider.Media3VttParser

/**
 * Koin module for data source implementations
 *
 * Contains the factory and singleton definitions for data source layer components.
 * Data sources handle raw data retrieval from APIs, SharedPreferences, and database.
 */
val dataSourceModule: Module = module {
    // SharedPreferences data source
    factory { SharedPrefsDataSource(get()) }

    // Room database data sources
    factory { RoomUserDataSource(get(), get(), get()) }
    // A factory builds a new instance on every get(), so its fields never carry over between
    // injections.
    factory { RoomSearchHistoryDataSource(get()) }
    single { RoomSurveyDisposalDataSource(get()) }

    // Network service
    single { ContinuePlayingNetworkService(get()) }

    // Utilities and preferences
    factory { SearchUrlBuilder() }
    factory { LaunchPreferences(get()) }
    factory { AdvertisingIdDataSource(get(), get()) }
    // A single lives as long as the Koin container, so any state it holds is shared by every class
    // that injects it.
    single { ProfilePreferences(get(), get()) }
    single { AnnouncementPreferences(get()) }

    // In-memory caches
    single { CategoryCache() }
    // Caches are single so every consumer shares the same in-memory data; as factory, each get()
    // would return a new, empty cache.
    single { SubjectTreeCache() }
    single { TranslationsCache() }
    single { ProductCache() }

    // Network services for API repositories
    factory { CategoryNetworkService(get()) }

    factory { SearchNetworkService(get(), get(), get()) }

    factory { AnnouncementsNetworkService(get()) }

    factory { ChaptersNetworkService(get(), get()) }

    // Media3VttParser for chapter parsing
    factory { Media3VttParser() }

    // Each get() is resolved by type when the instance is created, not when the module loads, so a
    // missing definition fails only at first injection.
    factory { StartPageNetworkService(get(), get(), get(), get()) }

    // Age group items json parser
    factory { AgeGroupItemsJsonParser(get()) }
}
