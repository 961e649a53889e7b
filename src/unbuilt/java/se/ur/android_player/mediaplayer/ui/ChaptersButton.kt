package se.ur.android_player.mediaplayer.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import se.prinotix.android_player.composables.screens.mediaplayer.ChaptersButton

@Composable
fun ChaptersButton(viewModel: MediaPlayerViewModel) {
    // Starts as false, so no chapters are shown until the flow first emits.
    val hasChapters = viewModel.chapterState.hasChaptersFlow.collectAsState(initial = false).value
    ChaptersButton(hasChapters, viewModel::onChaptersButtonClick)
}
