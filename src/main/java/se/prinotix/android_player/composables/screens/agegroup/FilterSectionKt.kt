/*
 * Renders the age-group screen's filter bar in one of two layouts, chosen by the screen
 * configuration. FilterSection picks WideFilterSection when oneRowFilterSection is true and
 * CompactFilterSection otherwise. Both layouts read the format, language and sort filters from
 * AgeGroupFilterState and reuse FilterButtons for the icon button, divider and scrolling chips. No
 * state changes here: icon taps go to onClick, chip taps hand the whole filter to
 * onFilterSelected, and segment taps pass the tapped index with the format filter to
 * onValueSelected.
 */
package se.prinotix.android_player.composables.screens.agegroup

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import se.ur.android_player.domain.model.Filter
import se.ur.android_player.domain.model.FilterOption
import se.ur.android_player.domain.model.toDisplayText
import se.ur.android_player.utils.extensions.dpToPxModifier
import se.prinotix.android_player.composables.designsystem.components.IconButtonSize
import se.prinotix.android_player.composables.designsystem.components.iconFilterButton
import se.prinotix.android_player.composables.designsystem.components.buttons.URFilterChipButton
import se.prinotix.android_player.composables.designsystem.components.buttons.URSegmentedButtons
import se.prinotix.android_player.composables.designsystem.theme.colorSlateGray
import se.prinotix.android_player.composables.designsystem.theme.compactSpacing
import se.prinotix.android_player.composables.designsystem.theme.filterSpacing
import se.prinotix.android_player.composables.designsystem.theme.iconSize

/**
 * Lays out the filter icon button, a vertical divider and a horizontally scrolling strip of chips
 * in one row. As named, topPadding insets the divider vertically, verticalPadding sets the gap on
 * the divider's start and the chips' start, and startPadding sets the end padding of the chip
 * strip.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FilterButtons(
    firstFilter: Filter.ValueFilter,
    secondFilter: Filter.ValueFilter,
    onClick: () -> Unit,
    size: IconButtonSize,
    startPadding: Dp,
    topPadding: Dp,
    verticalPadding: Dp,
    modifier: Modifier,
    onFilterSelected: (Filter.ValueFilter) -> Unit,
) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            iconFilterButton(
                size = size,
                onClick = onClick,
            )

            // With topPadding at 0.dp (the wide layout) the divider spans the full row height;
            // with compactSpacing it is shortened by that amount at top and bottom.
            VerticalDivider(
                color = colorSlateGray,
                modifier =
                    Modifier
                        .padding(vertical = topPadding)
                        .padding(start = verticalPadding),
            )

            // Overscroll effect is disabled for the horizontally scrolling chips
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                // The scroll state is remembered across recompositions, so the strip keeps its
                // position while filters update. The end padding lets the last chip scroll clear
                // of the edge; compact passes screenPadding and wide passes 0.dp.
                Row(
                    modifier =
                        Modifier
                            .horizontalScroll(rememberScrollState())
                            .padding(
                                start = verticalPadding,
                                end = startPadding
                            ),
                    horizontalArrangement = Arrangement.spacedBy(filterSpacing),
                ) {
                    // The language chip is left out when its filter has no options, so only the
                    // sort chip remains. The click passes the filter itself, not an option, so the
                    // caller decides how a new value is picked.
                    if (firstFilter.options.isNotEmpty()) {
                        URFilterChipButton(
                            modifier =
                                Modifier.testTag(
                                    "Language filter button",
                                ),
                            text = firstFilter.selectedOption.toDisplayText(),
                            height = size.height.dp,
                            onClick = { onFilterSelected(firstFilter) },
                        )
                    }

                    // The sort chip is always shown, and its height follows the same size.height
                    // as the language chip so both line up with the icon button.
                    URFilterChipButton(
                        text = secondFilter.selectedOption.toDisplayText(),
                        height = size.height.dp,
                        onClick = { onFilterSelected(secondFilter) },
                    )
            }
        }
    }
}

/**
 * Composable function representing a filter section.
 *
 * @param filterState The state of the age group filter.
 * @param screenConfiguration The configuration of the screen.
 * @param onClick The function to be called when the filter icon button is clicked.
 * @param onFilterSelected The function to be called when a filter is selected.
 * @param onValueSelected The function to be called when a value is selected.
 */
@Composable
fun FilterSection(
    filterState: AgeGroupFilterState,
    screenConfiguration: ScreenConfiguration,
    onClick: () -> Unit = {},
    onFilterSelected: (Filter.ValueFilter) -> Unit = {},
    onValueSelected: (Int, Filter.ValueFilter) -> Unit = { _, _ -> },
) {
    // The choice between the two layouts depends only on this flag; both receive the same state
    // and callbacks.
    if (screenConfiguration.oneRowFilterSection) {
        // Renders a wide version of the filter section composable
        WideFilterSection(
            configuration = screenConfiguration,
            state = filterState,
            onClick = onClick,
            onFilterSelected = { filter -> onFilterSelected(filter) },
            onValueSelected = onValueSelected
        )
    } else {
        // Renders a compact version of the filter section composable
        val density = LocalDensity.current
        // Only the compact layout gets the modifier that dpToPxModifier builds from screenPadding
        // and the current density; the wide layout builds its own modifiers.
        CompactFilterSection(
            configuration = screenConfiguration,
            state = filterState,
            modifier = dpToPxModifier(
                dp = screenConfiguration.screenPadding,
                density = density
            ),
            onClick = onClick,
            onFilterSelected = { filter -> onFilterSelected(filter) },
            onValueSelected = onValueSelected
        )
    }
}

@Composable
fun WideFilterSection(
    configuration: ScreenConfiguration,
    state: AgeGroupFilterState,
    onClick: () -> Unit,
    onFilterSelected: (Filter.ValueFilter) -> Unit,
    onValueSelected: (Int, Filter.ValueFilter) -> Unit
) {
    // The format filter drives the segmented buttons, while the language and sort filters drive
    // the chips.
    val formatFilter = state.formatFilter
    // Every format option is cast to StringResourceOption, so any other option type throws a
    // ClassCastException during composition.
    val stringResourceOptions =
        formatFilter.options.map { it as FilterOption.StringResourceOption }
    // indexOf compares by equality and gives -1 when the selected option is not in the list. With
    // options [A, B, C] and B selected, the index is 1.
    val selectedIndex = stringResourceOptions.indexOf(formatFilter.selectedOption)

    // The row is sized to its children's minimum intrinsic height, so the chip area and the
    // segmented buttons share one height.
    Row(
        modifier =
        Modifier
            .padding(vertical = configuration.filterSectionVerticalPadding)
            .height(IntrinsicSize.Min)
            .fillMaxWidth(),
    ) {
        // The weights 2f and 1.5f split the row's width. In a 700dp row, the filter buttons get
        // 400dp and the segmented buttons get 300dp, before padding. The icon height is taken from
        // iconSize.value, so chips and icon match the row's fixed iconSize height.
        FilterButtons(
            onClick = onClick,
            startPadding = 0.dp,
            topPadding = 0.dp,
            verticalPadding = filterSpacing,
            firstFilter = state.languageFilter,
            secondFilter = state.sortFilter,
            modifier =
            Modifier
                .weight(2f)
                .height(iconSize)
                .padding(end = filterSpacing),
            size = IconButtonSize.Large(
                width = 8f,
                height = iconSize.value
            ),
            onFilterSelected = onFilterSelected
        )
        
        // Segment positions follow the order of stringResourceOptions, so the index passed to
        // onValueSelected maps back to the same option list.
        URSegmentedButtons(
            items = stringResourceOptions.map { it.resId },
            selectedIndex = selectedIndex,
            onClick = { index -> onValueSelected(index, formatFilter) },
            modifier =
            Modifier
                .weight(1.5f)
                .defaultMinSize(minHeight = iconSize),
        )
    }
}

/**
 * Stacks the filter buttons above the segmented buttons in a column, for screens where one row is
 * too narrow.
 */
@Composable
fun CompactFilterSection(
    configuration: ScreenConfiguration,
    state: AgeGroupFilterState,
    modifier: Modifier,
    onClick: () -> Unit,
    onFilterSelected: (Filter.ValueFilter) -> Unit,
    onValueSelected: (Int, Filter.ValueFilter) -> Unit
) {
    val formatFilter = state.formatFilter
    val stringResourceOptions =
        formatFilter.options.map { it as FilterOption.StringResourceOption }
    val selectedIndex = stringResourceOptions.indexOf(formatFilter.selectedOption)
    
    Column(
        modifier =
        modifier
            .fillMaxWidth()
            .padding(vertical = configuration.filterSectionVerticalPadding),
    ) {
        // screenPadding is used both as the row's start padding and as the chip strip's end
        // padding, so the contents keep the same inset from both screen edges while the chips
        // scroll. The bottom padding separates this row from the segmented buttons below.
        FilterButtons(
            onClick = onClick,
            startPadding = configuration.screenPadding,
            topPadding = compactSpacing,
            verticalPadding = compactSpacing,
            firstFilter = state.languageFilter,
            secondFilter = state.sortFilter,
            onFilterSelected = onFilterSelected,
            modifier =
            Modifier
                .height(IntrinsicSize.Min)
                .padding(
                    start = configuration.screenPadding,
                    bottom = configuration.filterSectionVerticalPadding
                ),
            size = IconButtonSize.Small()
        )
        
        // Unlike the wide layout, the segmented buttons span the full width here, minus
        // screenPadding on each side, and are at least iconSize tall.
        URSegmentedButtons(
            items = stringResourceOptions.map { it.resId },
            selectedIndex = selectedIndex,
            onClick = { index -> onValueSelected(index, formatFilter) },
            modifier =
            Modifier
                .defaultMinSize(minHeight = iconSize)
                .padding(horizontal = configuration.screenPadding),
        )
    }
}
