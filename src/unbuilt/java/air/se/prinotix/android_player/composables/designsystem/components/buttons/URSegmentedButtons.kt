/*
 * Draws a full-width single-choice row of circular segmented buttons, one per string resource id
 * in options, and reports the chosen position to the caller. The selection lives in state
 * remembered inside the composable. It starts at initialIndex and moves when a different button is
 * tapped. Each such tap updates the state before calling onClick, so the caller only needs to
 * handle the index it receives.
 */
package air.se.urplay.android_player.composables.designsystem.components.buttons

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import air.se.urplay.android_player.composables.designsystem.theme.UrTypography
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun URSegmentedButtons(
    options: List<Int>,
    initialIndex: Int,
    onClick: (selectedIndex: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because remember has no key, this state is seeded only on first composition, and a later
    // change to initialIndex is ignored. If initialIndex is outside 0 until options.size, for
    // example 3 with three options, no button starts selected.
    val selectedIndex = remember { mutableIntStateOf(initialIndex) }
    SingleChoiceSegmentedButtonRow(modifier.fillMaxWidth(), space = 40.dp) {
        // index is the position in options, and it is the value passed to onClick and to the test
        // tag format; label is a string resource id that is resolved inside the button.
        options.forEachIndexed { index, label ->
            SegmentedButton(
                shape = CircleShape,
                modifier =
                    Modifier.testTag(
                        stringResource(
                            R.string.test_tag_age_group_format_filter,
                            index
                        )
                    ),
                onClick = {
                    // Only report a click when the selection actually changes
                    if (selectedIndex.intValue != index) {
                        // The state is written before the callback, so the row and the caller
                        // agree on the new index. With button 0 selected, tapping button 1 sets
                        // the state to 1 and then calls onClick(1), while tapping button 0 again
                        // does nothing.
                        selectedIndex.intValue = index
                        onClick(selectedIndex.intValue)
                    }
                },
                selected = index == selectedIndex.intValue,
                icon = {},
                label = {
                    Text(
                        text = stringResource(label),
                        style = UrTypography.bodyMedium
                    )
                },
                colors =
                    SegmentedButtonDefaults.colors(
                        activeContainerColor = MaterialTheme.colorScheme.primary,
                        activeContentColor = MaterialTheme.colorScheme.onPrimary,
                        inactiveContainerColor = MaterialTheme.colorScheme.surfaceVariant,
                        inactiveContentColor = MaterialTheme.colorScheme.onSurfaceVariant
                    ),
                border = BorderStroke(SegmentedButtonDefaults.BorderWidth, Color.Transparent)
            )
        }
    }
}

@Preview
@Composable
fun Preview_URSensoryButtons() =
    UrTheme.defaultTheme {
        URSegmentedButtons(
            options = listOf(R.string.movies, R.string.episodes, R.string.live),
            initialIndex = 0,
            onClick = {}
        )
    }
