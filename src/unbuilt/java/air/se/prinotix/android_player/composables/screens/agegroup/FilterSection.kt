/*
 * Shows the filter controls for the age group screen, in one of two layouts chosen by
 * screenConfiguration.oneRowFilterSection. Both layouts read the language, sort and format filters
 * from AgeGroupFilterState and render the same parts: a settings icon, two scrolling chips that
 * show each filter's selected option, and segmented buttons for the format options. Clicking the
 * icon calls onFilterClick. A chip click reports the key of its filter through onFilterSelected. A
 * segment click reports the format filter key and the chosen option through onSortSelected. The
 * composables hold no state of their own beyond the chips' scroll position, so every change must
 * come back through a new filterState.
 */
package air.se.urplay.android_player.composables.screens.agegroup

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.components.IconButtonSize
import air.se.urplay.android_player.composables.designsystem.components.URIconButton
import air.se.urplay.android_player.composables.designsystem.components.buttons.URFilterChipButton
import air.se.urplay.android_player.composables.designsystem.components.buttons.URSegmentedButtons
import air.se.urplay.android_player.composables.designsystem.theme.SlateGray
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import air.se.urplay.android_player.composables.designsystem.theme.buttonHorizontalPadding
import air.se.urplay.android_player.composables.designsystem.theme.defaultPadding
import air.se.urplay.android_player.composables.designsystem.theme.small30cell

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import se.ur.android_player.domain.model.Filter
import se.ur.android_player.domain.model.FilterOption
import se.ur.android_player.domain.model.displayName
import se.ur.android_player.utils.extensions.screenPaddingModifier

/**
 * Expression-bodied `when` that returns the chosen layout's Unit. The two branches differ in
 * argument order only. Both adapt onFilterSelected so that callers receive the filter's key string
 * rather than the Filter.ValueFilter object. Only the two-row branch gets the screen padding
 * modifier, built from screenPadding and the current density.
 */
@Composable
fun FilterSection(
    filterState: AgeGroupFilterState,
    screenConfiguration: ScreenConfiguration,
    onFilterClick: () -> Unit = {},
    onFilterSelected: (String) -> Unit = { _ -> },
    onSortSelected: (String, FilterOption) -> Unit = { _, _ -> }
) = when {
    screenConfiguration.oneRowFilterSection -> {
        OneRowFilterSection(
            filterState = filterState,
            screenConfiguration = screenConfiguration,
            onFilterClick = onFilterClick,
            onFilterSelected = { onFilterSelected(it.key) },
            onSortSelected = onSortSelected
        )
    }
    else -> {
        TwoRowFilterSection(
            screenConfiguration = screenConfiguration,
            filterState = filterState,
            modifier = screenPaddingModifier(screenConfiguration.screenPadding, LocalDensity.current),
            onFilterClick = onFilterClick,
            onFilterSelected = { onFilterSelected(it.key) },
            onSortSelected = onSortSelected
        )
    }
}

/**
 * Puts the filter buttons and the format segments side by side in a single row.
 */
@Composable
fun OneRowFilterSection(
    screenConfiguration: ScreenConfiguration,
    filterState: AgeGroupFilterState,
    onFilterClick: () -> Unit = {},
    onFilterSelected: (Filter.ValueFilter) -> Unit = { _ -> },
    onSortSelected: (String, FilterOption) -> Unit = { _, _ -> }
) {
    val formatFilter = filterState.formatFilter
    // Every format option must be a StringResourceOption, since a failed cast throws during
    // composition.
    val mediaFormatOptions = formatFilter.options.map { it as FilterOption.StringResourceOption }
    // indexOf compares by equality. If selectedOption is not among the options, this yields -1.
    val selectedMediaFormatOptionIndex = mediaFormatOptions.indexOf(formatFilter.selectedOption)
    Row(
        modifier = Modifier
            .padding(vertical = screenConfiguration.filterSectionVerticalPadding)
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
    ) {

        FilterButtons(
            languageFilter = filterState.languageFilter,
            sortFilter = filterState.sortFilter,
            onClick = onFilterClick,
            buttonSize = IconButtonSize.Large(),
            endPadding = 0.dp,
            verticalPadding = 0.dp,
            startPadding = defaultPadding,
            onSortSelected = onFilterSelected,
            modifier = Modifier
                .weight(2f, true)
                .height(small30cell)
                .padding(end = defaultPadding)
        )
        URSegmentedButtons(
            modifier = Modifier
                .weight(1.5f, true)
                .heightIn(max = small30cell),
            buttonNames = mediaFormatOptions.map { it.title },
            selectedOption = selectedMediaFormatOptionIndex,
            onOptionSelected = { index ->
                onSortSelected(
                    formatFilter.key,
                    formatFilter.options[index]
                )
            })
    }
}

/**
 * Stacks the filter buttons above the format segments, and both rows take the full width.
 */
@Composable
fun TwoRowFilterSection(
    screenConfiguration: ScreenConfiguration,
    filterState: AgeGroupFilterState,
    modifier: Modifier = Modifier,
    onFilterClick: () -> Unit = {},
    onFilterSelected: (Filter.ValueFilter) -> Unit = { _ -> },
    onSortSelected: (String, FilterOption) -> Unit = { _, _ -> }
) {
    val formatFilter = filterState.formatFilter
    val mediaFormatOptions = formatFilter.options.map { it as FilterOption.StringResourceOption }
    val selectedMediaFormatOptionIndex = mediaFormatOptions.indexOf(formatFilter.selectedOption)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = screenConfiguration.filterSectionVerticalPadding)
    ) {
        FilterButtons(
            languageFilter = filterState.languageFilter,
            sortFilter = filterState.sortFilter,
            onClick = onFilterClick,
            buttonSize = IconButtonSize.Small(),
            endPadding = screenConfiguration.screenPadding,
            verticalPadding = buttonHorizontalPadding,
            startPadding = buttonHorizontalPadding,
            onSortSelected = onFilterSelected,
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(
                    start = screenConfiguration.screenPadding,
                    bottom = screenConfiguration.filterSectionVerticalPadding
                )
        )
        URSegmentedButtons(
            modifier = Modifier
                .heightIn(max = small30cell)
                .padding(horizontal = screenConfiguration.screenPadding),
            buttonNames = mediaFormatOptions.map { it.title },
            selectedOption = selectedMediaFormatOptionIndex,
            onOptionSelected = { index ->
                onSortSelected(
                    formatFilter.key,
                    formatFilter.options[index]
                )
            })
    }
}

/**
 * Lays out the settings icon, a divider, then a horizontally scrolling row of the language and
 * sort chips. buttonSize controls both the icon and the chips' image size, so the two stay the
 * same scale. Each chip shows its filter's selected option through displayName and passes the
 * whole filter to onSortSelected when clicked.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FilterButtons(
    languageFilter: Filter.ValueFilter,
    sortFilter: Filter.ValueFilter,
    onClick: () -> Unit,
    buttonSize: IconButtonSize,
    endPadding: Dp,
    verticalPadding: Dp,
    startPadding: Dp,
    modifier: Modifier = Modifier,
    onSortSelected: (Filter.ValueFilter) -> Unit = { _ -> }
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        URIconButton(
            id = R.drawable.ic_settings,
            iconButtonSize = buttonSize,
            onClick = onClick,
        )
        // verticalPadding and startPadding come from the caller, so each layout can set its own
        // spacing around the divider.
        Divider(
            modifier = Modifier
                .padding(vertical = verticalPadding)
                .padding(start = startPadding),
            color = SlateGray
        )
        // No overscroll effect on the horizontally scrolling chips
        CompositionLocalProvider(
            LocalOverscrollConfiguration provides null,
        ) {
            Row(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState())
                    .padding(start = startPadding, end = endPadding),
                horizontalArrangement = Arrangement.spacedBy(defaultPadding)
            ) {
                URFilterChipButton(
                    text = languageFilter.selectedOption.displayName(),
                    modifier = Modifier.testTag(stringResource(R.string.test_tag_age_group_language_filter_button)),
                    imageSize = buttonSize.imageSize,
                    onClick = { onSortSelected(languageFilter) },
                )
                URFilterChipButton(
                    text = sortFilter.selectedOption.displayName(),
                    modifier = Modifier.testTag(stringResource(R.string.test_tag_age_group_sort_filter_button)),
                    imageSize = buttonSize.imageSize,
                    onClick = { onSortSelected(sortFilter) },
                )
            }
        }
    }
}

/**
 * Preview with a default ScreenConfiguration and AgeGroupFilterState inside UrTheme. All callbacks
 * stay at their no-op defaults.
 */
@Preview
@Composable
private fun Preview_OneRowFilterSection() {
    UrTheme {
        OneRowFilterSection(
            screenConfiguration = ScreenConfiguration(),
            filterState = AgeGroupFilterState()
        )
    }
}

/**
 * Same defaults as the one-row preview. No screen padding modifier is passed, so only the inner
 * paddings from ScreenConfiguration show.
 */
@Preview
@Composable
private fun Preview_TwoRowFilterSection() {
    UrTheme {
        TwoRowFilterSection(
            screenConfiguration = ScreenConfiguration(),
            filterState = AgeGroupFilterState()
        )
    }
}
