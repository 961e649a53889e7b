/*
 * Pairs a season with whether it is the currently selected one.
 */
package se.ur.android_player.presentation.productdetails

import se.ur.android_player.domain.model.Season

data class SelectableSeason(
        val season: Season,
        val isSelected: Boolean
)
