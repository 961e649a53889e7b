package se.ur.android_player.mediaplayer.ui

import air.se.urplay.android_player.R
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import se.ur.android_player.domain.model.MediaTrackType
import se.ur.android_player.domain.model.TrackSelectionOption
import se.prinotix.android_player.composables.designsystem.components.dialogs.ChaptersDialog
import se.prinotix.android_player.composables.designsystem.components.dialogs.Option
import se.prinotix.android_player.composables.designsystem.components.dialogs.Section
import se.prinotix.android_player.composables.designsystem.components.dialogs.URCheckMarkDialog
import se.prinotix.android_player.composables.screens.mediaplayer.DialogType

@Composable
fun showDialog(
    viewModel: MediaPlayerViewModel,
    wsc: WindowSizeClass,
    onClosed: () -> Unit,
) {
    val onDismiss = { onClosed() }

    // Nothing is shown while no dialog is pending; the null branch keeps the `when` exhaustive.
    when (viewModel.pendingSelection.value) {
        DialogType.TRACK_SELECTION -> showTrackSelectionDialog(viewModel, wsc.widthSizeClass, wsc.heightSizeClass, onDismiss)
        DialogType.SPEED -> showSpeedDialog(viewModel, wsc.widthSizeClass, wsc.heightSizeClass, onDismiss)
        DialogType.CHAPTERS -> showChaptersDialog(viewModel, wsc, onDismiss)
        null -> Unit
    }
}

@Composable
fun showSpeedDialog(
    viewModel: MediaPlayerViewModel,
    widthSizeClass: WindowWidthSizeClass,
    heightSizeClass: WindowHeightSizeClass,
    onDismiss: () -> Unit,
) {
    val selectedSpeed by viewModel.playbackSpeed.collectAsState()
    // A choice applies the new speed and then closes the dialog; dismissing without choosing
    // leaves the speed as it was.
    val onSpeedSelected = { speed: Float ->
        viewModel.setPlaybackSpeed(speed)
        onDismiss()
    }
    val speeds = viewModel.playbackSpeeds

    speedSelectionContent(widthSizeClass, heightSizeClass, selectedSpeed, speeds, onDismiss, onSpeedSelected)
}

@Composable
fun speedSelectionContent(
    widthSizeClass: WindowWidthSizeClass,
    heightSizeClass: WindowHeightSizeClass,
    selectedSpeed: Float,
    speedOptions: List<Float>,
    onDismiss: () -> Unit,
    onSpeedSelected: (Float) -> Unit
) {
    URCheckMarkDialog(
        widthSizeClass = widthSizeClass,
        heightSizeClass = heightSizeClass,
        onDismiss = onDismiss,
        onOptionSelected = onSpeedSelected,
        primaryOptions = Section(
            title = stringResource(R.string.mediaplayer_label_playback_speed),
            options = speedOptions.map { speed ->
                Option(
                    id = speed,
                    label = stringResource(R.string.mediaplayer_label_speed_option, speed),
                    isSelected = speed == selectedSpeed
                )
            }
        )
    )
}

@Composable
fun showTrackSelectionDialog(
    viewModel: MediaPlayerViewModel,
    widthSizeClass: WindowWidthSizeClass,
    heightSizeClass: WindowHeightSizeClass,
    onDismiss: () -> Unit
) {
    val trackGroups by viewModel.trackGroups.collectAsState()
    val onTrackSelected = { option: TrackSelectionOption ->
        viewModel.selectTrack(option)
        onDismiss()
    }

    trackSelectionContent(trackGroups, widthSizeClass, heightSizeClass, onDismiss, onTrackSelected)
}

@Composable
fun trackSelectionContent(
    tracks: List<TrackSelectionOption.MediaTrackGroup>,
    widthSizeClass: WindowWidthSizeClass,
    heightSizeClass: WindowHeightSizeClass,
    onDismiss: () -> Unit,
    onTrackSelected: (TrackSelectionOption) -> Unit,
) {
    // Groups of any other track type are left out of both sections.
    val textGroups = tracks.filter { it.type == MediaTrackType.TEXT }
    val audioGroups = tracks.filter { it.type == MediaTrackType.AUDIO }
    val hasSelectedText = textGroups.any { it.isSelected }
    // Subtitle options always start with a "no subtitle" entry, selected when no text track is
    val primarySection = Section(
        title = stringResource(R.string.mediaplayer_label_subtitles),
        options = textGroups.toOptions()
            .toMutableList().apply {
                // With no text groups at all, this entry is the only subtitle option, and it is
                // shown as selected.
                add(0, Option(
                    id = TrackSelectionOption.NoTrackSelected(),
                    label = stringResource(R.string.mediaplayer_label_no_subtitle),
                    isSelected = !hasSelectedText
                ))
            }
    )

    // Audio choices are only offered when there is more than one audio track
    val secondarySection = if (audioGroups.size > 1) {
        Section(
            title = stringResource(R.string.mediaplayer_label_audio),
            options = audioGroups.toOptions()
        )
    } else null

    URCheckMarkDialog(
        widthSizeClass = widthSizeClass,
        heightSizeClass = heightSizeClass,
        onDismiss = onDismiss,
        onOptionSelected = onTrackSelected,
        primaryOptions = primarySection,
        secondaryOptions = secondarySection
    )
}

@Composable
fun showChaptersDialog(
    viewModel: MediaPlayerViewModel,
    wsc: WindowSizeClass,
    onDismiss: () -> Unit
) {
    val chapterState = viewModel.chapterState
    val chapters by chapterState.chaptersFlow.collectAsState(initial = emptyList())
    // -1 is the placeholder id until `currentChapterFlow` emits. The empty initial list above lets
    // the dialog render before the chapters arrive.
    val activeChapterId by chapterState.currentChapterFlow.collectAsState(initial = -1)

    // Selecting a chapter applies it before the dialog closes, in the same order as the speed and
    // track handlers.
    val onChapterSelected = { chapter ->
        viewModel.selectChapter(chapter)
        onDismiss()
    }

    ChaptersDialog(
        chapters = chapters,
        activeChapterId = activeChapterId,
        windowSizeClass = wsc,
        onDismiss = onDismiss,
        onOptionSelected = onChapterSelected
    )
}

/**
 * Each group is its own option id, so the selected group is handed back as-is. Its label and
 * checkmark come straight from the group.
 */
fun List<TrackSelectionOption.MediaTrackGroup>.toOptions() : List<Option<TrackSelectionOption>> {
    return this.map { option ->
        Option(
            id = option,
            label = option.label,
            isSelected = option.isSelected
        )
    }
}
