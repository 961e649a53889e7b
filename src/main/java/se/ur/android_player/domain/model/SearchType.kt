package se.ur.android_player.domain.model

/**
 * A quick search shows the first hits while typing; a full search shows all results.
 */
enum class SearchType { QUICK_SEARCH, FULL_SEARCH }
