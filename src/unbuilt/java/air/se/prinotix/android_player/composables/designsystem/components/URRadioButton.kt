/*
 * Draws a radio button and its label as one clickable row, and the label style follows the
 * selection. The inner RadioButton only displays state, while the row takes every click and
 * forwards it to onClick.
 */
package air.se.prinotix.android_player.composables.designsystem.components

import air.se.prinotix.android_player.composables.designsystem.theme.DefaultSpacing
import air.se.prinotix.android_player.composables.designsystem.theme.DisabledColor
import air.se.prinotix.android_player.composables.designsystem.theme.SelectedColor
import air.se.prinotix.android_player.composables.designsystem.theme.UrTypography
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A null onClick leaves the enabled row clickable, with clicks doing nothing.
 */
@Composable
fun URRadioButton(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = {},
    enabled: Boolean = true,
    selectedColor: Color = SelectedColor,
    padding: Dp = DefaultSpacing
) {
    // An unspecified unselected color lets Material use its default, and disabled rows share
    // DisabledColor whether selected or not.
    val colors = RadioButtonDefaults.colors(
        selectedColor = selectedColor,
        unselectedColor = Color.Unspecified,
        disabledSelectedColor = DisabledColor,
        disabledUnselectedColor = DisabledColor
    )
    // Clipping before clickable bounds the press highlight to the rounded shape, and padding after
    // it keeps the touch area covering it.
    Row(
        modifier
            // corner radius given in percent
            .clip(RoundedCornerShape(4))
            .clickable(enabled = enabled, onClick = { onClick?.invoke() })
            .padding(horizontal = padding, vertical = DefaultSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null onClick keeps the button from taking taps itself, so the whole row is one touch
        // target.
        RadioButton(
            selected = selected,
            onClick = null,
            enabled = enabled,
            colors = colors
        )
        Text(
            text,
            style = if (selected) UrTypography.bodyLarge else UrTypography.labelLarge,
            modifier = Modifier.padding(start = DefaultSpacing)
        )
    }
}
