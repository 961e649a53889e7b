/*
 * Serves as a two-argument callback whose behavior depends on kind. With kind 0 it applies a
 * chosen filter option to the view model's filter state and search parameters, then refreshes the
 * paging items. With any other kind it looks up a list entry by index and forwards it to another
 * two-argument callback.
 */
package se.ur.android_player.presentation.agegroup

import androidx.paging.compose.LazyPagingItems

import se.ur.android_player.domain.model.FilterOption

internal class FilterSelectionHandler(
    private val kind: Int,
    private val target: Any,
    private val source: Any,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // The first argument must be a String filter id, or the cast throws.
        val filterId = p1 as String
        when (kind) {
            0 -> {
                val option = p2 as FilterOption
                val viewModel = target as AgeGroupViewModel
                val selectedValue = option.searchValue
                // An unrecognized id changes neither the filter state nor the search parameters,
                // but the grid still refreshes below.
                when (filterId) {
                    "language" -> {
                        viewModel.filterState.languageFilter.selectByValue(selectedValue)
                        viewModel.searchParams.put("language", selectedValue)
                    }
                    "format" -> {
                        viewModel.filterState.formatFilter.selectByValue(selectedValue)
                        viewModel.searchParams.put("format", selectedValue)
                    }
                    "sort" -> {
                        viewModel.filterState.sortFilter.selectByValue(selectedValue)
                        viewModel.searchParams.put("sort", selectedValue)
                    }
                }
                (source as LazyPagingItems<*>).refresh()
            }
            else -> {
                // Here source must be a list and p2 an index; for example, p2 = 2 forwards the
                // list's third element with the same filter id.
                val currentFilter = (source as List<*>)[p2 as Int]
                (target as (Any?, Any?) -> Unit).invoke(filterId, currentFilter)
            }
        }
    }
}
