/*
 * Builds one SeasonsDialog sample at the preview window size: two seasons, the first one
 * preselected, and callbacks that do nothing.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable
import se.ur.android_player.domain.model.Season
import se.prinotix.android_player.composables.designsystem.components.utils.previewWindowSizeClass

class SeasonsDialogScreenPreviews {


    /**
     * selectedSeason is a new instance with the same UUID 1 and title as the first list entry, not
     * a reference taken from the list, so any highlight depends on how SeasonsDialog compares
     * seasons.
     */
    fun seasonsDialogScreen(): @Composable () -> Unit = {

        val list = listOf<Season>(
            Season(
                UUID = 1,
                title = "Gammal säsong"
            ),
            Season(
                UUID = 2,
                title = "Ny säsong"
            )
        )

        val selectedSeason = Season(
            UUID = 1,
            title = "Gammal säsong"
        )

        SeasonsDialog(
            windowWidthSizeClass = previewWindowSizeClass(),
            seasonList = list,
            selectedSeason = selectedSeason,
            onSeasonSelected = {},
            onCarouselItemClick = {}
        )
    }


}
