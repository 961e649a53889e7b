package se.ur.android_player.mediaplayer.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import se.prinotix.android_player.composables.screens.mediaplayer.ChaptersButton
import se.prinotix.android_player.composables.screens.mediaplayer.DialogType

@Composable
fun ChaptersButton(viewModel: MediaPlayerViewModel) {
    // Starts as false, so no chapters are shown until the flow first emits.
    val hasChapters = viewModel.chapterState.hasChaptersFlow.collectAsState(initial = false).value
    // A click only sets pendingSelection, as the settings buttons do; the overlay shows the dialog.
    ChaptersButton(hasChapters) { viewModel.pendingSelection.value = DialogType.CHAPTERS }
}
