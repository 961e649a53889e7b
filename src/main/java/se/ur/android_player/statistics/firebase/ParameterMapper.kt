package se.ur.android_player.statistics.firebase

import se.ur.android_player.domain.model.SearchType

/**
 * Reordering SearchType constants silently swaps "quick" and "full".
 */
fun SearchType.toSearchTypeValue(): String {
    // Mapped by the declaration order of SearchType
    return when (ordinal) {
        0 -> "quick"
        1 -> "full"
        else -> throw NoWhenBranchMatchedException()
    }
}
