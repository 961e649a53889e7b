package se.ur.android_player.presentation.productdetails.viewmodel

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import se.ur.android_player.domain.model.AvailabilityStatus
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.Version
import se.ur.android_player.domain.model.ViewState
import se.ur.android_player.navigation.EventSubject
import se.ur.android_player.navigation.IntentActionRoute
import se.ur.android_player.navigation.NavBarConfiguration
import se.ur.android_player.navigation.ShareProductRoute
import se.ur.android_player.presentation.viewstate.LoadState
import timber.log.Timber

/**
 * Base for product detail screens. Subclasses supply the data sources, while view state, selected
 * version and the play-start flow live here.
 */
abstract class ProductDetailsViewModel: ViewModel(),
    EventSubject<ProductDetailsViewModel.ViewEvents> {

    sealed class ViewEvents {
        class OnShareEvent(val shareRoute: ShareProductRoute) : ViewEvents()
        class OnLinkClicked(val route: IntentActionRoute) : ViewEvents()
    }

    sealed class ShowSnackbarEvent {
        data class LinkErrorSnackbarEvent(val link: Uri) : ShowSnackbarEvent()
        class PlayerErrorSnackbarEvent(val messageResId: Int) : ShowSnackbarEvent()
    }

    abstract val bottomSheetViewModel: BottomSheetViewModel
    abstract val titleLiveData: MediatorLiveData<CharSequence?>
    abstract val descriptionLiveData: MediatorLiveData<CharSequence?>
    abstract val snackbarEvents: LiveData<Event<ShowSnackbarEvent>>
    abstract val playerLiveData: MediatorLiveData<Player?>
    abstract val loadingState: LiveData<Event<Boolean>>
    abstract val errorState: LiveData<ErrorState>
    abstract val imageLiveData: MediatorLiveData<String?>
    abstract val combinedPlayingState: Flow<Boolean>
    abstract val seasonSelectorViewModel: SeasonSelectorViewModel
    abstract val playButtonViewModel: PlayButtonViewModel
    abstract val relatedLiveData: MediatorLiveData<ProductRelatedData>
    abstract val seasonLiveData: MediatorLiveData<Season?>
    abstract val availabilityInfoViewModel: AvailabilityInfoViewModel
    abstract val availabilityLiveData: MediatorLiveData<AvailabilityStatus?>
    abstract val programListLiveData: MediatorLiveData<ProgramListDetails?>
    abstract val navBarConfiguration: NavBarConfiguration
    /**
     * Starts as Initial. startPlayer2 reads its loadState to ignore clicks while loading.
     */
    val viewState: MutableState<ViewState> = mutableStateOf(ViewState.Initial)
    /**
     * Starts as null.
     */
    val selectedVersion: MutableState<Version?> = mutableStateOf(null)

    abstract fun onBottomSheetDismissed()
    abstract fun onVersionSelected(version: Version, calledFrom: String)

    abstract fun onSeasonSelected(season: Season)
    abstract fun selectProductType(index: Int, type: se.ur.android_player.domain.model.ProductIdentifier.ProductType)
    abstract fun onProductSelected(product: Product)
    abstract fun updateProductState(
        product: Product,
        addToPreviousList: Boolean,
    )
    abstract fun onPlayClicked()
    abstract fun onInfoClicked()
    abstract fun onShareClicked()
    abstract val isLoaded: Boolean
    abstract val isAvailable: Boolean
    abstract fun onLinkClicked(links: Uri)
    abstract fun onListItemClicked(listItem: ProductListItem)


    /**
     * Events are forwarded only if an observer is set. With no observer, the event is dropped.
     */
    override fun onViewEvent(viewEvent: ViewEvents) {
        observer?.onEvent(viewEvent)
    }

    abstract fun onViewDestroyed()

    /**
     * Does nothing while loadState is PreLoading or Loading, or when playInfo has no program.
     * Otherwise it records the click, then starts playback.
     */
    fun startPlayer2(clickText: String, activityLauncher: ActivityResultLauncher<Intent>) {
        with(playButtonViewModel) {
            val isLoadingStateType = viewState.value.loadState == LoadState.PreLoading || viewState.value.loadState == LoadState.Loading
            if (isLoadingStateType) return

            Timber.d("Starting player")
            val playItem = playInfo.value

            // Both playInfo and its program can be null. This exits with a warning before anything
            // is tracked.
            if (playItem == null || playItem.program == null) {
                Timber.w("Invalid state: No program to play when clicking play button.")
                return
            }

            // Tracking happens before launching, so the click is recorded with clickText even if
            // play fails.
            trackPlayClick(clickText, playItem.program)
            launcher.play(playItem.program!!, activityLauncher)
        }
    }
}
