/*
 * Shows the media player's track and playback-speed pickers as radio-button dialogs driven by a
 * view model. MediaPlayerDialogOverlay collects the view model's state flows and the screen
 * orientation, then hands plain values and callbacks to a stateless content composable. That
 * composable shows at most one dialog at a time. The track dialog builds a subtitle section that
 * starts with a no-subtitle entry, plus an audio sub-section only when there are several audio
 * groups. The speed dialog marks the option equal to the current speed.
 */
package se.ur.android_player.mediaplayer.ui

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.components.Option
import air.se.urplay.android_player.composables.designsystem.components.Section
import air.se.urplay.android_player.composables.designsystem.components.URRadioButtonDialog
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import se.ur.android_player.domain.model.MediaTrackType
import se.ur.android_player.domain.model.TrackSelectionOption
import timber.log.Timber

@Composable
fun MediaPlayerDialogOverlay(
    viewModel: MediaPlayerViewModel
) {
    val tracks by viewModel.tracks.collectAsState()
    val showTrackSelectorDialog by viewModel.showTrackSelectorDialog.collectAsState()
    val showSpeedSelectorDialog by viewModel.showSpeedSelectorDialog.collectAsState()
    val playbackSpeed by viewModel.playbackSpeed.collectAsState()
    val speedOptions = viewModel.playbackSpeedOptions
    // Starts as portrait until the effect below writes the real value, and is remembered so the
    // value survives recomposition.
    val orientation = remember { mutableStateOf(Configuration.ORIENTATION_PORTRAIT) }
    LocalConfiguration.current.also {
        // Keyed on the current Configuration object, so a different Configuration instance cancels
        // and restarts the effect, which copies that configuration's orientation into the state
        // above.
        LaunchedEffect(it) {
            Timber.d("LaunchedEffect")
            snapshotFlow { it.orientation }.collect {
                orientation.value = it
            }
        }
    }
    MediaPlayerDialogOverlayContent(
        playbackSpeed = playbackSpeed,
        showSpeedSelectorDialog = showSpeedSelectorDialog,
        orientation = orientation.value,
        showTrackSelectorDialog = showTrackSelectorDialog,
        mediaTracks = tracks,
        playbackSpeedOptions = speedOptions,
        onTrackSelectorDialogDismissRequest = viewModel::onTrackSelectorDialogDismissRequest,
        onTrackSelected = viewModel::onTrackSelected,
        onSpeedSelectorDialogDismissRequest = viewModel::onSpeedSelectorDialogDismissRequest,
        onPlaybackSpeedOptionSelected = viewModel::onPlaybackSpeedOptionSelected
    )
}

@Composable
fun MediaPlayerDialogOverlayContent(
    playbackSpeed: Float,
    showSpeedSelectorDialog: Boolean,
    orientation: Int,
    showTrackSelectorDialog: Boolean,
    mediaTracks: List<TrackSelectionOption.MediaTrackGroup>,
    playbackSpeedOptions: List<Float>,
    onTrackSelectorDialogDismissRequest: () -> Unit,
    onTrackSelected: (TrackSelectionOption) -> Unit,
    onSpeedSelectorDialogDismissRequest: () -> Unit,
    onPlaybackSpeedOptionSelected: (Float) -> Unit
) {


    // The first true branch wins. If both flags are set, only the track dialog appears, and if
    // neither is set nothing is drawn.
    when {
        showTrackSelectorDialog -> {
            TrackSelectionDialog(
                tracks = mediaTracks,
                orientation = orientation,
                onDismiss = onTrackSelectorDialogDismissRequest,
                onTrackSelected = onTrackSelected,
            )
        }
        showSpeedSelectorDialog -> {
            SpeedSelectionDialog(
                orientation = orientation,
                playbackSpeed = playbackSpeed,
                speedOptions = playbackSpeedOptions,
                onDismiss = onSpeedSelectorDialogDismissRequest,
                onSpeedSelected = onPlaybackSpeedOptionSelected
            )
        }
    }
}

@Composable
fun SpeedSelectionDialog(
    orientation: Int,
    playbackSpeed: Float,
    speedOptions: List<Float>,
    onDismiss: () -> Unit,
    onSpeedSelected: (Float) -> Unit,
) {
    val speedOptionsSection = Section(
        title = stringResource(R.string.mediaplayer_label_playback_speed),
        options = speedOptions.map {
            // Each speed is passed as a format argument to the label resource, so the displayed
            // text comes from the float itself.
            Option(
                value = it,
                label = stringResource(id = R.string.mediaplayer_label_speed_option, it),
                selected = it == playbackSpeed,
            )
        }
    )
    URRadioButtonDialog(
        values = speedOptionsSection,
        orientation = orientation,
        onDismiss = onDismiss,
        onSelect = onSpeedSelected,
    )
}

@Composable
fun TrackSelectionDialog(
    tracks: List<TrackSelectionOption.MediaTrackGroup>,
    orientation: Int,
    onDismiss: () -> Unit,
    onTrackSelected: (TrackSelectionOption) -> Unit,
) {
    val subtitleTrackSection = tracks
        .filter { it.type == MediaTrackType.TEXT }
        .let {
            Section(
                title = stringResource(id = R.string.mediaplayer_label_subtitles),
                options = it.toOptions().toMutableList().run {
                    // Here `it` is the filtered list of text groups from the enclosing let. The
                    // no-subtitle entry is checked only when none of them reports isSelected; for
                    // example, with two subtitle groups both unselected, "no subtitle" is the
                    // checked row.
                    val noTrackSelected = it.none { it.isSelected }
                    // Inserted at index 0 so the no-subtitle choice is always listed before the
                    // real subtitle tracks. It is added even when the list of text groups is
                    // empty.
                    add(
                        index = 0,
                        element = Option(
                            value = TrackSelectionOption.NoTrackSelected(),
                            label = stringResource(id = R.string.mediaplayer_label_no_subtitle),
                            selected = noTrackSelected,
                        ),
                    )
                    this
                }
            )
        }
    val audioTrackSubSection = tracks
        .filter { it.type == MediaTrackType.AUDIO }
        .takeIf { it.size > 1 }
        ?.let {
            Section(
                title = stringResource(id = R.string.mediaplayer_label_audio),
                options = it.toOptions()
            )
        }
    URRadioButtonDialog(
        values = subtitleTrackSection,
        subValues = audioTrackSubSection,
        orientation = orientation,
        onDismiss = onDismiss,
        onSelect = onTrackSelected,
    )
}

/**
 * Maps each group to an Option that carries the group itself as its value, along with its label
 * and current selection flag. The input order is kept, and an empty input gives an empty mutable
 * list.
 */
fun List<TrackSelectionOption.MediaTrackGroup>.toOptions(): MutableList<Option<TrackSelectionOption>> {
    val list = mutableListOf<Option<TrackSelectionOption>>()
    this.forEach { track ->
        list.add(
            Option(
                value = track,
                label = track.label,
                selected = track.isSelected,
            ),
        )
    }
    return list
}
