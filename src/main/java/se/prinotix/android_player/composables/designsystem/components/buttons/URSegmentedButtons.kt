/*
 * Shows a full-width, single-choice row of pill-shaped segments, one for each string resource id
 * in items, and reports the tapped index to the caller. Selection lives in local remembered state
 * seeded from selectedIndex. A tap updates that state before calling onClick, so the highlight
 * moves at once without the caller passing a new index.
 */
package se.prinotix.android_player.composables.designsystem.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import se.prinotix.android_player.composables.designsystem.theme.UrTheme

@Composable
fun URSegmentedButtons(
    items: List<Int>,
    selectedIndex: Int,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember runs its initializer only once, so a later change to selectedIndex from the caller
    // does not move the highlight; only taps do. An out-of-range value such as -1 leaves every
    // segment unselected until one is tapped.
    var selectedItem by remember { mutableIntStateOf(selectedIndex) }

    // The positional 40.dp is the row's space argument, which sets the gap between segments.
    SingleChoiceSegmentedButtonRow(modifier.fillMaxWidth(), 40.dp) {
        // Each segment gets a test tag with its index; for example, the second item is tagged
        // "Format filter selected index 1". The transparent border keeps the default width but
        // hides the outline, and the empty icon slot removes the checkmark that selected segments
        // would otherwise show.
        items.forEachIndexed { index, labelResId ->
            SegmentedButton(
                modifier =
                    Modifier.testTag("Format filter selected " +
                        "index ${index}"),
                shape = CircleShape,
                onClick = {
                    selectedItem = index
                    onClick(index)
                },
                selected = index == selectedItem,
                colors =
                    SegmentedButtonDefaults.colors(
                        activeContainerColor = MaterialTheme.colorScheme.primary,
                        inactiveContainerColor = MaterialTheme.colorScheme.surfaceVariant,
                        activeContentColor = MaterialTheme.colorScheme.onPrimary,
                        inactiveContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    ),
                border = BorderStroke(SegmentedButtonDefaults.BorderWidth, Color.Transparent),
                icon = {},
            ) {
                // Each label is resolved from its resource id, so items must hold string ids. An
                // empty list gives an empty full-width row.
                Text(
                    text = stringResource(labelResId),
                    style = UrTheme.currentTypography.captionMedium,
                )
            }
        }
    }
}
