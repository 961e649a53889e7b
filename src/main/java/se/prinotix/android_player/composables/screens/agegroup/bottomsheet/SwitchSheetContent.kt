/*
 * Shows two boolean filters as switch rows in a scrollable column with sheetSpacing above and
 * 40.dp below, with a divider after each row. The spacing value becomes each row's horizontal
 * padding. Each row sends its toggle to its own callback.
 */
package se.prinotix.android_player.composables.screens.agegroup.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import se.ur.android_player.domain.model.Filter
import se.prinotix.android_player.composables.designsystem.theme.sheetSpacing

@Composable
fun switchSheetContent(
    firstFilter: Filter.BooleanFilter,
    secondFilter: Filter.BooleanFilter,
    spacing: Dp,
    modifier: Modifier = Modifier,
    onSecondToggle: () -> Unit = {},
    onFirstToggle: () -> Unit = {}
){
    // The column starts from a fresh Modifier; the modifier parameter is not applied here.
    Column(
        Modifier
            .verticalScroll(
                rememberScrollState()
            )
            .padding(top = sheetSpacing, bottom = 40.dp)
            .testTag("Filter view content in bottom sheet")
    ){
        // secondFilter is placed above firstFilter, so the order on screen is the reverse of the
        // parameter order. Its row is wired to onSecondToggle.
        filterSwitchOption(secondFilter, spacing, onSecondToggle)

        Divider(
            color = MaterialTheme.colorScheme.outlineVariant
        )

        // firstFilter comes last and reports its toggles through onFirstToggle.
        filterSwitchOption(firstFilter, spacing, onFirstToggle)

        Divider(
            color = MaterialTheme.colorScheme.outlineVariant
        )
    }
}
