/*
 * Previews the tonal button with only a text label and a no-op click, under the default theme.
 */
package air.se.prinotix.android_player.composables.designsystem.components.buttons

import air.se.prinotix.android_player.composables.designsystem.theme.UrTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun Preview_TonalButtonPreview() = UrTheme.defaultTheme {
    // Leaving out icon shows the text-only layout.
    URTonalButton(text = "Button", onClick = {})
}
