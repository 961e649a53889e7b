/*
 * Shows the season list as a check-mark dialog. Each season becomes an option in one titled
 * section and the current season is ticked; a tapped option is cast back to Season and handed to
 * onSeasonItemClicked.
 */
package se.prinotix.android_player.composables.screens.productdetails

import air.se.urplay.android_player.R
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import se.ur.android_player.domain.model.Season
import se.prinotix.android_player.composables.designsystem.components.dialogs.Option
import se.prinotix.android_player.composables.designsystem.components.dialogs.Section
import se.prinotix.android_player.composables.designsystem.components.dialogs.URCheckMarkDialog

@Composable
fun SeasonsDialog(
    wsc: WindowSizeClass,
    seasons: List<Season>,
    season: Season?,
    onCloseDialogClicked: () -> Unit,
    onSeasonItemClicked: (selected: Season) -> Unit
) {
    val section = Section<Option<*>>(
        title = stringResource(R.string.season_selector_header),
        options = seasons.map {
            // Seasons are matched by id, so a null current season ticks none, and a missing label
            // shows as empty text.
            Option(item = it, text = it.label ?: "", isSelected = season?.id == it.id)
        }
    )
    URCheckMarkDialog(
        section = section,
        windowWidthSizeClass = wsc.widthSizeClass,
        windowHeightSizeClass = wsc.heightSizeClass,
        selectedColor = MaterialTheme.colorScheme.primary,
        dismiss = onCloseDialogClicked,
        onClick = { onSeasonItemClicked(it as Season) }
    )
}
