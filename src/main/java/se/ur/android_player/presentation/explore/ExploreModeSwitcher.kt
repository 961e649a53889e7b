/*
 * Manages the child fragment in ExploreFragment's search container in response to mode changes.
 * Kind 0 handles explore-mode updates and removes whatever fragment.searchFragment holds once the
 * mode becomes BROWSE. Any other kind handles search-mode updates and shows a history,
 * quick-search or full-search fragment. An existing fragment of the requested type is reused, so
 * repeating the same mode commits no transaction. The search branch needs the fragment's binding
 * to be non-null.
 */
package se.ur.android_player.presentation.explore

import air.se.urplay.android_player.R
import androidx.fragment.app.Fragment
import se.ur.android_player.domain.model.SearchType
import se.ur.android_player.presentation.explore.search.FullSearchFragment
import se.ur.android_player.presentation.explore.search.QuickSearchFragment
import se.ur.android_player.presentation.explore.search.SearchHistoryFragment
import se.ur.android_player.utils.extensions.setArgumentsFrom
import timber.log.Timber

/**
 * Observer callbacks of [ExploreFragment], chosen by [kind]: 0 reacts to a new
 * [ExploreViewModel.ExploreMode], any other value to a new [ExploreViewModel.SearchMode].
 */
class ExploreModeSwitcher(
    private val fragment: ExploreFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Other explore modes need nothing here, because the search-mode branch puts the
                // search fragment in place.
                if ((p1 as ExploreViewModel.ExploreMode) == ExploreViewModel.ExploreMode.BROWSE) {
                    // Remove the search fragment if there is one
                    (fragment.searchFragment as? Fragment)?.let { nonNullSearchFragment ->
                        fragment.childFragmentManager.beginTransaction()
                            .remove(nonNullSearchFragment)
                            .commit()
                    }
                }
            }
            // We will replace the search fragment depending on the new searchMode
            else -> {
                val requestedSearchMode = p1 as ExploreViewModel.SearchMode
                // The query is read before the fragment is chosen so that a newly created search
                // fragment starts with the typed text; the !! throws if the binding has been
                // cleared.
                val query = fragment.binding!!.searchInput.text.toString()
                // Pending replace or remove operations run before searchFragment is read, so a
                // quick second mode change does not act on stale state.
                fragment.childFragmentManager.executePendingTransactions()
                // For search we want to send the query to the search-results
                val existingSearchFragment = fragment.searchFragment
                /**
                 * [concreteSearchFragment] will be either an existingSearchFragment that is already
                 * _alive_ or be a new fragment created here ad hoc.
                 */
                val concreteSearchFragment: Fragment = when (requestedSearchMode) {
                    ExploreViewModel.SearchMode.SearchHistory -> {
                        // A search history fragment that is already shown is kept; otherwise a new
                        // one is created with no query argument.
                        existingSearchFragment as? SearchHistoryFragment ?: SearchHistoryFragment()
                    }
                    is ExploreViewModel.SearchMode.Search -> {
                        when (requestedSearchMode.searchType) {
                            SearchType.QUICK_SEARCH -> {
                                // Only a newly created fragment gets the query under
                                // ARG_QUERY_TEXT; a reused fragment keeps its existing arguments.
                                existingSearchFragment as? QuickSearchFragment
                                    ?: QuickSearchFragment().setArgumentsFrom(
                                        Pair(
                                            "ARG_QUERY_TEXT",
                                            query
                                        )
                                    )
                            }
                            SearchType.FULL_SEARCH -> {
                                existingSearchFragment as? FullSearchFragment
                                    ?: FullSearchFragment().setArgumentsFrom(
                                        Pair(
                                            "ARG_QUERY_TEXT",
                                            query
                                        )
                                    )
                            }
                        }
                    }
                }
                // The check compares identity, so a reused fragment leaves the container alone;
                // two Search(QUICK_SEARCH) emissions in a row commit only one replace.
                if (concreteSearchFragment !== existingSearchFragment) {
                    Timber.d("Switching to $requestedSearchMode.")
                    val transaction = fragment.childFragmentManager.beginTransaction()
                    transaction.replace(R.id.searchFragmentContainer, concreteSearchFragment)
                    transaction.commit()
                }
            }
        }
    }
}
