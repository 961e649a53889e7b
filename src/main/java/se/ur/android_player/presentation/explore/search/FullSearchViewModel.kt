/*
 * Holds the state of the full search screen. Query text is applied through a cancellable 350 ms
 * delay and feeds the results MediatorLiveData, together with the sort selection from the header
 * view model. The ViewStateManager supplies the content, loading and error states, and retry
 * clicks in the error view become OnRetryEvent for the subscribed observer.
 */
package se.ur.android_player.presentation.explore.search

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.SearchQuery
import se.ur.android_player.domain.repository.SearchRepository
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.EventSubject
import se.ur.android_player.presentation.errorview.ErrorViewModel
import se.ur.android_player.presentation.productcollection.ProductListingHeaderViewModel
import se.ur.android_player.presentation.viewstate.errorLiveData
import se.ur.android_player.presentation.viewstate.loadStateLiveData
import se.ur.android_player.presentation.viewstate.ViewStateManager
import se.ur.android_player.statistics.managers.SearchTrackingManager

class FullSearchViewModel(
    val resources: Resources,
    private val searchRepository: SearchRepository,
    val searchTrackingManager: SearchTrackingManager,
) : ViewModel(), EventSubject<FullSearchViewModel.ViewEvent> {

    val viewStateManager = ViewStateManager()
    override var observer: EventObserver<ViewEvent>? = null
    private var queryJob: Job? = null

    // View state
    val contentViewState = viewStateManager.errorLiveData
    val loadingViewState = viewStateManager.loadStateLiveData
    /**
     * onRetryClicked emits OnRetryEvent only while an observer is subscribed; with none, the click
     * does nothing.
     */
    val errorViewModel = ErrorViewModel(viewStateManager, resources, ::onRetryClicked)

    /**
     * This count is shared with the header view model and read by the fragment's isSearchActive.
     */
    val resultCount = MutableLiveData<Int>()
    val productListingHeaderViewModel = ProductListingHeaderViewModel(resources, searchTrackingManager, resultCount, viewStateManager)

    // Query text, set after a 350 ms debounce
    val queryText = MutableLiveData<String>()

    // Search results, updated when the sorting selection or the query text changes
    val results = MediatorLiveData<SearchQuery>().apply {
        val quickSearchHandler = QuickSearchUpdateHandler(this, 0)
        // Sort changes and query changes go to different handlers, but both write into this same
        // mediator.
        addSource(productListingHeaderViewModel.sortingSelection) { quickSearchHandler(it) }
        val backEndSearchHandler = FullSearchUpdateHandler(this, searchRepository)
        addSource(queryText) { backEndSearchHandler(it) }
    }

    private fun onRetryClicked() {
        observer?.onEvent(ViewEvent.OnRetryEvent)
    }

    fun applyQueryTextDelayed(query: String) {
        // Cancelling the pending job means typing "a" then "ab" within 350 ms applies only "ab".
        queryJob?.cancel()
        queryJob = viewModelScope.launch {
            delay(350)
            // An unchanged query is skipped here, while the fragment's retry sets queryText
            // directly to force a new search.
            if (query != queryText.value) {
                queryText.value = query
            }
        }
    }

    fun saveToSearchHistory(product: Product) {
        // The launch runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            searchRepository.userRepository.purchaseProduct(product)
        }
    }

    override fun unsubscribe(observer: EventObserver<ViewEvent>?) {
        this.observer = null
    }

    override fun detach() {
        observer = null
    }

    sealed class ViewEvent {
        object OnRetryEvent : ViewEvent()
    }
}
