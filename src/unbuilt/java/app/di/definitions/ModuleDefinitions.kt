/*
 * Declares the app's Koin dependency graph through one function object, ModuleDefinitions, whose
 * integer index decides what a call does. Indices 0, 1, 20, 22, 23 and 25–28, plus every unlisted
 * index, treat the argument as a Koin Module and add included modules, factories, singletons or
 * view models to it. Indices 2–19, 21 and 24 treat the argument as a BeanDefinition and bind it to
 * one more interface type. The module-building branches pass new ModuleDefinitions instances with
 * binding indices as the options argument of factoryOf or singleOf, so a definition declared in
 * one branch gets its secondary type from another branch.
 */
package app.di.definitions

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import se.ur.android_player.R
import se.ur.android_player.api.di.apiNetworkModule
import se.ur.android_player.api.service.AnnouncementsNetworkService
import se.ur.android_player.api.service.CategoryNetworkService
import se.ur.android_player.api.service.ChaptersNetworkService
import se.ur.android_player.api.service.ContinuePlayingNetworkService
import se.ur.android_player.api.service.SearchNetworkService
import se.ur.android_player.api.service.StartPageNetworkService
import se.ur.android_player.api.service.SubjectTreeNetworkService
import se.ur.android_player.api.service.SurveyNetworkService
import se.ur.android_player.api.typeadapter.parser.AgeGroupItemsJsonParser
import se.ur.android_player.application.ThemeProvider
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
import se.ur.android_player.data.datasource.SubjectTreeLocalDataSource
import se.ur.android_player.data.datasource.SubjectTreeStorage
import se.ur.android_player.data.datasource.SurveyDataSource
import se.ur.android_player.data.datasource.SurveyDisposalDataSource
import se.ur.android_player.data.datasource.TranslationsDataSource
import se.ur.android_player.data.datasource.TranslationsLocalDataSource
import se.ur.android_player.data.datasource.TranslationsRemoteDataSource
import se.ur.android_player.data.datasource.TranslationsStorage
import se.ur.android_player.data.datasource.UserDataSource
import se.ur.android_player.data.parser.VttParser
import se.ur.android_player.data.provider.advertising.AdvertisingIdDataSource
import se.ur.android_player.data.provider.cache.CategoryCache
import se.ur.android_player.data.provider.cache.ProductCache
import se.ur.android_player.data.provider.cache.SubjectTreeCache
import se.ur.android_player.data.provider.cache.TranslationsCache
import se.ur.android_player.data.provider.network.NetworkUrlProvider
import se.ur.android_player.data.provider.network.SearchUrlBuilder
import se.ur.android_player.data.provider.network.picasso.PicassoImageLoader
import se.ur.android_player.data.provider.parser.ProductLinkParser
import se.ur.android_player.data.provider.preferences.AnnouncementPreferences
import se.ur.android_player.data.provider.preferences.LaunchPreferences
import se.ur.android_player.data.provider.preferences.ProfilePreferences
import se.ur.android_player.data.provider.preferences.SharedPrefsDataSource
import se.ur.android_player.database.RoomSearchHistoryDataSource
import se.ur.android_player.database.RoomSurveyDisposalDataSource
import se.ur.android_player.database.RoomUserDataSource
import se.ur.android_player.database.di.databaseModule
import se.ur.android_player.di.modules.dataSourceModule
import se.ur.android_player.di.modules.idlingResourceModule
import se.ur.android_player.di.modules.networkModule
import se.ur.android_player.di.modules.prefsModule
import se.ur.android_player.di.modules.repositoryModule
import se.ur.android_player.di.modules.features.ageGroupModule
import se.ur.android_player.di.modules.features.announcementModule
import se.ur.android_player.di.modules.features.browseModule
import se.ur.android_player.di.modules.features.categoryModule
import se.ur.android_player.di.modules.features.exploreModule
import se.ur.android_player.di.modules.features.mainModule
import se.ur.android_player.di.modules.features.myPageModule
import se.ur.android_player.di.modules.features.productDetailsModule
import se.ur.android_player.di.modules.features.productListingModule
import se.ur.android_player.di.modules.features.profileSelectionModule
import se.ur.android_player.di.modules.features.searchModule
import se.ur.android_player.di.modules.features.settingsModule
import se.ur.android_player.di.modules.features.startPageModule
import se.ur.android_player.di.modules.features.subjectListModule
import se.ur.android_player.di.modules.features.webViewModule
import se.ur.android_player.domain.repository.AnnouncementRepository
import se.ur.android_player.domain.repository.CategoryRepository
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.domain.repository.ChildWorldRepositoryImpl
import se.ur.android_player.domain.repository.ProductRepository
import se.ur.android_player.domain.repository.SearchRepository
import se.ur.android_player.domain.repository.SettingsRepository
import se.ur.android_player.domain.repository.StartPageRepository
import se.ur.android_player.domain.repository.SubjectTreeRepository
import se.ur.android_player.domain.repository.SurveyRepository
import se.ur.android_player.domain.repository.TranslationsRepository
import se.ur.android_player.domain.repository.UserDeviceRepository
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.loader.ImageLoader
import se.ur.android_player.mediaplayer.data.provider.Media3VttParser
import se.ur.android_player.mediaplayer.di.mediaPlayerModule
import se.ur.android_player.presentation.explore.search.FullSearchViewModel
import se.ur.android_player.presentation.explore.search.QuickSearchViewModel
import se.ur.android_player.presentation.explore.search.SearchHistoryViewModel
import se.ur.android_player.presentation.main.MainViewModel
import se.ur.android_player.presentation.mypage.MyPageViewModel
import se.ur.android_player.presentation.mypage.collection.MyPageCollectionViewModel
import se.ur.android_player.presentation.productcollection.PagedCollectionViewModel
import se.ur.android_player.presentation.productcollection.ProductListingViewModel
import se.ur.android_player.presentation.productdetails.ProductDetailsBuilder
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel
import se.ur.android_player.presentation.survey.SurveyViewModel
import se.ur.android_player.statistics.di.statisticsModule
import se.ur.android_player.util.network.NetworkConnectedLiveData
import se.ur.android_player.utils.dateformat.UiDateFormatter
import se.ur.android_player.utils.di.utilsModule

/**
 * Koin module declarations (applied to a [Module]) and definition options
 * (applied to a [BeanDefinition]), selected by [index].
 */
class ModuleDefinitions(
    val index: Int,
) : (Any?) -> Unit {
    /**
     * Dispatches purely on index, so the same instance always does the same thing. The argument
     * must match that index's branch: calling a binding index such as 4 with a Module, or index 0
     * with a BeanDefinition, fails the cast with a ClassCastException.
     */
    override fun invoke(it: Any?) {
        // Any index not listed, such as 29 or a negative number, falls into the else branch and is
        // treated as the search view-model module.
        when (index) {
            // The root module: loading this one also loads every module passed to includes, so the
            // application only needs to start Koin with this module.
            0 ->
                with(it as Module) {
                    // Koin merges all definitions from these modules into one graph. The order
                    // here does not decide lookup order, because dependencies are resolved by type
                    // and qualifier when an instance is first requested.
                    includes(
                        ageGroupModule,
                        announcementModule,
                        apiNetworkModule,
                        browseModule,
                        categoryModule,
                        databaseModule,
                        dataSourceModule,
                        exploreModule,
                        idlingResourceModule,
                        mainModule,
                        mediaPlayerModule,
                        myPageModule,
                        networkModule,
                        prefsModule,
                        productListingModule,
                        productDetailsModule,
                        profileSelectionModule,
                        repositoryModule,
                        searchModule,
                        settingsModule,
                        startPageModule,
                        subjectListModule,
                        statisticsModule,
                        utilsModule,
                        webViewModule,
                    )
                    // Needs a Context definition, normally registered with androidContext at
                    // startup; without it get<Context>() throws when Resources is first requested.
                    // As a factory, it reads context.resources again on each injection.
                    factory<Resources> {
                        get<Context>().resources
                    }
                    factory<Handler> {
                        // Bound to the main looper, so work posted through any injected Handler
                        // runs on the UI thread. Each injection gets a new Handler, but all of
                        // them share that looper.
                        Handler(Looper.getMainLooper())
                    }
                    factoryOf(::ThemeProvider)
                }
            // Data-source module. Most entries register a concrete class and attach a
            // ModuleDefinitions binding index. For example, index 4 on RoomUserDataSource lets
            // callers ask for UserDataSource and receive a new RoomUserDataSource each time.
            1 ->
                with(it as Module) {
                    // A single: every consumer of RemoteConfigDataSource shares one instance,
                    // created on first request.
                    single<RemoteConfigDataSource> { RemoteConfigDataSource(get()) }
                    factoryOf(::RoomUserDataSource, ModuleDefinitions(4))
                    factoryOf(::RoomSearchHistoryDataSource, ModuleDefinitions(9))
                    factoryOf(::StartPageNetworkService, ModuleDefinitions(10))
                    factoryOf(::AnnouncementsNetworkService, ModuleDefinitions(11))
                    // AnnouncementPreferences is a single bound to AnnouncementDisposalDataSource
                    // through option 12, so both types resolve to the same object.
                    singleOf(::AnnouncementPreferences, ModuleDefinitions(12))
                    singleOf(::ProductCache)
                    factoryOf(::CategoryNetworkService, ModuleDefinitions(13))
                    singleOf(::CategoryCache, ModuleDefinitions(14))
                    factoryOf(::SearchUrlBuilder)
                    factoryOf(::SearchNetworkService, ModuleDefinitions(15))
                    singleOf(::SubjectTreeCache, ModuleDefinitions(16))
                    // Two SubjectTreeDataSource definitions exist, so callers must pick one with
                    // named("remote") or named("local"); an unqualified
                    // get<SubjectTreeDataSource>() finds neither. The remote one is a factory and
                    // is rebuilt per injection, while the local one is shared.
                    factory<SubjectTreeDataSource>(named("remote")) { SubjectTreeNetworkService(get()) }
                    single<SubjectTreeDataSource>(named("local")) { SubjectTreeLocalDataSource(get()) }
                    singleOf(::TranslationsCache, ModuleDefinitions(17))
                    // The same qualifier pattern as the subject tree. Here both the local and the
                    // remote TranslationsDataSource are singles.
                    single<TranslationsDataSource>(named("local")) { TranslationsLocalDataSource(get()) }
                    single<TranslationsDataSource>(named("remote")) { TranslationsRemoteDataSource(get()) }
                    singleOf(::ProfilePreferences, ModuleDefinitions(18))
                    singleOf(::RoomSurveyDisposalDataSource, ModuleDefinitions(19))
                    single<SurveyDataSource> { SurveyNetworkService(get()) }
                    // Each index from 2 to 19 is used exactly once in this branch, one binding per
                    // definition. Here the shared ContinuePlayingNetworkService also answers
                    // requests for ContinuePlayingDataSource.
                    singleOf(::ContinuePlayingNetworkService, ModuleDefinitions(2))
                    factoryOf(::AdvertisingIdDataSource, ModuleDefinitions(3))
                    factoryOf(::AgeGroupItemsJsonParser)
                    // Option 5 exposes Media3VttParser as VttParser, so code that depends only on
                    // VttParser receives this parser.
                    factoryOf(::Media3VttParser, ModuleDefinitions(5))
                    factoryOf(::ChaptersNetworkService, ModuleDefinitions(6))
                    factoryOf(::SharedPrefsDataSource, ModuleDefinitions(7))
                    factoryOf(::LaunchPreferences, ModuleDefinitions(8))
                }
            // Definition options: bind the definition to an additional type
            2 -> (it as BeanDefinition<*>).bind<ContinuePlayingDataSource>()
            // Each binding branch below adds exactly one secondary type to the definition it
            // receives and declares nothing new.
            3 -> (it as BeanDefinition<*>).bind<DeviceIdDataSource>()
            4 -> (it as BeanDefinition<*>).bind<UserDataSource>()
            5 -> (it as BeanDefinition<*>).bind<VttParser>()
            6 -> (it as BeanDefinition<*>).bind<ChaptersDataSource>()
            7 -> (it as BeanDefinition<*>).bind<SettingsDataSource>()
            8 -> (it as BeanDefinition<*>).bind<LaunchInfoDataSource>()
            9 -> (it as BeanDefinition<*>).bind<SearchHistoryDataSource>()
            10 -> (it as BeanDefinition<*>).bind<StartPageDataSource>()
            11 -> (it as BeanDefinition<*>).bind<AnnouncementsDataSource>()
            12 -> (it as BeanDefinition<*>).bind<AnnouncementDisposalDataSource>()
            13 -> (it as BeanDefinition<*>).bind<CategoryDataSource>()
            14 -> (it as BeanDefinition<*>).bind<CategoryStorage>()
            15 -> (it as BeanDefinition<*>).bind<SearchDataSource>()
            16 -> (it as BeanDefinition<*>).bind<SubjectTreeStorage>()
            17 -> (it as BeanDefinition<*>).bind<TranslationsStorage>()
            18 -> (it as BeanDefinition<*>).bind<ProfileSettingsDataSource>()
            19 -> (it as BeanDefinition<*>).bind<SurveyDisposalDataSource>()
            // Network module. NetworkUrlProvider, PicassoImageLoader and NetworkConnectedLiveData
            // are all singles, so each is built once per Koin start.
            20 ->
                with(it as Module) {
                    singleOf(::NetworkUrlProvider)
                    // The named("baseUrl") qualifier keeps this String apart from the
                    // sharedPreferencesName String in branch 22. A plain get<String>() would match
                    // neither definition. The value is read from resources once, because this is a
                    // single.
                    single<String>(named("baseUrl")) { get<Context>().resources.getString(R.string.ia_api_url) }
                    // Option 21 binds PicassoImageLoader to ImageLoader, so image loading is
                    // injected through the interface and shares one Picasso-backed instance.
                    singleOf(::PicassoImageLoader, ModuleDefinitions(21))
                    singleOf(::NetworkConnectedLiveData)
                }
            21 -> (it as BeanDefinition<*>).bind<ImageLoader>()
            // Preferences module. The SharedPreferences single asks for the sharedPreferencesName
            // String when it is first created, not when it is declared. That is why declaring the
            // name below it still works.
            22 ->
                with(it as Module) {
                    single<SharedPreferences> {
                        // MODE_PRIVATE limits the preferences file to this app. Because this is a
                        // single, the file is opened once and the same object is shared by
                        // everything that injects SharedPreferences.
                        get<Context>().getSharedPreferences(
                            get<String>(named("sharedPreferencesName")),
                            Context.MODE_PRIVATE,
                        )
                    }
                    single<SettingsRepository> { SettingsRepository(get()) }
                    single<String>(named("sharedPreferencesName")) {
                        get<Context>().resources.getString(R.string.shared_prefs_file_name)
                    }
                }
            // Repository module. Most repositories are singles, so state cached inside one is
            // shared across screens. CategoryRepository and SettingsRepository are registered here
            // with factoryOf, which builds a new instance per injection.
            23 ->
                with(it as Module) {
                    singleOf(::StartPageRepository)
                    singleOf(::AnnouncementRepository)
                    // Each get() infers its type from the matching ProductRepository constructor
                    // parameter, so the definitions for those parameter types must be registered
                    // in one of the included modules.
                    single<ProductRepository> { ProductRepository(get(), get()) }
                    single<UserRepository> { UserRepository(get(), get()) }
                    singleOf(::UserDeviceRepository)
                    singleOf(::SearchRepository)
                    single<SubjectTreeRepository> {
                        // The remote source is passed first and the local one second. Swapping the
                        // qualifiers would silently swap the two sources, because both have the
                        // same declared type.
                        SubjectTreeRepository(get(named("remote")), get(named("local")))
                    }
                    factoryOf(::CategoryRepository)
                    // Registered as the Impl class but bound to ChildWorldRepository through
                    // option 24. Consumers that depend on the interface share this single
                    // instance.
                    singleOf(::ChildWorldRepositoryImpl, ModuleDefinitions(24))
                    single<TranslationsRepository> {
                        // Uses the same remote-then-local argument order and the same qualifier
                        // lookup as SubjectTreeRepository.
                        TranslationsRepository(get(named("remote")), get(named("local")))
                    }
                    singleOf(::SurveyRepository)
                    factoryOf(::SettingsRepository)
                }
            24 -> (it as BeanDefinition<*>).bind<ChildWorldRepository>()
            25 ->
                with(it as Module) {
                    // viewModelOf resolves every constructor parameter from the graph, so each
                    // dependency of these view models must be defined somewhere in the included
                    // modules.
                    viewModelOf(::MainViewModel)
                    viewModelOf(::SurveyViewModel)
                }
            26 ->
                with(it as Module) {
                    viewModelOf(::MyPageViewModel)
                    // The argument comes from runtime parameters, not from the graph. The caller
                    // must supply it with parametersOf when requesting the view model, or
                    // param.get() fails. androidContext() likewise requires the Android context to
                    // have been registered at startup.
                    viewModel { param ->
                        MyPageCollectionViewModel(
                            context = androidContext(),
                            handler = get(),
                            searchUseCase = get(),
                            productRepository = get(),
                            settingsRepository = get(),
                            userRepository = get(),
                            argument = param.get(),
                        )
                    }
                }
            27 ->
                with(it as Module) {
                    // Both listing view models are built by constructor injection with no runtime
                    // parameters.
                    viewModelOf(::ProductListingViewModel)
                    viewModelOf(::PagedCollectionViewModel)
                }
            28 ->
                with(it as Module) {
                    // Helpers for product details. UiDateFormatter and ProductDetailsBuilder are
                    // shared singles, while ProductLinkParser and ProductDetailsStringBuilder are
                    // rebuilt per injection.
                    factoryOf(::ProductLinkParser)
                    singleOf(::UiDateFormatter)
                    factoryOf(::ProductDetailsStringBuilder)
                    singleOf(::ProductDetailsBuilder)
                    // The first constructor argument comes from the caller's parametersOf values
                    // and the second from the graph. Requesting this view model without a
                    // parameter throws.
                    viewModel { param -> ProductDetailsViewModel(param.get(), get()) }
                }
            else ->
                with(it as Module) {
                    // Reached by the else branch. The three search view models each get a
                    // view-model-scoped instance with dependencies resolved by constructor
                    // injection.
                    viewModelOf(::QuickSearchViewModel)
                    viewModelOf(::FullSearchViewModel)
                    viewModelOf(::SearchHistoryViewModel)
                }
        }
    }
}
