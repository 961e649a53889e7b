package se.ur.android_player.presentation.productcollection

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import se.ur.android_player.domain.model.PagedViewState
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.repository.SearchRepository
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.EventSubject
import se.ur.android_player.navigation.ExpandedNavBarConfiguration
import se.ur.android_player.statistics.events.interaction.AppActionEvent
import se.ur.android_player.statistics.interfaces.ScreenViewTracker
import se.ur.android_player.statistics.managers.ProductListingTrackingManager
import se.ur.android_player.statistics.models.ScreenView

class ProductListingViewModel(
    private val searchRepository: SearchRepository,
    private val searchQueryMap: HashMap<String, Any?>,
    private val trackingManager: ProductListingTrackingManager,
    screenName: String,
) : ViewModel(), ScreenViewTracker, EventSubject<ProductListingViewModel.ViewEvent> {
    /**
     * Passed to the tracker on every onScreenView call.
     */
    val screenView = ScreenView.AllProgramsView(screenName = screenName)
    val navBarConfiguration = ExpandedNavBarConfiguration()

    override var eventObserver: EventObserver<ViewEvent>? = null

    /**
     * Starts as Initial but is replaced during construction.
     */
    val pagedViewState = mutableStateOf<PagedViewState<ProductListItem>>(PagedViewState.Initial)

    init {
        // Sent once per view model instance; onScreenView reports each separate display.
        trackingManager.usageTracker.track(AppActionEvent.ViewEvent(screenName))
        // cachedIn keeps loaded pages in viewModelScope, so collecting again after recomposition
        // or a configuration change reuses them instead of restarting paging.
        pagedViewState.value = PagedViewState.PagerInitialized(
            pager = searchRepository
                .searchPaged(searchQueryMap)
                .pagingFlow.cachedIn(viewModelScope),
        )
    }

    /**
     * Holds a single observer; subscribing again replaces the previous one.
     */
    override fun subscribe(observer: EventObserver<ViewEvent>) {
        eventObserver = observer
    }

    override fun onScreenView() {
        trackingManager.screenViewTracker.track(screenView)
    }

    override fun unsubscribe(observer: EventObserver<ViewEvent>) {
        // Clears only when the caller is the current observer, so an unsubscribe from a replaced
        // observer keeps the newer one attached.
        eventObserver?.also {
            if (it == observer) {
                eventObserver = null
            }
        }
    }

    sealed class ViewEvent {
        class OnProductClickEvent(val product: Product) : ViewEvent()
    }
}
