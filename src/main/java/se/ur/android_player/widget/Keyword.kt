/*
 * Pairs a keyword's display label with an optional search query parameter.
 */
package se.ur.android_player.widget

data class Keyword(
    val label: String,
    val searchQueryParameter: String?
)
