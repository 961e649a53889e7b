/*
 * Wraps the characters to highlight; payloads compare by value.
 */
package se.ur.android_player.presentation.productlist

internal data class ChangePayload(
    val highlightCharacters: String
)
