/*
 * Shows a design-time preview of the radio button when selected but disabled, inside the default
 * theme.
 */
package air.se.prinotix.android_player.composables.designsystem.components

import air.se.prinotix.android_player.composables.designsystem.theme.UrTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun Preview_RadioButton_Selected_Disabled() {
    UrTheme.defaultTheme {

        // Clicks are off here, and the circle draws in DisabledColor.
        URRadioButton(
            "Radio button",
            selected = true,
            enabled = false
        )
    }
}
