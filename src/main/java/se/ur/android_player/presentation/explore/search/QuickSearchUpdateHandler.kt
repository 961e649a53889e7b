/*
 * Performs one of three quick search updates on an untyped target, chosen by mode. It either
 * changes the query's sorting, submits result items to the adapter, or computes whether an
 * empty-result state applies.
 */
package se.ur.android_player.presentation.explore.search

import androidx.lifecycle.MediatorLiveData
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.SearchQuery
import se.ur.android_player.domain.model.SearchResult
import se.ur.android_player.domain.model.Sorting
import timber.log.Timber

class QuickSearchUpdateHandler(
    private val target: Any,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(data: Any?) = when (mode) {
        0 -> {
            val liveData = target as MediatorLiveData<SearchQuery>
            // A missing query is replaced by a default SearchQuery so the sort key can still be
            // set. Assigning value notifies observers.
            liveData.value = (liveData.value ?: SearchQuery())
                .copy(sorting = (data as Sorting).sortKey)
        }
        1 -> {
            val list = data as List<QuickSearchViewModel.ListItem>
            Timber.d("Updating search results list: Size = ${list.size}")
            val fragment = target as QuickSearchFragment
            // The task runs once the list diff is committed, so scrolling to the top sees the new
            // items.
            fragment.adapter.submitList(list, QuickSearchScrollToTopTask(fragment))
        }
        else -> {
            val result = data as SearchResult
            val viewModel = target as QuickSearchViewModel

            // True only for an empty hit list with a non-blank name while no error is shown. For
            // example, zero hits with a null name gives false.
            result.hits.isEmpty() && !result.name.isNullOrBlank()
                    && viewModel.viewStateManager.getCurrentState().error == null
        }
    }
}
