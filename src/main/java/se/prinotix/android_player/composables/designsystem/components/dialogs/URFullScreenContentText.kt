/*
 * Fills a dialog body with fixed placeholder text that spans the full available width, and serves
 * as sample content for the full-screen dialog preview.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun URFullScreenContentText() {
    // The text is a hardcoded literal rather than a string resource, and fillMaxWidth lets it wrap
    // across the dialog's whole width.
    Text(
        text = "Dialog content dialog content dialog content dialog content " +
                "dia content dialog content dialog content dialog content " +
                "dialog content dialog content dialog content dialog content",
        modifier = Modifier.fillMaxWidth()
    )
}
