/*
 * Renders the media player's playback speed and subtitle/audio buttons, placing them side by side
 * in landscape and stacked in any other orientation. PlayerSettings collects three view model
 * state flows (track visibility, subtitle label resource, playback speed), tracks the device
 * orientation, and passes plain values plus click lambdas to one of two stateless layouts. A
 * button click only writes a DialogType into the view model's pendingSelection; nothing is opened
 * here.
 */
package se.ur.android_player.mediaplayer.ui

import air.se.urplay.android_player.R
import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import se.prinotix.android_player.composables.designsystem.components.buttons.URTextButton
import se.prinotix.android_player.composables.screens.mediaplayer.DialogType

@Composable
fun PlayerSettings(
    viewModel: MediaPlayerViewModel,
    showSubtitleButton: Boolean = false,
    fillWidth: Boolean = false,
    visible: Boolean = true,
) {
    // Returning before the collectAsState calls means a hidden instance collects no flows and
    // composes nothing.
    if (!visible) {
        return
    }
    val subtitlesEnabled = viewModel.trackVisibilityState.collectAsState()
    val subtitleLabelRes = viewModel.labelResState.collectAsState()
    val speed = viewModel.playbackSpeedState.collectAsState()

    val configuration = LocalConfiguration.current
    // Starts at a fixed value rather than configuration.orientation, so until the effect below
    // runs, the branch choice depends on that starting value and not on the device.
    val currentOrientation =
        remember { mutableStateOf(1) }
    // Keyed on configuration, so a new Configuration object cancels and restarts the collector;
    // snapshotFlow emits the orientation it reads when collection starts, which corrects the
    // starting value.
    LaunchedEffect(configuration) {
        snapshotFlow { configuration.orientation }.collect { orientation ->
            currentOrientation.value = orientation
        }
    }

    // Only ORIENTATION_LANDSCAPE picks the row layout, where fillWidth sets the width; every other
    // value, including an undefined orientation, picks the column layout, where showSubtitleButton
    // sets both width and spacing.
    if (currentOrientation.value == Configuration.ORIENTATION_LANDSCAPE) {
        Surface(
            modifier = if (fillWidth) Modifier.fillMaxWidth() else Modifier,
            color = Color.Transparent
        ) {
            // remember keyed on viewModel keeps the same lambda instance across recompositions, so
            // the child receives an unchanged argument unless the view model itself changes.
            val onSubtitleAndAudioButtonClicked = remember(viewModel) {
                val action: () -> Unit = {
                    viewModel.pendingSelection.value = DialogType.TRACK_SELECTION
                }
                action
            }

            val onSpeedButtonClicked = remember(viewModel) {
                val action: () -> Unit = {
                    viewModel.pendingSelection.value = DialogType.SPEED_SELECTION
                }
                action
            }
            SubtitleAndSpeedRow(
                subtitlesEnabled.value,
                subtitleLabelRes.value,
                speed.value,
                onSubtitleAndAudioButtonClicked,
                onSpeedButtonClicked
            )
        }
    } else {
        // Width here follows showSubtitleButton, not fillWidth, so fillWidth has no effect outside
        // landscape.
        Surface(
            modifier = if (showSubtitleButton) Modifier.fillMaxWidth() else Modifier,
            color = Color.Transparent
        ) {
            val onSubtitleAndAudioButtonClicked = remember(viewModel) {
                val action: () -> Unit = {
                    viewModel.pendingSelection.value = DialogType.TRACK_SELECTION
                }
                action
            }

            val onSpeedButtonClicked = remember(viewModel) {
                val action: () -> Unit = {
                    viewModel.pendingSelection.value = DialogType.SPEED_SELECTION
                }
                action
            }
            SubtitleAndSpeedLayout(
                showSubtitleButton,
                subtitlesEnabled.value,
                subtitleLabelRes.value,
                speed.value,
                onSubtitleAndAudioButtonClicked,
                onSpeedButtonClicked
            )
        }
    }
}

@Composable
fun SubtitleAndSpeedRow(
    subtitlesEnabled: Boolean,
    subtitleLabelRes: Int,
    speed: Float,
    onSubtitleAndAudioButtonClicked: () -> Unit,
    onSpeedButtonClicked: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The speed Float fills the format argument of the string resource, and this button is
        // shown whenever the composable runs.
        URTextButton(text = stringResource(R.string.mediaplayer_label_speed, speed),
            icon = R.drawable.ic_speed,
            onClick = onSpeedButtonClicked)

        // The subtitle button appears only while the collected track visibility state is true.
        if (subtitlesEnabled) {
            // subtitleLabelRes is passed straight to stringResource, so it must be a valid string
            // id whenever subtitlesEnabled is true.
            URTextButton(text = stringResource(subtitleLabelRes),
                icon = R.drawable.ic_multimedia_controls_text,
                onClick = onSubtitleAndAudioButtonClicked)
        }
    }
}

@Composable
fun SubtitleAndSpeedLayout(
    spaced: Boolean,
    subtitlesEnabled: Boolean,
    subtitleLabelRes: Int,
    speed: Float,
    onSubtitleAndAudioButtonClicked: () -> Unit,
    onSpeedButtonClicked: () -> Unit
) {
    Row(
        horizontalArrangement = if (spaced) Arrangement.SpaceBetween else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Buttons stack top to bottom, speed first, left-aligned, with the same show rule for the
        // subtitle button as the landscape row.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            URTextButton(text = stringResource(R.string.mediaplayer_label_speed, speed),
                icon = R.drawable.ic_speed,
                onClick = onSpeedButtonClicked)

            if (subtitlesEnabled) {
                URTextButton(text = stringResource(subtitleLabelRes),
                    icon = R.drawable.ic_multimedia_controls_text,
                    onClick = onSubtitleAndAudioButtonClicked)
            }
        }
    }
}
