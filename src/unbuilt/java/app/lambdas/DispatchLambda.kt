/*
 * Implements one Function1 whose behaviour is picked by a case number fixed at construction, so
 * each case casts the constructor target and the argument to the types it expects and then acts on
 * them. Most cases only produce side effects and return Unit. Case 1 returns an ErrorMessage, case
 * 9 an Int, and case 11 a Boolean. Case 0 builds a Koin module by calling a second instance of
 * this class with case 3.
 */
package app.lambdas

import air.se.urplay.android_player.R
import android.app.Application
import android.content.Context
import android.view.View
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.paging.CombinedLoadStates
import coil.disk.DiskLruCache
import coroutines.HideSheetHandler
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.dsl.bind
import se.ur.android_player.application.PrinoTixApplication
import se.ur.android_player.di.modules.appModule
import se.ur.android_player.domain.model.Category
import se.ur.android_player.domain.model.ErrorMessage
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.mediaplayer.player.local.LocalMediaPlayerService
import se.ur.android_player.mediaplayer.ui.ContinuePlayingDialogFragment
import se.ur.android_player.mediaplayer.ui.ContinuePlayingFragment
import se.ur.android_player.mediaplayer.utils.PlayNextCountdown
import se.ur.android_player.presentation.agegroup.AgeGroupViewModel
import se.ur.android_player.presentation.errorview.ErrorViewModel
import se.ur.android_player.presentation.explore.search.FullSearchUpdateCallback
import se.ur.android_player.presentation.main.MainActivity
import se.ur.android_player.presentation.productcollection.PagedCollectionFragment
import se.ur.android_player.presentation.productcollection.ProductListingViewModel
import se.ur.android_player.presentation.startpage.StartPageFragment
import se.ur.android_player.presentation.startpage.viewmodel.CommonStartPageViewModel
import se.ur.android_player.presentation.viewstate.ViewState
import se.ur.android_player.statistics.events.interaction.AppActionEvent
import se.prinotix.android_player.composables.screens.agegroup.AgeGroupFilterState
import timber.log.Timber

/**
 * Function1 whose behaviour is selected by [caseIndex]; [target] is the object
 * captured by the selected case.
 */
class DispatchLambda(val target: Any, val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Every cast is unchecked against the case number, so a target or argument of the wrong type
     * throws ClassCastException instead of falling through to another branch.
     */
    override fun invoke(p1: Any?): Any? =
        when (this.caseIndex) {
            0 -> {
                val application = p1 as KoinApplication
                val applicationContext = (target as PrinoTixApplication).applicationContext
                val koin = application.koin
                val logger = koin.logger
                // declare Android Context
                if (logger.level <= Level.INFO) {
                    logger.log(Level.INFO, "[init] declare Android Context")
                }
                val contextModule = Module(false)
                // Case 3 fills the empty module with the Android context taken from the
                // application, before any other module is loaded.
                DispatchLambda(applicationContext, 3).invoke(contextModule)
                koin.loadModules(listOf(contextModule), true, false)
                // The context module is loaded before appModule, so definitions in appModule that
                // resolve Context or Application find it registered.
                application.modules(appModule)
                Unit
            }
            1 -> {
                val state = p1 as ViewState
                val model = target as ErrorViewModel
                // Uses the message carried by the state's error when there is one; with no error
                // or no message, it falls back to the generic title and body from resources.
                state.error?.errorMessage ?: ErrorMessage(
                    model.resources.getString(R.string.generic_error_title),
                    model.resources.getString(R.string.generic_error_message)
                )
            }
            2 -> {
                (target as DiskLruCache).A = true
                Unit
            }
            3 -> {
                // Registers the Android Context in the module
                val module = p1 as Module
                val androidContext = target as Context
                if (androidContext is Application)
                    // An Application is declared under its own type and also bound to Context, so
                    // both lookups return the same instance; any other Context is registered only
                    // under its inferred type.
                    module.single<Application> { androidContext } bind Context::class
                else
                    module.single { androidContext }
                Unit
            }
            4 -> {
                val state = p1 as PlayNextCountdown.State
                val transition = target as LocalMediaPlayerService
                // True while the countdown has less than 10 seconds left
                transition.isPlaying.value = state is PlayNextCountdown.State.CountDown && state.timeRemaining < 10000L
                Unit
            }
            5 -> {
                // Open ContinuePlayingDialog if suggest to continue playing is true
                if (p1 as Boolean) {
                    Timber.a.b("showDialog")
                    val dialogFragment = ContinuePlayingDialogFragment()
                    // When the argument is false, no dialog is created.
                    val continuePlayingFragment = target as ContinuePlayingFragment
                    dialogFragment.p0(continuePlayingFragment.w(), "continue_playing_dialog")
                    dialogFragment.callback = coil.compose.a_2(continuePlayingFragment, 6)
                }
                Unit
            }
            6 -> {
                val ageGroupFilterState = p1 as AgeGroupFilterState
                val viewModel = target as AgeGroupViewModel
                viewModel.trackingManager.usageTracker.track(
                    AppActionEvent.FilterShowResultEvent(
                        ageGroupFilterState.audioDescribedFilter.isActive(),
                        ageGroupFilterState.signLanguageFilter.isActive(),
                        if (ageGroupFilterState.languageFilter.options.isNotEmpty())
                            ageGroupFilterState.languageFilter.selectedOption.optionRepresentation
                        else null,
                        ageGroupFilterState.sortFilter.getActiveOption().productSortBy,
                        ageGroupFilterState.formatFilter.getActiveOption().productType,
                        viewModel.screenView
                    )
                )
                Unit
            }
            7 -> {
                val loadStates = p1 as CombinedLoadStates
                val transition = target as PagedCollectionFragment
                // If no listener is set, the load states are dropped.
                transition.itemClickListener?.invoke(loadStates)
                Unit
            }
            8 -> {
                val product = p1 as Product
                (target as ProductListingViewModel).eventObserver?.onEvent(
                    ProductListingViewModel.ViewEvent.OnProductClickEvent(product)
                )
                Unit
            }
            9 -> {
                (p1 as String).let {
                    // Two exact string constants map to 0 and 1. Any other string, including an
                    // empty one, maps to 2, so the comparison is case- and whitespace-sensitive.
                    when (it) {
                        "https://android-api.example" -> 0
                        "http://bff-android.stage.example" -> 1
                        else -> 2
                    }
                }
            }
            10 -> {
                (p1 as String?)?.let { title ->
                    ((target as StartPageFragment).activity as MainActivity).setToolbarTitle(title)
                }
                Unit
            }
            11 -> {
                // Yields true only for categories absent from the captured list, for example false
                // for a category already in it.
                !(target as List<*>).contains(p1 as Category)
            }
            12 -> {
                val program = p1 as Program?
                (target as CommonStartPageViewModel).onProgramChanged(program)
                Unit
            }
            13 -> {
                val view = p1 as View
                (target as HideSheetHandler).invoke(view)
                Unit
            }
            14 -> {
                // Null arguments are skipped, so the callback only ever sees non-null values.
                p1?.let { it -> (target as FullSearchUpdateCallback).invoke(it) }
                Unit
            }
            else -> {
                // Every case number outside 0 to 14 lands here, including negative ones.
                val scope = p1 as GraphicsLayerScope
                val transition = target as InfiniteTransition.TransitionAnimationState<*, *>
                // The animation's current value must be a Number; it is narrowed to Float, so a
                // Double like 0.5 becomes 0.5f.
                scope.g((transition.t.value as Number).toFloat())
                Unit
            }
        }
}
