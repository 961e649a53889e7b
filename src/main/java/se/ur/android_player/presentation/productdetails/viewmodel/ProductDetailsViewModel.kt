package se.ur.android_player.presentation.productdetails.viewmodel

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import se.ur.android_player.domain.model.Keyword
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.productpage.ProductDetails
import se.ur.android_player.domain.model.Version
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

    abstract val productDetails: MutableState<ProductDetails?>
    abstract val relatedContent: MutableState<List<ProductListItem>>
    abstract val isSaved: Flow<Boolean>
    abstract val ageGroupKeywords: MutableState<List<Keyword>>
    abstract val schoolSubjectKeywords: MutableState<List<Keyword>>
    abstract val navBarConfiguration: NavBarConfiguration
    /**
     * Starts as Initial. startPlayer2 reads it to ignore clicks while loading.
     */
    val viewState: MutableState<ViewState<ProductDetails>> = mutableStateOf(ViewState.Initial)
    /**
     * Starts as null.
     */
    val selectedVersion: MutableState<Version?> = mutableStateOf(null)

    abstract fun onVersionSelected(version: Version, calledFrom: String)

    abstract fun onSeasonSelected(season: Season)
    abstract fun onProductSelected(product: Product)
    abstract fun updateProductState(
        product: Product,
        addToPreviousList: Boolean,
    )
    abstract fun onShareClicked()
    abstract fun onKeywordClicked(keyword: Keyword, key: String)
    abstract fun onSaveClicked(saved: Boolean)
    abstract fun onFileClicked(location: String)
    abstract fun retry()
    abstract fun handleBackPress(): Boolean
    abstract fun play(program: Program, activityLauncher: ActivityResultLauncher<Intent>)
    abstract fun onLinkClicked(links: Uri)
    abstract fun onListItemClicked(listItem: ProductListItem)


    /**
     * Events are forwarded only if an observer is set. With no observer, the event is dropped.
     */
    fun onViewEvent(viewEvent: ViewEvents) {
        observer?.onEvent(viewEvent)
    }

    abstract fun onViewDestroyed()

    // The data-binding layouts (product_details_*) read the page through these.
    abstract val playButtonViewModel: PlayButtonViewModel
    abstract val availabilityInfoViewModel: AvailabilityInfoViewModel
    abstract val bottomSheetViewModel: BottomSheetViewModel
    abstract val isAvailable: LiveData<Boolean>
    abstract val duration: LiveData<Int>
    abstract val progress: LiveData<Long>
    abstract val infoText: LiveData<String?>
    /** The more-info button's text; null hides the button's action. */
    abstract val moreInfoButtonText: LiveData<String?>
    abstract val isSavedData: LiveData<Boolean>
    /** Opens the more-info sheet. */
    abstract fun onMoreInfoClicked()

    /**
     * Does nothing while loading, or when the page has no program for its play button. Otherwise
     * it starts playback of that program.
     */
    fun startPlayer2(clickText: String, activityLauncher: ActivityResultLauncher<Intent>) {
        if (viewState.value is ViewState.Loading) return

        Timber.d("Starting player")
        val program = productDetails.value?.playButtonProgram

        if (program == null) {
            Timber.w("Invalid state: No program to play when clicking play button ($clickText).")
            return
        }

        play(program, activityLauncher)
    }
}
