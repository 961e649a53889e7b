/*
 * Compose dialogs for the media player. They pick playback speed, subtitle and audio tracks, or a
 * chapter. showDialog reads the view model's pending dialog type and routes to one of three show
 * functions. Each show function collects the view model's state flows and builds a
 * PlayerSelectionListener around the same dismiss callback. The content functions turn that state
 * into Option entries for URCheckMarkDialog or URChaptersDialog, and hand a clicked option back to
 * the listener.
 */
package se.ur.android_player.mediaplayer.ui

import air.se.urplay.android_player.R
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import se.ur.android_player.domain.model.Chapter
import se.ur.android_player.domain.model.MediaTrackType
import se.ur.android_player.domain.model.TrackSelectionOption
import se.prinotix.android_player.composables.designsystem.components.dialogs.Option
import se.prinotix.android_player.composables.designsystem.components.dialogs.Section
import se.prinotix.android_player.composables.designsystem.components.dialogs.URChaptersDialog
import se.prinotix.android_player.composables.designsystem.components.dialogs.URCheckMarkDialog
import se.prinotix.android_player.composables.screens.mediaplayer.DialogType

/**
 * Dispatches on the pending dialog type and passes the window size class, whole or split into
 * width and height, to the matching dialog.
 */
@Composable
fun showDialog(
    viewModel: MediaPlayerViewModel,
    wsc: WindowSizeClass,
    onClosed: () -> Unit,
) {
    // One dismiss lambda is shared by all three dialogs, so closing from any of them ends in the
    // caller's onClosed.
    val onDismiss = { onClosed() }

    // Nothing is shown while no dialog is pending.
    when (viewModel.pendingSelection.value) {
        DialogType.TRACK_SELECTION -> showTrackSelectionDialog(viewModel, wsc.widthSizeClass, wsc.heightSizeClass, onDismiss)
        DialogType.SPEED_SELECTION -> showSpeedDialog(viewModel, wsc.widthSizeClass, wsc.heightSizeClass, onDismiss)
        DialogType.CHAPTERS -> showChaptersDialog(viewModel, wsc, onDismiss)
        else -> Unit
    }
}

/**
 * Collects the current speed so the checked entry follows the view model's speed state on
 * recomposition.
 */
@Composable
fun showSpeedDialog(
    viewModel: MediaPlayerViewModel,
    widthSizeClass: WindowWidthSizeClass,
    heightSizeClass: WindowHeightSizeClass,
    onDismiss: () -> Unit,
) {
    val selectedSpeed by viewModel.playbackSpeedState.collectAsState()
    val selectionListener = PlayerSelectionListener(viewModel, onDismiss, 2)
    // Ending the lambda with Unit fixes its type to (Float) -> Unit, whatever the listener call
    // returns.
    val onSpeedSelected = { speed: Float ->
        selectionListener(speed)
        Unit
    }
    val speeds = viewModel.playbackSpeeds

    speedSelectionContent(widthSizeClass, heightSizeClass, selectedSpeed, speeds, onDismiss, onSpeedSelected)
}

/**
 * Stateless and takes all data as parameters, so it can be rendered without a view model.
 */
@Composable
fun speedSelectionContent(
    widthSizeClass: WindowWidthSizeClass,
    heightSizeClass: WindowHeightSizeClass,
    selectedSpeed: Float,
    speedOptions: List<Float>,
    onDismiss: () -> Unit,
    onSpeedSelected: (Float) -> Unit
) {
    // The cast in onClick holds because every option item here is a Float from speedOptions.
    URCheckMarkDialog(
        windowWidthSizeClass = widthSizeClass,
        windowHeightSizeClass = heightSizeClass,
        dismiss = onDismiss,
        onClick = { onSpeedSelected(it as Float) },
        section = Section<Option<*>>(
            title = stringResource(R.string.mediaplayer_label_playback_speed),
            options = speedOptions.map { speed ->
                Option(
                    item = speed,
                    text = stringResource(R.string.mediaplayer_label_speed_option, speed),
                    isSelected = speed == selectedSpeed
                )
            }
        )
    )
}

/**
 * Reads the track groups as state, so the sections are rebuilt whenever the view model emits new
 * groups.
 */
@Composable
fun showTrackSelectionDialog(
    viewModel: MediaPlayerViewModel,
    widthSizeClass: WindowWidthSizeClass,
    heightSizeClass: WindowHeightSizeClass,
    onDismiss: () -> Unit
) {
    val trackGroups by viewModel.trackGroups.collectAsState()
    // The listener applies the track (the player remembers its language) and closes the dialog.
    val selectionListener = PlayerSelectionListener(viewModel, onDismiss, 0)
    val onTrackSelected = { option: TrackSelectionOption ->
        selectionListener(option)
        Unit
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
    // Groups whose type is neither TEXT nor AUDIO are left out of both sections.
    val textGroups = tracks.filter { it.type == MediaTrackType.TEXT }
    val audioGroups = tracks.filter { it.type == MediaTrackType.AUDIO }
    // For example, two subtitle groups with neither selected give three options, with the inserted
    // first entry checked.
    val hasSelectedText = textGroups.any { it.isSelected }
    // Subtitle options always start with a "no subtitle" entry, selected when no text track is
    val primarySection = Section<Option<*>>(
        title = stringResource(R.string.mediaplayer_label_subtitles),
        options = textGroups.toOptions()
            .toMutableList().apply {
                // Index 0 puts the entry ahead of the track options built by toOptions.
                add(0, Option(
                    item = TrackSelectionOption.NoTrackSelected,
                    text = stringResource(R.string.mediaplayer_label_no_subtitle),
                    isSelected = !hasSelectedText
                ))
            }
    )

    // Audio choices are only offered when there is more than one audio track
    val secondarySection = if (audioGroups.size > 1) {
        // With exactly one audio group, subSection is null. Zero audio groups give null as well.
        Section<Option<*>>(
            title = stringResource(R.string.mediaplayer_label_audio),
            options = audioGroups.toOptions()
        )
    } else null

    // Clicked items are either NoTrackSelected or a MediaTrackGroup, and both go through the
    // TrackSelectionOption cast.
    URCheckMarkDialog(
        windowWidthSizeClass = widthSizeClass,
        windowHeightSizeClass = heightSizeClass,
        dismiss = onDismiss,
        onClick = { onTrackSelected(it as TrackSelectionOption) },
        section = primarySection,
        subSection = secondarySection
    )
}

/**
 * Unlike the other two dialogs, this one passes the whole window size class through.
 */
@Composable
fun showChaptersDialog(
    viewModel: MediaPlayerViewModel,
    wsc: WindowSizeClass,
    onDismiss: () -> Unit
) {
    val chapterState = viewModel.chapterState
    // Until the flows emit, the dialog gets an empty chapter list and -1 as the current chapter.
    val chapters by chapterState.chaptersFlow.collectAsState(initial = emptyList())
    val activeChapterId by chapterState.currentChapter.collectAsState(initial = -1)

    // Selecting a chapter applies it before the dialog closes, in the same order as the speed and
    // track handlers.
    // The listener seeks to the chapter's start and reports it before closing the dialog.
    val selectionListener = PlayerSelectionListener(viewModel, onDismiss, 1)
    val onChapterSelected = { chapter: Chapter ->
        selectionListener(chapter)
        Unit
    }

    URChaptersDialog(
        chapters = chapters,
        currentChapterIndex = activeChapterId,
        windowSizeClass = wsc,
        onDismiss = onDismiss,
        onChapterClicked = onChapterSelected
    )
}

/**
 * Each Option keeps the group itself as its item, so a click hands the group to onTrackSelected.
 * Its label and selection flag are copied into the entry.
 */
fun List<TrackSelectionOption.MediaTrackGroup>.toOptions() : List<Option<TrackSelectionOption>> {
    return this.map { option ->
        Option(
            item = option,
            text = option.label,
            isSelected = option.isSelected
        )
    }
}
