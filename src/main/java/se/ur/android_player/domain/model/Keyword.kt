/*
 * Pairs a display label with an optional search query parameter.
 */
package se.ur.android_player.domain.model

data class Keyword(
    val label: String,
    val searchQueryParameter: String?
)
