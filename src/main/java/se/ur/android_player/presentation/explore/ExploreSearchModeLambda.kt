package se.ur.android_player.presentation.explore

import se.ur.android_player.domain.model.SearchType

/**
 * Computes a [ExploreViewModel.SearchMode] from the search type and the query: the search history
 * while the query is blank, otherwise a search of the given type.
 */
internal class ExploreSearchModeLambda {
    private lateinit var query: String
    private lateinit var searchType: SearchType
    /**
     * A second call overwrites the stored type and query.
     */
    suspend operator fun invoke(searchType: SearchType, query: String): ExploreViewModel.SearchMode {
        this.searchType = searchType
        this.query = query
        // Whitespace-only queries count as blank, so they show the history instead of a search.
        return if (query.isBlank()) {
            ExploreViewModel.SearchMode.SearchHistory
        } else {
            ExploreViewModel.SearchMode.Search(searchType)
        }
    }
}
