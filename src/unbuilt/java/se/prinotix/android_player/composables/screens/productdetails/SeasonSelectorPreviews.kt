/*
 * Provides two SeasonSelectorForSeasons samples as composable lambdas, both at compact width with
 * a selection callback that does nothing. One is a non-series list with a single season; the other
 * is a series with an empty list and an explicitly null selected season.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import se.ur.android_player.domain.model.Season

class SeasonSelectorPreviews {
    /**
     * selectedSeason is not passed here, so the parameter's default value applies.
     */
    fun seasonsSelector(): @Composable () -> Unit = {
        val seasonsList = listOf<Season>(
            Season(
                UUID = 1,
                title = "Säsong 1"
            )
        )

        SeasonSelectorForSeasons(
            seasonsList = seasonsList,
            belongsToSeries = false,
            windowWidthSizeClass = WindowWidthSizeClass.Compact,
            onSeasonSelected = {}
        )
    }

    /**
     * Covers the empty case: zero seasons while belongsToSeries is true.
     */
    fun seasonsSelectorForSeries(): @Composable () -> Unit = {
        val seasonsList = listOf<Season>()
        SeasonSelectorForSeasons(
            seasonsList = seasonsList,
            belongsToSeries = true,
            windowWidthSizeClass = WindowWidthSizeClass.Compact,
            selectedSeason = null,
            onSeasonSelected = {}
        )
    }

}
