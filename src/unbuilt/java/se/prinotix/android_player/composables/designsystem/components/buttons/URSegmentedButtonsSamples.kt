/*
 * Preview of URSegmentedButtons with two string-resource options. selectedOption is 0, the first
 * option's index, and the selection callback does nothing.
 */
package se.prinotix.android_player.composables.designsystem.components.buttons

import air.se.urplay.android_player.R
import androidx.compose.runtime.Composable

@Composable
@ComposablePreview
private fun SegmentedButtonsFilterSample() =
    URSegmentedButtons(
        options = listOf(
            R.string.age_group_format_filter_watch,
            R.string.age_group_format_filter_listen,
        ),
        selectedOption = 0,
        onItemSelection = { },
    )
