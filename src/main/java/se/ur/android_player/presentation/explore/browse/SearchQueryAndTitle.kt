package se.ur.android_player.presentation.explore.browse

/**
 * Data class containing a search query and a title.
 * @property searchQuery The search query.
 * @property title The title of the search query.
 */
data class SearchQueryAndTitle(
    val searchQuery: HashMap<String, String>,
    val title: String
)
