/*
 * Lays out a horizontally scrolling row of chip buttons, one per ChipContent in list order. Each
 * tap is reported to the caller with the chip's text and its position in the list.
 */
package se.prinotix.android_player.composables.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import se.prinotix.android_player.composables.designsystem.components.buttons.URClickableChipButton
import se.prinotix.android_player.composables.designsystem.theme.defaultPadding
import se.prinotix.android_player.composables.designsystem.theme.defaultSpacing

@Composable
fun URChipNavBar(
    modifier: Modifier = Modifier,
    list: List<ChipContent>,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: Dp = defaultPadding,
    onClick: (label: String, index: Int) -> Unit
) {
    // Remembered so the scroll offset survives recomposition, for example when the list changes.
    val scrollState = rememberScrollState()
    // Because background and padding come after horizontalScroll, they apply to the scrolled
    // content. The contentPadding at each end moves with the chips rather than staying fixed at
    // the screen edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(scrollState)
            .background(MaterialTheme.colorScheme.background, shape = RectangleShape)
            .padding(
                horizontal = contentPadding,
                vertical = defaultPadding
            ),
        horizontalArrangement = Arrangement.spacedBy(defaultSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        list.forEachIndexed { index, chip ->
            val text = chip.text
            // The lambda captures this chip's text and index, so with three chips a tap on the
            // second calls onClick with its text and 1. An empty list draws only the padded
            // background.
            URClickableChipButton(
                text = text,
                fontIcon = chip.fontIcon,
                colors = colors,
                showTrailingArrow = chip.showTrailingArrow,
                onClick = { onClick(text, index) }
            )
        }
    }
}
