/*
 * Wraps a mutable list of continue-playing items, so holders can change it in place.
 */
package se.ur.android_player.domain.model

data class ContinuePlayingList(
    val list: MutableList<ContinuePlayingItem>
)
