/*
 * Previews the tonal button with an icon before its label, under the default theme, with a click
 * handler that does nothing.
 */
package air.se.prinotix.android_player.composables.designsystem.components.buttons

import air.se.prinotix.android_player.composables.designsystem.theme.UrTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun Preview_TonalButtonWithIconPreview() = UrTheme.defaultTheme {
    // The icon comes from the Android platform's drawables.
    URTonalButton(text = "Button", icon = android.R.drawable.ic_input_add, onClick = {})
}
