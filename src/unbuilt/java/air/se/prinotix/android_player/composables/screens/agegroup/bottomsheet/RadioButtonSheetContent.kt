/*
 * Renders a scrollable, centred column with one radio button per filter option, each followed by a
 * divider. Labels come from filterLabel(), and the checked state comes from each option's
 * isActive. The composable keeps no selection state of its own: a click only reports the option
 * through onSelect, so the caller must supply updated options for the checked mark to move.
 */
package air.se.urplay.android_player.composables.screens.agegroup.bottomsheet

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.components.URRadioButton
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import air.se.urplay.android_player.composables.designsystem.theme.WarmCoral

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import se.ur.android_player.domain.model.FilterOption
import se.ur.android_player.domain.model.filterLabel

/**
 * Generic over any FilterOption subtype, so onSelect gets back the same type the caller passed in.
 * An empty options list yields an empty column. The fraction value goes unchanged to every
 * URRadioButton.
 */
@Composable
fun <T : FilterOption> RadioButtonSheetContent(
    options: List<T>,
    fraction: Float,
    modifier: Modifier = Modifier,
    onSelect: (option: T) -> Unit = {}
) {
    // The test tag text is read from a string resource, so UI tests must look it up through the
    // same resource id.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .testTag(stringResource(id = R.string.test_tag_age_group_filter_group_options_bottom_sheet_content)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Items appear in list order, and duplicate entries render as separate rows.
        options.forEach { option ->
            URRadioButton(
                radioButtonText = option.filterLabel(),
                isChecked = option.isActive,
                onClick = { onSelect(option) },
                modifier = Modifier.fillMaxWidth(1f),
                color = WarmCoral,
                fraction = fraction
            )
            // A divider follows every option, the last one included, so three options give three
            // dividers.
            Divider(color = MaterialTheme.colorScheme.background)
        }
    }
}

@Preview
@Composable
private fun Preview_AgeGroupListView() {
    // The preview passes three items, the first built with true, and fixes fraction at .88f.
    UrTheme {
        Surface {
            RadioButtonSheetContent(
                options = listOf(FakeRadioItem(true), FakeRadioItem(), FakeRadioItem()),
                onSelect = {},
                fraction = .88f,
            )
        }
    }
}
