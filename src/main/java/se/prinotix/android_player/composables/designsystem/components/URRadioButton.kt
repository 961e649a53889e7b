/*
 * Renders a radio button and its label in one row that acts as a single rounded, clickable target.
 * The label style changes with selection. Only the horizontal padding is configurable.
 */
package se.prinotix.android_player.composables.designsystem.components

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
import se.prinotix.android_player.composables.designsystem.theme.DimensionContainerPadding
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.colorCharcoal
import se.prinotix.android_player.composables.designsystem.theme.colorTealGreen

/**
 * The whole row is the click target, and selected text is shown in bold.
 */
@Composable
fun radioButtonWithText(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit) = { },
    enabled: Boolean = true,
    color: Color = colorCharcoal,
    padding: Dp = DimensionContainerPadding,
) {
    // The selected label is bold and the unselected one light, so the text weight alone shows the
    // selection.
    val style =
        if (selected) {
            UrTheme.typography.bodyBold
        } else {
            UrTheme.typography.bodyLight
        }

    // The color argument only affects the enabled selected dot. The enabled unselected ring is
    // white, and both disabled states use teal green whether selected or not.
    val colors =
        RadioButtonDefaults.colors(
            selectedColor = color,
            unselectedColor = Color.White,
            disabledSelectedColor = colorTealGreen,
            disabledUnselectedColor = colorTealGreen,
        )

    // Vertical padding is always the theme value. The padding parameter changes only the left and
    // right padding.
    val verticalPadding = DimensionContainerPadding
    val horizontalPadding = padding

    // Clip comes before clickable so the press ripple is cut to the rounded corners. Padding comes
    // after clickable, so taps on the padding still count.
    Row(
        modifier =
            modifier
                // Corner radius given in percent
                .clip(RoundedCornerShape(4))
                .clickable(enabled = enabled, onClick = onClick)
                .padding(
                    horizontal = horizontalPadding,
                    vertical = verticalPadding,
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With onClick null the RadioButton does not handle taps itself. The Row's clickable
        // receives them, and the button is not a separate target.
        RadioButton(
            selected = selected,
            colors = colors,
            enabled = enabled,
            onClick = null,
        )

        Text(
            text = text,
            modifier = Modifier.padding(start = DimensionContainerPadding),
            style = style,
        )
    }
}
