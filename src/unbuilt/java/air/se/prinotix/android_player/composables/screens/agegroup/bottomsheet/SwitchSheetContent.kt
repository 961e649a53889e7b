/*
 * Shows two on/off filter rows in a scrollable, centred column: audio-described first, then
 * sign-language, each followed by a divider. Each row's state comes from the BooleanFilter passed
 * in. A click only invokes the matching no-argument toggle callback. The composable stores nothing
 * itself, so a toggle shows only after the caller recomposes it with changed filters.
 */
package air.se.urplay.android_player.composables.screens.agegroup.bottomsheet

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.theme.DEFAULT_SMALL_PADDING
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp

import se.ur.android_player.domain.model.Filter

/**
 * The parameters list signLanguageFilter before audioDescribedFilter, but the rows render in the
 * opposite order. Both default callbacks do nothing, so rows stay inert unless the caller wires
 * them.
 */
@Composable
fun SwitchSheetContent(
    signLanguageFilter: Filter.BooleanFilter,
    audioDescribedFilter: Filter.BooleanFilter,
    fraction: Float,
    modifier: Modifier = Modifier,
    onAudioDescribedToggle: () -> Unit = {},
    onSignLanguageToggle: () -> Unit = {}
) {
    // Padding is applied after verticalScroll, so the top and bottom space sits inside the
    // scrolled content and scrolls with the rows.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(top = DEFAULT_SMALL_PADDING, bottom = 40.dp)
            .testTag(stringResource(R.string.test_tag_age_group_filter_view_bottom_sheet_content)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same fraction goes to both rows so they share one sizing value.
        FilterSwitchOption(
            filter = audioDescribedFilter,
            onClick = onAudioDescribedToggle,
            fraction = fraction,
        )
        Divider(color = MaterialTheme.colorScheme.background)
        FilterSwitchOption(
            filter = signLanguageFilter,
            onClick = onSignLanguageToggle,
            fraction = fraction,
        )
        // This divider follows the final row as well, so the bottom padding begins after it.
        Divider(color = MaterialTheme.colorScheme.background)
    }
}

@Preview
@Composable
private fun Preview_AgeGroupFilterView() {
    // The preview shows both filters active, with fraction .88f.
    UrTheme.PreviewTheme {
        Surface {
            SwitchSheetContent(
                signLanguageFilter = Filter.BooleanFilter(isActive = true),
                audioDescribedFilter = Filter.BooleanFilter(isActive = true),
                fraction = .88f
            )
        }
    }
}
