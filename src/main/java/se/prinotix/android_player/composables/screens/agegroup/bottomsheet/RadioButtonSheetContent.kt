/*
 * Lists filter options as a scrollable column of radio rows for the age-group bottom sheet, with a
 * divider after each row. Each row's selected look comes from the option's selectedState. A tap
 * only reports the option through onOptionClick, so the caller must change the selection.
 */
package se.prinotix.android_player.composables.screens.agegroup.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

import se.ur.android_player.domain.model.FilterOption
import se.ur.android_player.domain.model.toDisplayText
import se.prinotix.android_player.composables.designsystem.components.radioButtonWithText
import se.prinotix.android_player.composables.designsystem.theme.colorPeach

@Composable
internal fun radioButtonSheetContent(
    options: List<FilterOption>,
    spacing: Dp,
    modifier: Modifier = Modifier,
    onOptionClick: (FilterOption) -> Unit = {}
){
    // Unlike switchSheetContent, this column starts from the caller's modifier, and the scrolling
    // and test tag are added after it.
    Column(modifier
        .verticalScroll(rememberScrollState())
        .testTag("Group options content in bottom sheet"))
    {
        // An empty list gives an empty column. A divider is drawn after every option, including
        // the last one.
        options.forEach { option ->

            radioButtonWithText(
                text = option.toDisplayText(),
                color = colorPeach,
                onClick = { onOptionClick(option) },
                selected = option.selectedState.value,
                modifier = Modifier.fillMaxWidth(),
                padding = spacing
            )

            Divider(
                color = MaterialTheme.colorScheme.outlineVariant
            )
        }
    }
}
