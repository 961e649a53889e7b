/*
 * Builds the Koin module that supplies the data layer: Room-backed stores, network services,
 * SharedPreferences wrappers, in-memory caches and parsers. Most definitions bind a concrete class
 * to the data-source interface that consumers inject. A factory definition gives every injection a
 * new instance, while a single definition creates one lazily and then shares it. The subject tree
 * and translation interfaces each have two implementations, so callers must ask for the "local" or
 * "remote" qualifier. The Firebase SDK is imported under an alias because the app's own wrapper is
 * also called FirebaseRemoteConfig.
 */
package se.ur.android_player.di.modules

import org.koin.core.module.Module
import org.koin.dsl.module
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as FirebaseRemoteConfigSdk
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import se.ur.android_player.api.service.SubjectTreeNetworkService
import se.ur.android_player.api.service.TranslationsNetworkService
import se.ur.android_player.api.typeadapter.parser.SurveyJsonParser
import se.ur.android_player.data.datasource.AnnouncementDisposalDataSource
import se.ur.android_player.data.datasource.AnnouncementsDataSource
import se.ur.android_player.data.datasource.CategoryDataSource
import se.ur.android_player.data.datasource.CategoryStorage
import se.ur.android_player.data.datasource.ChaptersDataSource
import se.ur.android_player.data.datasource.ContinuePlayingDataSource
import se.ur.android_player.data.datasource.DeviceIdDataSource
import se.ur.android_player.data.datasource.LaunchInfoDataSource
import se.ur.android_player.data.datasource.ProfileSettingsDataSource
import se.ur.android_player.data.datasource.RemoteConfigDataSource
import se.ur.android_player.data.datasource.SearchDataSource
import se.ur.android_player.data.datasource.SearchHistoryDataSource
import se.ur.android_player.data.datasource.SettingsDataSource
import se.ur.android_player.data.datasource.StartPageDataSource
import se.ur.android_player.data.datasource.SubjectTreeDataSource
import se.ur.android_player.data.datasource.SubjectTreeStorage
import se.ur.android_player.data.datasource.SurveyDataSource
import se.ur.android_player.data.datasource.SurveyDisposalDataSource
import se.ur.android_player.data.datasource.TranslationsDataSource
import se.ur.android_player.data.datasource.TranslationsStorage
import se.ur.android_player.data.datasource.UserDataSource
import se.ur.android_player.data.parser.VttParser
import se.ur.android_player.data.provider.remoteconfig.FirebaseRemoteConfig
import se.ur.android_player.data.provider.remoteconfig.RemoteConfigSurveyDataSource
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
    // Remote config: defaults are registered before the fetch, so keys the server lacks still have
    // values; fetched values (at most every 12 hours) are activated only after a successful fetch.
    single<RemoteConfigDataSource> {
        // The defaults call and the fetch are started here but never awaited, so this definition
        // returns at once. Until defaults are set or a fetch is activated, reads can see the SDK's
        // own fallback values or earlier activated values.
        FirebaseRemoteConfigSdk.getInstance().setDefaultsAsync(
            mapOf(
                "android_toggle_nielsen_tracking_with_opt_out_hack" to true,
                "main_toggle_peach_collector" to true,
                "android_toggle_profile_selection_on_startup" to true,
                "show_start_page_categories" to false
            )
        )
        // A fetch with a 43200-second minimum interval can be served from a recent fetch instead
        // of the network. When the fetch fails, activate is not called and the previously
        // activated values stay in place.
        FirebaseRemoteConfigSdk.getInstance().fetch(43200L)
            .onSuccessTask { FirebaseRemoteConfigSdk.getInstance().activate() }
        // Because this is a single, the defaults, fetch and activate calls run only once per
        // container, when the data source is first resolved.
        FirebaseRemoteConfig()
    }
    // Each definition is also bound to the data-source interface its users ask for.
    factoryOf(::RoomUserDataSource) { bind<UserDataSource>() }
    // Factory definitions like this build a new instance for every injection.
    factoryOf(::RoomSearchHistoryDataSource) { bind<SearchHistoryDataSource>() }
    factoryOf(::StartPageNetworkService) { bind<StartPageDataSource>() }
    factoryOf(::AnnouncementsNetworkService) { bind<AnnouncementsDataSource>() }
    // A single instance, so every consumer reads and records announcement disposals through one
    // shared object.
    singleOf(::AnnouncementPreferences) { bind<AnnouncementDisposalDataSource>() }
    // Caches are single so every consumer shares the same in-memory data.
    singleOf(::ProductCache)
    // The network service is a factory, but the category cache it works with is a single.
    factoryOf(::CategoryNetworkService) { bind<CategoryDataSource>() }
    singleOf(::CategoryCache) { bind<CategoryStorage>() }
    // Registered under its concrete type only, so consumers must ask for the class itself rather
    // than an interface.
    factoryOf(::SearchUrlBuilder)
    factoryOf(::SearchNetworkService) { bind<SearchDataSource>() }
    singleOf(::SubjectTreeCache) { bind<SubjectTreeStorage>() }
    // Two subject tree sources told apart by qualifier: the cache ("local") and the API ("remote"),
    // which fills the cache.
    single<SubjectTreeDataSource>(named("local")) { get<SubjectTreeStorage>() }
    // Unlike the cache-backed "local" source, the "remote" source is a factory: each lookup builds
    // a new service, with both constructor arguments resolved from the container by type.
    factory<SubjectTreeDataSource>(named("remote")) { SubjectTreeNetworkService(get(), get()) }
    singleOf(::TranslationsCache) { bind<TranslationsStorage>() }
    // This returns the same TranslationsCache instance that is bound as TranslationsStorage, so
    // writes through either interface show up in both.
    single<TranslationsDataSource>(named("local")) { get<TranslationsStorage>() }
    // Unlike the remote subject tree source, the remote translations service is a single and is
    // shared.
    single<TranslationsDataSource>(named("remote")) { TranslationsNetworkService(get(), get()) }
    singleOf(::ProfilePreferences) { bind<ProfileSettingsDataSource>() }
    singleOf(::RoomSurveyDisposalDataSource) { bind<SurveyDisposalDataSource>() }
    // The survey JSON parser is constructed directly rather than resolved from the container.
    // Since this is a single, that one parser lives as long as the data source.
    single<SurveyDataSource> { RemoteConfigSurveyDataSource(get(), SurveyJsonParser()) }
    // A single, unlike the other network services in this module, which are factories.
    singleOf(::ContinuePlayingNetworkService) { bind<ContinuePlayingDataSource>() }
    factoryOf(::AdvertisingIdDataSource) { bind<DeviceIdDataSource>() }
    // Like SearchUrlBuilder, this is resolvable only by its concrete class.
    factoryOf(::AgeGroupItemsJsonParser)
    factoryOf(::Media3VttParser) { bind<VttParser>() }
    factoryOf(::ChaptersNetworkService) { bind<ChaptersDataSource>() }
    factoryOf(::SharedPrefsDataSource) { bind<SettingsDataSource>() }
    factoryOf(::LaunchPreferences) { bind<LaunchInfoDataSource>() }
}
