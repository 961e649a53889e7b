/*
 * Packs many small, unrelated callbacks into one Function1 class, and the index given to the
 * constructor picks which body runs on each call. Cases 0 to 3 and 12 fill Koin modules, and case
 * 4 is a definition option used by case 3. The remaining cases are ViewState predicates, getters
 * on errors, streamables, cast queue items and announcements, a navigation option, coroutine
 * dispatcher casts and a remote config completion handler. The caller must pass an argument of the
 * type the chosen case casts to, or the cast throws ClassCastException.
 */
package app.di.lambdas

import air.se.urplay.android_player.R
import android.media.AudioManager
import androidx.compose.ui.layout.Placeable
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.navigation.NavOptionsBuilder
import app.di.DefinitionDispatcher
import app.di.definitions.KoinDefinitionDispatcher
import coil.compose.AsyncImagePainter
import com.google.android.gms.cast.MediaQueueItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.DefinitionOptions
import org.koin.core.module.dsl.factoryOf
import se.ur.android_player.data.datasource.PlayerLanguagesDataSource
import se.ur.android_player.data.provider.remoteconfig.FirebaseRemoteConfig
import se.ur.android_player.database.entity.SavedItemEntity
import se.ur.android_player.database.entity.toDomain
import se.ur.android_player.domain.model.Announcement
import se.ur.android_player.domain.model.Error
import se.ur.android_player.domain.model.ErrorMessage
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.mediaplayer.chromecast.CastContextProvider
import se.ur.android_player.mediaplayer.chromecast.ChromeCastSessionManager
import se.ur.android_player.mediaplayer.chromecast.getProgramId
import se.ur.android_player.mediaplayer.data.provider.preferences.PlayerLanguagesPreferences
import se.ur.android_player.mediaplayer.model.Streamable
import se.ur.android_player.mediaplayer.player.local.AudioFocusHandler
import se.ur.android_player.mediaplayer.ui.MediaPlayerViewModel
import se.ur.android_player.mediaplayer.utils.ContinuePlayingTimerHandler
import se.ur.android_player.mediaplayer.utils.MediaSourceListBuilder
import se.ur.android_player.mediaplayer.utils.PlayListBuilder
import se.ur.android_player.mediaplayer.utils.PlayNextCountdown
import se.ur.android_player.mediaplayer.utils.PrepareStreamHandler
import se.ur.android_player.mediaplayer.utils.ProgressUpdateHandler
import se.ur.android_player.presentation.explore.browse.SubjectListViewModel
import se.ur.android_player.presentation.explore.browse.SubjectProductListingViewModel
import se.ur.android_player.presentation.settings.AppInfoViewModel
import se.ur.android_player.presentation.settings.SettingsViewModel
import se.ur.android_player.presentation.startpage.StartPageListBuilder
import se.ur.android_player.presentation.startpage.viewmodel.StartPageViewModel
import se.ur.android_player.presentation.viewstate.LoadState
import se.ur.android_player.presentation.viewstate.ViewState
import se.ur.android_player.statistics.firebase.FirebaseLogger
import se.ur.android_player.statistics.interfaces.ErrorAnalyticsTracker
import se.ur.android_player.statistics.interfaces.NielsenTracker
import se.ur.android_player.statistics.interfaces.PlayerAnalyticsTracker
import se.ur.android_player.statistics.interfaces.PlayerTracker
import se.ur.android_player.statistics.interfaces.RecommendationsTracker
import se.ur.android_player.statistics.interfaces.ScreenViewAnalyticsTracker
import se.ur.android_player.statistics.interfaces.UsageAnalyticsTracker
import se.ur.android_player.statistics.managers.AgeGroupTrackingManager
import se.ur.android_player.statistics.managers.CategoryStartPageTrackingManager
import se.ur.android_player.statistics.managers.MyPageTrackingManager
import se.ur.android_player.statistics.managers.ProductDetailsTrackingManager
import se.ur.android_player.statistics.managers.ProductListingTrackingManager
import se.ur.android_player.statistics.managers.SearchTrackingManager
import se.ur.android_player.statistics.managers.SettingsTrackingManager
import se.ur.android_player.statistics.managers.StartPageTrackingManager
import timber.log.Timber

/**
 * caseIndex is fixed at construction, so each instance always runs the same branch; an index
 * outside 0 to 28 falls through to the else branch.
 */
class KoinModuleLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * The unchecked casts to generic types like Definition<T> and DefinitionOptions<T> only check
     * the erased type at runtime, which is why this warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        // The branches return different kinds of value: Unit for module and option setup, Boolean
        // for state checks, and String, nullable domain objects or the argument itself for the
        // rest.
        return when (caseIndex) {
            0 -> {
                // settingsModule
                val module: Module = (obj as Module)
                // viewModelOf resolves the constructor parameters from the same Koin container
                // through the constructor reference, so each dependency of these view models must
                // be declared in some loaded module.
                module.viewModelOf(::SettingsViewModel)
                module.viewModelOf(::AppInfoViewModel)
                Unit
            }
            1 -> {
                // startPageModule
                val module: Module = (obj as Module)
                module.viewModelOf(::StartPageViewModel)
                // factoryOf makes Koin build a new StartPageListBuilder on every request instead
                // of sharing one instance.
                module.factoryOf(::StartPageListBuilder)
                Unit
            }
            2 -> {
                // subjectListModule
                val module: Module = (obj as Module)
                module.viewModelOf(::SubjectListViewModel)
                module.viewModelOf(::SubjectProductListingViewModel)
                Unit
            }
            3 -> {
                // mediaPlayerModule
                val module: Module = (obj as Module)
                // factory gives a fresh instance on each resolution, while single keeps one per
                // Koin container; the integer handed to each dispatcher is cast to a Definition of
                // the bound type, and a mismatch between index and type only shows up when Koin
                // resolves that type.
                module.factory(definition = DefinitionDispatcher(23) as Definition<HlsMediaSource.Factory>)
                module.single(definition = DefinitionDispatcher(26) as Definition<MediaSourceListBuilder>)
                module.single(definition = DefinitionDispatcher(27) as Definition<PlayListBuilder>)
                module.single(definition = DefinitionDispatcher(28) as Definition<PrepareStreamHandler>)
                module.single(definition = DefinitionDispatcher(29) as Definition<ContinuePlayingTimerHandler>)
                // This one definition comes from KoinDefinitionDispatcher while its neighbours use
                // DefinitionDispatcher; the two classes are separate, so their indices are
                // separate too.
                module.single(definition = KoinDefinitionDispatcher(0) as Definition<PlayNextCountdown>)
                module.single(definition = DefinitionDispatcher(19) as Definition<ProgressUpdateHandler>)
                module.factory(definition = DefinitionDispatcher(20) as Definition<CastContextProvider>)
                module.single(definition = DefinitionDispatcher(21) as Definition<ChromeCastSessionManager>)
                module.single(definition = DefinitionDispatcher(22) as Definition<MediaPlayerManager>)
                module.single(definition = DefinitionDispatcher(24) as Definition<AudioManager>)
                module.single(definition = DefinitionDispatcher(25) as Definition<AudioFocusHandler>)
                // MediaPlayerViewModel is built by constructor reference, so it can depend on the
                // singletons declared above in this module.
                module.viewModelOf(::MediaPlayerViewModel)
                // The second argument is a new KoinModuleLambda running case 4, which Koin applies
                // to the definition as it is declared, so the extra binding below is added here.
                module.factoryOf(
                    ::PlayerLanguagesPreferences,
                    KoinModuleLambda(4) as DefinitionOptions<PlayerLanguagesPreferences>
                )
                Unit
            }
            4 -> {
                // PlayerLanguagesPreferences: also bound as PlayerLanguagesDataSource
                val it: BeanDefinition<*> = obj as BeanDefinition<*>
                // Adding to the existing set keeps any secondary types already declared and does
                // not replace them.
                it.secondaryTypes = it.secondaryTypes + PlayerLanguagesDataSource::class
                Unit
            }
            5 -> {
                val uiState: ViewState = obj as ViewState
                // If error is null the let block is skipped and the elvis gives false, so this is
                // true only when an error exists and it is not a NonFatalError.
                val canDismissNonFatalError = uiState.error?.let { it !is Error.NonFatalError } ?: false
                // Example: loadState Idle with a fatal error gives true; Idle with no error, or
                // any state other than Idle, gives false.
                uiState.loadState == LoadState.Idle && canDismissNonFatalError
            }
            6 -> {
                val uiState: ViewState = obj as ViewState
                // Comparing with true folds a null error and a non-retryable error into false.
                uiState.loadState == LoadState.Idle && (uiState.error?.isRetryable() == true)
            }
            7 -> {
                val errorMessage: ErrorMessage = obj as ErrorMessage
                // Cases 7 and 8 are getters that return one field of the given ErrorMessage.
                errorMessage.title
            }
            8 -> {
                val errorMessage: ErrorMessage = obj as ErrorMessage
                errorMessage.message
            }
            9 -> {
                val navOptions: NavOptionsBuilder = obj as NavOptionsBuilder
                // Pops the back stack back to the startTab destination, and inclusive also removes
                // that entry, so it is not left under the new destination.
                navOptions.popUpTo(R.id.startTab) {
                    inclusive = true
                }
                Unit
            }
            10 -> {
                val uiState: ViewState = obj as ViewState
                // True only for an idle state that carries no error, unlike case 5, which needs an
                // error to be present.
                uiState.loadState == LoadState.Idle && uiState.error == null
            }
            11 -> {
                val uiState: ViewState = obj as ViewState
                (uiState.loadState == LoadState.Loading)
            }
            12 -> {
                // StatisticsModule
                val module: Module = (obj as Module)
                // The same single or factory rules apply here; every tracker interface below is
                // bound to an instance built by its KoinDefinitionDispatcher index.
                module.single(definition = KoinDefinitionDispatcher(11) as Definition<NielsenTracker>)
                module.single(definition = KoinDefinitionDispatcher(18) as Definition<ScreenViewAnalyticsTracker>)
                module.single(definition = KoinDefinitionDispatcher(19) as Definition<PlayerAnalyticsTracker>)
                // PlayerTracker, MyPageTrackingManager and the start page, category and age group
                // managers are factories, so each request gets its own instance, while the other
                // trackers are shared.
                module.factory(definition = KoinDefinitionDispatcher(4) as Definition<PlayerTracker>)
                module.single(definition = KoinDefinitionDispatcher(5) as Definition<UsageAnalyticsTracker>)
                module.single(definition = KoinDefinitionDispatcher(6) as Definition<ErrorAnalyticsTracker>)
                module.single(definition = KoinDefinitionDispatcher(7) as Definition<RecommendationsTracker>)
                module.single(definition = KoinDefinitionDispatcher(8) as Definition<FirebaseLogger>)
                module.single(definition = KoinDefinitionDispatcher(9) as Definition<ProductListingTrackingManager>)
                module.single(definition = KoinDefinitionDispatcher(10) as Definition<ProductDetailsTrackingManager>)
                module.factory(definition = KoinDefinitionDispatcher(12) as Definition<MyPageTrackingManager>)
                module.single(definition = KoinDefinitionDispatcher(13) as Definition<SearchTrackingManager>)
                module.single(definition = KoinDefinitionDispatcher(14) as Definition<SettingsTrackingManager>)
                module.factory(definition = KoinDefinitionDispatcher(15) as Definition<StartPageTrackingManager>)
                module.factory(definition = KoinDefinitionDispatcher(16) as Definition<CategoryStartPageTrackingManager>)
                module.factory(definition = KoinDefinitionDispatcher(17) as Definition<AgeGroupTrackingManager>)
                Unit
            }
            13 -> {
                // Only checks the receiver type and places nothing.
                obj as Placeable.PlacementScope
                Unit
            }
            14 -> {
                val it: AsyncImagePainter.State = obj as AsyncImagePainter.State
                // Returns the painter state unchanged.
                it
            }
            15 -> {
                val it: CoroutineContext.Element = obj as CoroutineContext.Element
                // Safe casts return null for any element that is not a dispatcher of this type
                // instead of throwing.
                it as? CoroutineDispatcher
            }
            16 -> {
                val it: CoroutineContext.Element = obj as CoroutineContext.Element
                it as? ExecutorCoroutineDispatcher
            }
            // Identity: returns the argument unchanged, of any type, including null.
            17 -> obj
            18 -> {
                // Logs the loaded remote config values, then activates the fetched config
                obj as Void?
                val remoteConfig = FirebaseRemoteConfig()
                // Reads the values through the app's own FirebaseRemoteConfig wrapper, which is
                // separate from the Firebase library class used below.
                Timber.Forest.f(
                    """FirebaseRemoteConfig loaded successfully
                    |getRawSurveyData = ${remoteConfig.getMinimumVersion()}
                    |isRecommendationsTrackingEnabled = ${remoteConfig.isSurveyEnabled()}
                    |isNielsenTrackingEnabled = ${remoteConfig.isChromecastEnabled()}
                    |showProfileSelectionOnStartup = ${remoteConfig.isAnalyticsEnabled()}
                    |showStartPageCategories = ${remoteConfig.isAdsEnabled()}
                    """.trimMargin()
                )
                // activate() makes the most recently fetched values the active config on the
                // Firebase singleton; it runs after the log line, and the Task it returns is not
                // awaited here.
                com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().activate()
                Unit
            }
            19 -> {
                // The nullable cast lets a missing entity pass through as null instead of
                // throwing.
                val entity: SavedItemEntity? = obj as SavedItemEntity?
                entity?.toDomain()
            }
            20 -> {
                val it: Streamable = obj as Streamable
                // Cases 20 and 21 key a Streamable by its program's numericId; cases 22 to 25 use
                // program.id.
                it.program.numericId.toString()
            }
            21 -> {
                val it: Streamable = obj as Streamable
                it.program.numericId.toString()
            }
            22 -> {
                val it: Streamable = obj as Streamable
                // Turns the program id into a String, the same in each of cases 22 to 25.
                it.program.id.toString()
            }
            23 -> {
                val it: Streamable = obj as Streamable
                it.program.id.toString()
            }
            24 -> {
                val it: Streamable = obj as Streamable
                it.program.id.toString()
            }
            25 -> {
                val it: Streamable = obj as Streamable
                it.program.id.toString()
            }
            26 -> {
                // Builds "programId : title" for a Cast queue item; a missing media or metadata
                // turns the title part into the text null.
                val it: MediaQueueItem = obj as MediaQueueItem
                "${getProgramId(it)} : ${it.media?.metadata?.getString("com.google.android.gms.cast.metadata.TITLE")}"
            }
            27 -> {
                // Cases 27 to the else branch accept a null Announcement; this case reports
                // whether one is present.
                val it: Announcement? = obj as Announcement?
                it != null
            }
            28 -> {
                // Returns null when there is no announcement instead of throwing.
                val it: Announcement? = obj as Announcement?
                it?.getMessage()
            }
            else -> {
                // Any index above 28 also lands here; the safe calls give null when the
                // announcement or its call to action is absent.
                val it: Announcement? = obj as Announcement?
                it?.getCallToAction()?.getUrlText()
            }
        }
    }
}
