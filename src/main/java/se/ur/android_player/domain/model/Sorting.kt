package se.ur.android_player.domain.model

import air.se.urplay.android_player.R

/**
 * How search results are ordered: the title shown for the choice and the value of the search
 * query's sort parameter (empty for the search's own relevance order).
 */
enum class Sorting(val titleRes: Int, val sortKey: String) {
    BEST_SEARCH_HIT(R.string.sort_best_search_hit, ""),
    MOST_VIEWED(R.string.sort_most_viewed, "most_viewed"),
}
