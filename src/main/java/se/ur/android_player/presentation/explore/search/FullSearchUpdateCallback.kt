/*
 * Dispatches untyped callback data by a fixed mode number to drive the full search screen. Mode 0
 * shows or updates the paged result list for a SearchQuery, mode 1 maps the paging refresh state
 * to the view state, and any other mode stores the result count. Both mode 1 and the count path
 * can raise the no-result error, so it appears whichever of load completion and count arrives
 * last.
 */
package se.ur.android_player.presentation.explore.search

import air.se.urplay.android_player.R
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import se.ur.android_player.domain.model.Error
import se.ur.android_player.domain.model.SearchQuery
import se.ur.android_player.presentation.productcollection.PagedCollectionFragment
import se.ur.android_player.presentation.productcollection.SearchQueryMapContainer
import se.ur.android_player.utils.extensions.setArgumentsFrom

class FullSearchUpdateCallback(
    private val fragment: FullSearchFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                val queryMap = (data as SearchQuery).toQueryMap()
                val currentFragment = fragment.childFragmentManager
                    .findFragmentByTag("product_collection_fragment")
                // Reuses the child already registered under this tag, so only its query changes.
                // Otherwise a new fragment is added with that same tag, which is what later
                // lookups find.
                if (currentFragment is PagedCollectionFragment) {
                    currentFragment.updateSearchQuery(queryMap)
                } else {
                    fragment.childFragmentManager.beginTransaction()
                        .replace(
                            R.id.paged_collection_fragment_container,
                            PagedCollectionFragment().setArgumentsFrom(
                                "ARG_SEARCH_QUERY" to SearchQueryMapContainer(
                                    queryMap as HashMap<String, Any?>
                                )
                            )
                            , "product_collection_fragment"
                        ).commit()
                }
            }
            // Only the refresh state is inspected, so append and prepend loads never change the
            // view state here.
            1 -> {
                val loadStates = data as CombinedLoadStates
                val viewModel = fragment.viewModel
                when(val refreshState: LoadState = loadStates.refresh) {
                    is LoadState.Loading -> viewModel.viewStateManager.showPreLoading()
                    is LoadState.Error -> viewModel.viewStateManager.showError(
                        Error.RequestError.create(
                            null,
                            refreshState.error
                        )
                    )
                    is LoadState.NotLoading ->
                        if (viewModel.resultCount.value != 0) viewModel.viewStateManager.showIdle() else
                            viewModel.viewStateManager.showError(
                                Error.NoResultError(
                                    viewModel.resources.getString(R.string.search_no_result),
                                    viewModel.resources.getString(R.string.search_no_results_change_search)
                                )
                            )
                }
            }
            else -> {
                data as Int
                val viewModel = fragment.viewModel
                // Stored first so that a later NotLoading refresh in mode 1 reads this count.
                viewModel.resultCount.value = data

                // Show the 'no result' error when the count is zero while the view is idle
                if (data == 0 && viewModel.viewStateManager.getCurrentState().loadState ==
                    se.ur.android_player.presentation.viewstate.LoadState.Idle
                ) {
                    // This covers a count that arrives after loading finished: mode 1 may already
                    // have shown idle on a stale count, and a zero count then switches to the
                    // error.
                    viewModel.viewStateManager.showError(
                        Error.NoResultError(
                            viewModel.resources.getString(R.string.search_no_result),
                            viewModel.resources.getString(R.string.search_no_results_change_search)
                        )
                    )
                }
            }
        }
    }
}
