/*
 * Shows a design-time preview of the unselected, disabled radio button inside the default theme.
 */
package air.se.prinotix.android_player.composables.designsystem.components

import air.se.prinotix.android_player.composables.designsystem.theme.UrTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun Preview_RadioButton_Unselected_Disabled() {
    UrTheme.defaultTheme {

        // Both disabled states share DisabledColor, so the dot and the labelLarge text set this
        // apart.
        URRadioButton(
            "Radio button",
            selected = false,
            enabled = false
        )
    }
}
