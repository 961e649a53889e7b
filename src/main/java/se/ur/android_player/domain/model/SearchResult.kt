/*
 * Holds untyped hits, their total count and an optional name.
 */
package se.ur.android_player.domain.model

class SearchResult(
    val hits: List<Any>,
    val totalCount: Int,
    val name: String?
) {
    companion object
}
