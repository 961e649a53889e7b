package se.ur.android_player.presentation.explore.search

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import se.ur.android_player.domain.model.Error
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.SearchResult
import se.ur.android_player.domain.repository.SearchRepository
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.EventSubject
import se.ur.android_player.presentation.errorview.ErrorViewModel
import se.ur.android_player.presentation.viewstate.ViewStateManager
import se.ur.android_player.presentation.viewstate.loadStateLiveData
import se.ur.android_player.presentation.viewstate.errorLiveData
import se.ur.android_player.statistics.managers.SearchTrackingManager
import timber.log.Timber

/**
 * Fetches quick-search results and publishes them as list items.
 */
class QuickSearchViewModel(
    resources: Resources,
    mediaPlayerManager: MediaPlayerManager,
    private val searchRepository: SearchRepository,
    val searchTrackingManager: SearchTrackingManager
) : ViewModel(), EventSubject<Any?> {

    val viewStateManager = ViewStateManager()
    override var observer: EventObserver<Any?>? = null

    val viewStateLiveData = viewStateManager.loadStateLiveData
    val errorLiveData = viewStateManager.errorLiveData
    val errorViewModel = ErrorViewModel(viewStateManager, resources, ::onRetryClicked)

    private val programLiveData = mediaPlayerManager.currentProgram.asLiveData(viewModelScope.coroutineContext)
    val searchResultLiveData = MutableLiveData<SearchResult>()

    /**
     * A [MediatorLiveData] that publishes [ListItem]s to views. Subscribe to it to get an up to date list of what to draw on a view.
     */
    val listItems = MediatorLiveData<List<ListItem>>().apply {
        // Both sources rebuild the whole list, so a change in the playing program refreshes the
        // playing flag without a new search.
        val searchResultHandler = QuickSearchResultHandler(this@QuickSearchViewModel, this, 0)
        addSource(searchResultLiveData) { searchResultHandler.invoke(it) }
        val programHandler = QuickSearchResultHandler(this@QuickSearchViewModel, this, 1)
        addSource(programLiveData) { programHandler.invoke(it) }
    }
    private var searchJob: Job? = null

    /**
     * Derived from the latest search result; updated whenever a new search result is available.
     */
    val resultLiveData = searchResultLiveData.map { result ->
        // The check of QuickSearchUpdateHandler's view-model mode: true only for a non-blank name
        // with zero hits while no error is shown.
        result.hits.isEmpty() && !result.name.isNullOrBlank() &&
            viewStateManager.getCurrentState().error == null
    }

    /**
     * Represents a list item, such as a title or a footer, to draw to the recycler view.
     */
    sealed class ListItem {
        /**
         * A list item for a single search hit.
         *
         * @property product The found [se.ur.android_player.domain.model.Product].
         * @property charsToHighlight The search query. To be highlighted visually in the view.
         * @property isCurrentlyPlaying Whether the product is currently playing.
         */
        data class ProductItem(val product: Product, val charsToHighlight: String, val isCurrentlyPlaying: Boolean) :
            ListItem()

        /**
         * A footer item, showing the total amount of search results.
         */
        data class FooterItem(val totalResultCount: Int) : ListItem()
    }

    companion object {
        /** Delay in milliseconds before a title search request is sent. */
        private const val TITLE_SEARCH_DELAY = 350L

        /**
         * Prepares the items to be shown in the product search lists.
         *
         * @param viewModel The current [QuickSearchViewModel].
         * @param liveData The live data to publish the list items to.
         */
        @JvmStatic
        fun publishListItems(
            viewModel: QuickSearchViewModel,
            liveData: MediatorLiveData<List<ListItem>>
        ) {
            // Until a search result exists nothing is published, so program changes alone never
            // emit a list.
            val searchResult = viewModel.searchResultLiveData.value
            if (searchResult != null) {
                val program = viewModel.programLiveData.value
                val listItems = ArrayList<ListItem>(searchResult.hits.size).also {
                    searchResult.hits.forEach { hit ->
                        val product = hit as Product
                        it.add(
                            ListItem.ProductItem(
                                product = product,
                                charsToHighlight = searchResult.name ?: "",
                                isCurrentlyPlaying = product.programNumber == program?.programId
                            )
                        )
                    }
                }.toMutableList()
                val totalResultCount = searchResult.totalCount
                // The total can exceed the hits shown; with 3 hits and a total of 40 the list
                // holds 3 product items and a footer of 40. A total of zero adds no footer.
                if (totalResultCount > 0) {
                    listItems.add(ListItem.FooterItem(totalResultCount = totalResultCount))
                }
                liveData.value = listItems
            }
        }
    }

    private fun onRetryClicked() {
        val searchResult = searchResultLiveData.value
        // Retry reuses the query held by the last result; before any search it sends an empty
        // query.
        searchTitles(searchResult?.name ?: "")
    }

    fun searchTitles(query: String) {
        // Cancelling the pending job restarts the delay, so while typing only the last query
        // within 350 ms is sent and an older search can never overwrite a newer result.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(TITLE_SEARCH_DELAY)
            searchRepository.searchTitles(query = query)
                .onStart { viewStateManager.showPreLoading() }
                .catch {
                    Timber.d(it, "Quick-search request failed.")
                    viewStateManager.showError(Error.RequestError.create(null, it))
                    // On failure, an empty result that still carries the query is published, so
                    // the list clears and a retry resends the same query.
                    searchResultLiveData.value = SearchResult(emptyList(), 0, query)
                }.collect {
                    Timber.d("Collected search result.")
                    viewStateManager.showIdle()
                    searchResultLiveData.value = it
                }
        }
    }

    /**
     * Adds a product to the search history.
     *
     * @param product The [se.ur.android_player.domain.model.Product] to be added to the search history.
     */
    fun saveToSearchHistory(product: Product) {
        // Runs in viewModelScope, so the write is cancelled if the view model is cleared first.
        viewModelScope.launch {
            searchRepository.userRepository.purchaseProduct(product)
        }
    }

    override fun subscribe(observer: EventObserver<Any?>) {
        // Only one observer is held; a new subscription replaces the previous one.
        this.observer = observer
    }

    override fun unsubscribe(observer: EventObserver<Any?>?) {
        // Clears the observer whichever observer is passed.
        this.observer = null
    }

    override fun detach() {
        observer = null
    }
}
