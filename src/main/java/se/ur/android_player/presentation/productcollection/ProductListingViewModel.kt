/*
 * Starts a paged product search as soon as it is constructed and exposes the search as Compose
 * state for the listing screen. The query map comes from a parcelable container, and the paging
 * flow is cached in viewModelScope. A start page view is tracked once in init, while a screen view
 * is tracked on each onScreenView call. Click events go to a single observer slot, which subscribe
 * replaces and unsubscribe or detach clear.
 */
package se.ur.android_player.presentation.productcollection

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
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
    private val searchQuery: SearchQueryMapContainer,
    private val trackingManager: ProductListingTrackingManager,
    screenName: String,
) : ViewModel(), ScreenViewTracker, EventSubject<ProductListingViewModel.ViewEvent> {
    val screenView = ScreenView.AllProgramsView(viewTitle = screenName)
    val navBarConfiguration = ExpandedNavBarConfiguration()

    override var observer: EventObserver<ViewEvent>? = null

    /**
     * Init replaces Initial synchronously during construction.
     */
    val pagedViewState = mutableStateOf<PagedViewState<PagingData<ProductListItem>>>(PagedViewState.Initial)

    init {
        trackingManager.usageTracker.trackStartPageView(AppActionEvent.ViewEvent(screenName))
        // Only the first part of the search result is kept, and cachedIn shares loaded pages among
        // collectors for as long as the view model lives.
        pagedViewState.value = PagedViewState.PagerInitialized(
            flow = searchRepository
                .searchPaged(searchQueryMap())
                .first.cachedIn(viewModelScope),
        )
    }

    override fun subscribe(observer: EventObserver<ViewEvent>) {
        this.observer = observer
    }

    override fun onScreenView() {
        trackingManager.screenViewTracker.trackScreenView(screenView)
    }

    /**
     * Clears the slot only when the given observer equals the current one, so a late unsubscribe
     * leaves a newer subscriber in place.
     */
    override fun unsubscribe(observer: EventObserver<ViewEvent>?) {
        this.observer?.also {
            if (it == observer) {
                this.observer = null
            }
        }
    }

    /**
     * Drops any observer unconditionally.
     */
    override fun detach() {
        observer = null
    }

    @Suppress("UNCHECKED_CAST")
    private fun searchQueryMap() = searchQuery.searchQueryMap as HashMap<String, Any>

    sealed class ViewEvent {
        class OnProductClickEvent(val product: Product) : ViewEvent()
    }
}
