/*
 * Shows a design-time preview of the selected, enabled radio button inside the default theme.
 */
package air.se.prinotix.android_player.composables.designsystem.components

import air.se.prinotix.android_player.composables.designsystem.theme.UrTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun Preview_RadioButton_Selected_Enabled() {
    UrTheme.defaultTheme {

        // The enabled and onClick defaults are kept, so the row stays clickable.
        URRadioButton(
            "Radio button",
            selected = true
        )
    }
}
