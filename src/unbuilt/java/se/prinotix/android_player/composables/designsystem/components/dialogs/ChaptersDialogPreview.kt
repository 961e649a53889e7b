/*
 * Shows ChaptersDialog with the shared chapters list, index 1 selected, and the window size class
 * from previewWindowSizeClass.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

import androidx.compose.runtime.Composable
import se.prinotix.android_player.composables.designsystem.components.utils.previewWindowSizeClass

@Composable
fun ChaptersDialogPreview() {
    ChaptersDialog(
        chapters = chapters,
        selectedChapterIndex = 1,
        windowSizeClass = previewWindowSizeClass()
    )
}
