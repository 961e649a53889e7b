/*
 * Builds the objects behind a set of Koin definitions, choosing which one by the integer fixed at
 * construction. Koin calls the dispatcher with the resolving Scope and the caller's
 * ParametersHolder, and each branch casts them, pulls its dependencies from the scope and returns
 * a new object. Most branches ignore the parameters. Only the view-model branches read positional
 * arguments, so callers must pass them with parametersOf in the order those branches expect. The
 * dispatcher keeps no state besides its index, so whether an object is shared depends on how each
 * definition is registered.
 */
package app.di.definitions

import air.se.urplay.android_player.R
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import se.ur.android_player.api.ApiRestService
import se.ur.android_player.api.MediaApi
import se.ur.android_player.api.service.ProductNetworkService
import se.ur.android_player.api.service.SubjectTreeNetworkService
import se.ur.android_player.api.service.TranslationsNetworkService
import se.ur.android_player.api.typeadapter.parser.SurveyJsonParser
import se.ur.android_player.data.datasource.ChaptersDataSource
import se.ur.android_player.data.datasource.PlayerLanguagesDataSource
import se.ur.android_player.data.datasource.ProfileSettingsDataSource
import se.ur.android_player.data.datasource.RemoteConfigDataSource
import se.ur.android_player.data.datasource.SearchDataSource
import se.ur.android_player.data.datasource.SearchHistoryDataSource
import se.ur.android_player.data.datasource.SettingsDataSource
import se.ur.android_player.data.datasource.SubjectTreeDataSource
import se.ur.android_player.data.datasource.SubjectTreeStorage
import se.ur.android_player.data.datasource.TranslationsDataSource
import se.ur.android_player.data.datasource.TranslationsStorage
import se.ur.android_player.data.datasource.UserDataSource
import se.ur.android_player.data.provider.cache.ProductCache
import se.ur.android_player.data.provider.network.NetworkUrlProvider
import se.ur.android_player.data.provider.parser.ProductLinkParser
import se.ur.android_player.data.provider.remoteconfig.FirebaseRemoteConfig
import se.ur.android_player.data.provider.remoteconfig.RemoteConfigSurveyDataSource
import se.ur.android_player.domain.configuration.SettingKey
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.domain.repository.ProductRepository
import se.ur.android_player.domain.repository.ProductRepositoryImpl
import se.ur.android_player.domain.repository.SettingsRepository
import se.ur.android_player.domain.repository.SubjectTreeRepository
import se.ur.android_player.domain.repository.TranslationsRepository
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.domain.repository.UserRepositoryImpl
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.mediaplayer.chromecast.CastContextProvider
import se.ur.android_player.mediaplayer.chromecast.ChromeCastSessionManager
import se.ur.android_player.mediaplayer.player.local.AudioFocusHandler26
import se.ur.android_player.mediaplayer.tracking.MediaPlayerTracker
import se.ur.android_player.mediaplayer.utils.ContinuePlayingTimerHandler
import se.ur.android_player.mediaplayer.utils.MediaSourceListBuilder
import se.ur.android_player.mediaplayer.utils.PlayListBuilder
import se.ur.android_player.mediaplayer.utils.PlayNextCountdown
import se.ur.android_player.mediaplayer.utils.PrepareStreamHandler
import se.ur.android_player.mediaplayer.utils.ProgressUpdateHandler
import se.ur.android_player.presentation.mypage.collection.CollectionType
import se.ur.android_player.presentation.mypage.collection.MyPageCollectionViewModel
import se.ur.android_player.presentation.productdetails.ProductDetailsBuilder
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModelImpl
import se.ur.android_player.statistics.interfaces.PlayerTracker
import se.ur.android_player.statistics.managers.MyPageTrackingManager
import se.ur.android_player.statistics.managers.ProductDetailsTrackingManager
import se.ur.android_player.test.espresso.IdlingResource
import se.ur.android_player.test.espresso.IdlingResourceProductionMock

/**
 * The index never changes after construction and picks the branch on every call. Any value outside
 * 0 to 28, negatives included, falls through to the last branch and yields a
 * ContinuePlayingTimerHandler.
 */
class KoinDefinitionDispatcher(val index: Int) : (Any?, Any?) -> Any? {
    /**
     * Each branch first casts p1 to Scope and p2 to ParametersHolder, so a call with other
     * argument types throws ClassCastException before any dependency is resolved.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (index) {
        0 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            scope.androidContext().resources
        }
        1 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            // Bound to the main looper, so anything posted through this Handler runs on the UI
            // thread. MediaSourceListBuilder and ContinuePlayingTimerHandler below both resolve a
            // Handler from the scope.
            Handler(Looper.getMainLooper())
        }
        2 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            // The returned wrapper is created first, but the defaults, fetch and activation below
            // all act on the Firebase SDK singleton, not on this object.
            val remoteConfig = FirebaseRemoteConfig()
            // These defaults answer reads until a fetched config has been activated.
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                mapOf(
                    "android_toggle_nielsen_tracking_with_opt_out_hack" to true,
                    "main_toggle_peach_collector" to true,
                    "android_toggle_profile_selection_on_startup" to true,
                    "show_start_page_categories" to false
                )
            )
            // Fetch at most every 12 hours, then activate the fetched values
            val activateTask = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
                .fetch(43200L)
                .onSuccessTask {
                    // activate runs only after fetch succeeds; a failed fetch skips activation and
                    // goes straight to the failure listener.
                    com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().activate()
                }
            // The Boolean logged here is the result of activate, reporting whether fetched values
            // were newly activated.
            activateTask.addOnSuccessListener { Log.d("FirebaseRemoteConfig", "Remote config activated: $it") }
            activateTask.addOnFailureListener { Log.e("FirebaseRemoteConfig", "Remote config fetch failed", it) }
            // Returned at once while fetch and activation still run asynchronously, so reads made
            // right after creation can still see the defaults.
            remoteConfig
        }
        3 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            val apiRestService = scope.get<ApiRestService>()
            val subjectTreeStorage = scope.get<SubjectTreeStorage>()
            // The network service gets the storage too, so it can write fetched subject trees to
            // it.
            SubjectTreeNetworkService(apiRestService, subjectTreeStorage)
        }
        4 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            // Returns the scope's SubjectTreeStorage unchanged instead of building a new object.
            // Branch 5 does the same for TranslationsStorage.
            scope.get<SubjectTreeStorage>()
        }
        5 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            scope.get<TranslationsStorage>()
        }
        6 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            val apiRestService = scope.get<ApiRestService>()
            val translationsStorage = scope.get<TranslationsStorage>()
            TranslationsNetworkService(apiRestService, translationsStorage)
        }
        7 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            val remoteConfigDataSource = scope.get<RemoteConfigDataSource>()
            // A new SurveyJsonParser is made for each call rather than resolved from the scope.
            val jsonParser = SurveyJsonParser()
            RemoteConfigSurveyDataSource(remoteConfigDataSource, jsonParser)
        }
        8 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            // Returns the same object reference on every call; no new instance is made.
            IdlingResourceProductionMock
        }
        9 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            val urlProvider = scope.get<NetworkUrlProvider>()
            val settingKey = SettingKey.ACTIVATE_AUTOPLAY
            // The default is applied when "base_url" is absent.
            val baseUrl = urlProvider.preferences.getString("base_url", "https://android-api.player.example")
            // getString is seen from Kotlin as nullable, so the elvis repeats the same fallback
            // and the branch always yields a non-null String.
            baseUrl ?: "https://android-api.player.example"
        }
        10 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            val context = scope.androidContext()
            // The file name is the package name plus a suffix, e.g. package "a.b" opens
            // "a.b_preferences". MODE_PRIVATE keeps it readable only by this app.
            context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        }
        11 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            SettingsRepository(scope.get<SettingsDataSource>())
        }
        12 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            ""
        }
        13 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            // ProductCache is resolved twice, once for the repository and once for the inline
            // ProductNetworkService. The two share an instance only if ProductCache is registered
            // as a single.
            ProductRepositoryImpl(
                scope.get<ProductCache>(),
                ProductNetworkService(scope.get<ApiRestService>(), scope.get<ProductCache>()),
                scope.get<SearchDataSource>(),
                scope.get<UserRepository>()
            )
        }
        14 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            UserRepositoryImpl(
                scope.get<RemoteConfigDataSource>(),
                scope.get<UserDataSource>(),
                scope.get<ProfileSettingsDataSource>(),
                scope.get<SearchHistoryDataSource>()
            )
        }
        15 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            // The qualifiers pick two separate SubjectTreeDataSource definitions. Local is passed
            // first and remote second to match the constructor, so swapping the qualifiers would
            // swap their roles.
            SubjectTreeRepository(
                scope.get<SubjectTreeDataSource>(StringQualifier("local")),
                scope.get<SubjectTreeDataSource>(StringQualifier("remote"))
            )
        }
        16 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            // Same local-then-remote qualifier order as the subject tree repository, plus the
            // child world repository as a third argument.
            TranslationsRepository(
                scope.get<TranslationsDataSource>(StringQualifier("local")),
                scope.get<TranslationsDataSource>(StringQualifier("remote")),
                scope.get<ChildWorldRepository>()
            )
        }
        17 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            // The caller must pass a CollectionType as the first injection parameter. It decides
            // both the screen title and the collection the view model shows.
            val collectionType = params.elementAt<CollectionType>(0, CollectionType::class)
            val resources = scope.get<Resources>()
            // Ordinal 0 maps to the "saved" string and 1 to "history". Any other ordinal throws
            // NoWhenBranchMatchedException, so a new CollectionType constant needs its own branch
            // here.
            val screenName = when (collectionType.ordinal) {
                0 -> {
                    resources.getString(R.string.saved)
                }
                1 -> {
                    resources.getString(R.string.history)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // The screen name reaches MyPageTrackingManager through parametersOf, so that
            // definition receives the localized title chosen above.
            MyPageCollectionViewModel(
                collectionType,
                scope.get<UserRepository>(),
                scope.get<ProductRepository>(),
                scope.get<NetworkUrlProvider>(),
                scope.get<MyPageTrackingManager> { parametersOf(screenName) },
                scope.get<IdlingResource>(),
                scope.get<Resources>()
            )
        }
        18 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            // Positional parameters are read in this order: product identifier at 0, deeplink flag
            // at 1, product Uri at 2. Callers must supply all three in that order.
            val productIdentifier = params.elementAt<ProductIdentifier>(0, ProductIdentifier::class)
            val isDeeplink = params.elementAt<Boolean>(1, Boolean::class)
            val productUrl = params.elementAt<Uri>(2, Uri::class)
            val savedStateHandle = scope.get<SavedStateHandle>()
            val productRepository = scope.get<ProductRepository>()
            val userRepository = scope.get<UserRepository>()
            val productDetailsBuilder = scope.get<ProductDetailsBuilder>()
            val translationsRepository = scope.get<TranslationsRepository>()
            val subjectTreeRepository = scope.get<SubjectTreeRepository>()
            val networkUrlProvider = scope.get<NetworkUrlProvider>()
            val resources = scope.get<Resources>()
            val productDetailsTrackingManager = scope.get<ProductDetailsTrackingManager>()
            val productDetailsStringBuilder = scope.get<ProductDetailsStringBuilder>()
            val mediaPlayerManager = scope.get<MediaPlayerManager>()
            val childWorldRepository = scope.get<ChildWorldRepository>()
            val idlingResource = scope.get<IdlingResource>()
            val productLinkParser = scope.get<ProductLinkParser>()
            // Arguments follow the constructor's parameter order exactly, so reordering the locals
            // above changes nothing, but reordering this call would mismatch same-typed parameters
            // only if the types allowed it.
            ProductDetailsViewModelImpl(
                savedStateHandle,
                productIdentifier,
                isDeeplink,
                productUrl,
                productRepository,
                userRepository,
                productDetailsBuilder,
                translationsRepository,
                subjectTreeRepository,
                networkUrlProvider,
                resources,
                productDetailsTrackingManager,
                productDetailsStringBuilder,
                mediaPlayerManager,
                childWorldRepository,
                idlingResource,
                productLinkParser
            )
        }
        19 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            ProgressUpdateHandler(scope.get<UserRepository>(), scope.get<ChildWorldRepository>())
        }
        20 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            CastContextProvider()
        }
        21 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            val castContextProvider = scope.get<CastContextProvider>()
            // initializeCastContext runs with the Android context inside apply, so every consumer
            // receives a session manager whose cast context is already set up.
            ChromeCastSessionManager(castContextProvider).apply {
                initializeCastContext(scope.androidContext())
            }
        }
        22 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            // Resolving the manager also resolves ChromeCastSessionManager, so building the player
            // triggers cast context initialization as a side effect.
            MediaPlayerManager(
                scope.androidContext(),
                scope.get<PlayerLanguagesDataSource>(),
                scope.get<SharedPreferences>(),
                scope.get<MediaSourceListBuilder>(),
                scope.get<ContinuePlayingTimerHandler>(),
                scope.get<PlayNextCountdown>(),
                scope.get<PrepareStreamHandler>(),
                scope.get<ProgressUpdateHandler>(),
                scope.get<PlayListBuilder>(),
                scope.get<UserRepository>(),
                scope.get<ProductRepository>(),
                scope.get<ChromeCastSessionManager>()
            ).apply {
                // The tracker gets the manager itself through this and is attached before the
                // manager is handed out, so it sees every event from the first use.
                addListener(
                    MediaPlayerTracker(
                        this,
                        scope.get<PlayerTracker>(),
                        scope.get<UserRepository>()
                    )
                )
            }
        }
        23 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            val context = scope.androidContext()

            // Get dynamic User-Agent string
            val userAgent = buildString {
                append(context.getString(R.string.user_agent))
                append("/")

                // App version
                try {
                    val packageInfo =
                        context.packageManager.getPackageInfo(context.packageName, 0)
                    // versionName may be null, in which case the StringBuilder appends the text
                    // "null".
                    append(packageInfo.versionName)
                } catch (e: PackageManager.NameNotFoundException) {
                    // If the package lookup fails, "?" takes the place of the version so the agent
                    // string keeps its shape.
                    append("?")
                }

                append(" (Linux;")
                append("Android ${Build.VERSION.RELEASE})")

                append(" AndroidXMedia3/1.4.1")
            }

            val httpDataSourceFactory =
                DefaultHttpDataSource.Factory().apply {
                    setUserAgent(userAgent)
                    // This lets http-to-https and https-to-http redirects be followed, which the
                    // HTTP data source refuses by default.
                    setAllowCrossProtocolRedirects(true)
                }

            val defaultDataSourceFactory =
                DefaultDataSource.Factory(context, httpDataSourceFactory)

            // MediaSourceListBuilder resolves this HlsMediaSource.Factory type from the scope, so
            // every HLS stream it builds uses the user agent above.
            HlsMediaSource.Factory(defaultDataSourceFactory)
        }
        24 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            // The cast assumes the system returns an AudioManager for AUDIO_SERVICE.
            scope.androidContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        25 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            // Resolving MediaPlayerManager here creates the player and its whole dependency chain
            // if that has not happened yet.
            AudioFocusHandler26(
                scope.get<AudioManager>(),
                scope.get<MediaPlayerManager>()
            )
        }
        26 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            MediaSourceListBuilder(
                scope.get<Handler>(),
                scope.get<HlsMediaSource.Factory>()
            )
        }
        27 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            PlayListBuilder(scope.get<ProductRepository>())
        }
        28 -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            PrepareStreamHandler(
                scope.get<MediaApi>(),
                scope.get<ChaptersDataSource>()
            )
        }
        else -> {
            val scope: Scope = p1 as Scope
            val params: ParametersHolder = p2 as ParametersHolder
            // Catch-all branch: reached for index 29 and any other value not matched above.
            ContinuePlayingTimerHandler(
                scope.get<SettingsRepository>(),
                scope.get<Handler>()
            )
        }
    }
}
