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
import se.ur.android_player.domain.model.productpage.ProductDetails
import se.ur.android_player.domain.model.ViewState
import se.ur.android_player.navigation.EventSubject
import se.ur.android_player.navigation.IntentActionRoute
import se.ur.android_player.navigation.NavBarConfiguration
import se.ur.android_player.navigation.ShareProductRoute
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
     * The page's products: the series, season or program it shows, the product in focus and the
     * program its play button starts. Null until loaded.
     */
    abstract val productDetails: MutableState<ProductDetails?>
    /** True while the focused product is saved to the profile's list. */
    abstract val isSaved: Flow<Boolean>
    // The header, info and action row layouts (product_details_*_layout) read the page through these.
    /** The length of the program the play button starts, in milliseconds. */
    abstract val duration: LiveData<Int>
    /** How far the profile has watched that program, in milliseconds. */
    abstract val progress: LiveData<Long>
    abstract val infoText: LiveData<String?>
    /** The more-info button's text; null hides the button's action. */
    abstract val moreInfoButtonText: LiveData<String?>
    abstract val isSavedData: LiveData<Boolean>
    /** True when the page's more-info sheet should scroll back to its top. */
    abstract val actionTrigger: LiveData<Boolean>
    /**
     * Starts as Initial. startPlayer2 reads it to ignore clicks until the page has loaded.
     */
    val viewState: MutableState<ViewState<ProductDetails>> = mutableStateOf(ViewState.Initial)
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
    abstract fun retry()
    abstract fun handleBackPress(): Boolean


    /**
     * Events are forwarded only if an observer is set. With no observer, the event is dropped.
     */
    fun onViewEvent(viewEvent: ViewEvents) {
        observer?.onEvent(viewEvent)
    }

    abstract fun onViewDestroyed()

    /**
     * Does nothing while loadState is PreLoading or Loading, or when playInfo has no program.
     * Otherwise it records the click, then starts playback.
     */
    fun startPlayer2(clickText: String, activityLauncher: ActivityResultLauncher<Intent>) {
        with(playButtonViewModel) {
            val isLoadingStateType = viewState.value == ViewState.Initial || viewState.value == ViewState.Loading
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
