/*
 * Shows URFullScreenDialog holding the placeholder body text, with an empty handler so dismiss
 * requests do nothing.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

import androidx.compose.runtime.Composable

@Composable
fun URFullScreenDialogPreview() {
    URFullScreenDialog(
        onDismissRequest = { }
    ) {
        URFullScreenContentText()
    }
}
