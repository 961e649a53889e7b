/*
 * Exposes the repository's products as history list items and derives the binding's display state
 * from them. Each list from historyFlow is also written to searchHistoryLiveData, so
 * itemsLiveData, isEmpty and isLoadingContent only change while something collects historyFlow.
 * Navigation events go to the single observer set by subscribe.
 */
package se.ur.android_player.presentation.explore.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.repository.SearchRepository
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.EventSubject
import se.ur.android_player.presentation.explore.search.QuickSearchViewModel.ListItem.ProductItem

/** ViewModel used by [SearchHistoryFragment] to show and edit the search history. */
class SearchHistoryViewModel(
    private val repository: SearchRepository
) : ViewModel(), EventSubject<Any?> {
    override var observer: EventObserver<Any?>? = null

    private val searchHistoryLiveData = MutableLiveData<List<ProductItem>>()

    val historyFlow: Flow<List<ProductItem>> = repository.productsFlow.map { historyList ->
        historyList.map { product ->
            ProductItem(product, "", false)
        }.also {
            // Runs in the collector's coroutine; the fragment collects in its view lifecycle
            // scope, which is on the main thread that setValue requires.
            searchHistoryLiveData.value = it
        }
    }

    /**
     * An empty history maps to null, so the layout gets no list.
     */
    val itemsLiveData: LiveData<List<ProductItem>?> = searchHistoryLiveData.map { items ->
        items.takeIf { it.isNotEmpty() }
    }
    val isEmpty: LiveData<Boolean> = searchHistoryLiveData.map { it.isEmpty() }

    /** True until the first history list arrives (read by the layout's binding). */
    val isLoadingContent = MediatorLiveData(true).apply {
        // The first history list, empty or not, clears the loading flag, and every later one keeps
        // it false.
        addSource(searchHistoryLiveData) { value = false }
    }

    fun saveToSearchHistory(product: Product) {
        viewModelScope.launch {
            repository.userRepository.purchaseProduct(product)
        }
    }

    fun removeFromSearchHistory(id: Int) {
        viewModelScope.launch {
            repository.userRepository.findChildById(id)
        }
    }

    override fun subscribe(observer: EventObserver<Any?>) {
        this.observer = observer
    }

    override fun unsubscribe(observer: EventObserver<Any?>?) {
        throw NullPointerException()
    }

    override fun detach() {
        throw NullPointerException()
    }
}
