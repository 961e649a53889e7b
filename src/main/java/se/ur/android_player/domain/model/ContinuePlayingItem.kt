/*
 * Pairs a program with a flag telling whether it is next in its series.
 */
package se.ur.android_player.domain.model

data class ContinuePlayingItem(
    val isNextInSeries: Boolean,
    val program: Program
)
