package se.ur.android_player.presentation.explore.search

/** Interface declaring the outside in functions a searchable view must implement. */
interface SearchableFragment : SearchFragment {
    /**
     * Callers outside the fragment push query text in and ask whether a search is running.
     */
    fun setQuery(text: CharSequence)
    fun isSearchActive(): Boolean
}
