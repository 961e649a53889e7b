/*
 * Bridges a MediaPlayerManager to the UI as state. The object listener registered in init copies
 * each playlist's track groups into trackGroups, and converts position updates into whole seconds
 * for chapterState. Track-picker visibility and its label resource are derived from trackGroups,
 * and the chapter list comes from the current streamable. onCleared unregisters the same listener
 * instance so the manager stops calling into a dead ViewModel.
 */
package se.ur.android_player.mediaplayer.ui

import air.se.urplay.android_player.R
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import se.ur.android_player.domain.model.MediaTrackType
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.TrackSelectionOption
import se.ur.android_player.mediaplayer.MediaPlayerListeners
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.mediaplayer.model.Streamable

public class MediaPlayerViewModel(public val manager: MediaPlayerManager) : ViewModel() {

    public val playbackSpeeds: List<Float> =
        listOf(0.25f, 0.5f, 0.75f, 0.8f, 0.85f, 0.9f, 0.95f, 1f, 1.05f, 1.1f, 1.15f, 1.2f, 1.25f, 1.5f, 1.75f, 2f)

    public val streamableState: Flow<Streamable?> = manager.currentStreamableFlow
    public val playbackSpeedState: MutableStateFlow<Float> = MutableStateFlow(1f)
    public val trackGroups: MutableStateFlow<List<TrackSelectionOption.MediaTrackGroup>> =
        MutableStateFlow(emptyList())
    /**
     * True only with two or more groups; the upstream stops 5 s after the last collector leaves
     * and starts at false.
     */
    public val trackVisibilityState: StateFlow<Boolean> = trackGroups
        .map { it.size > 1 }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    public val defaultLabelRes: Int = R.string.mediaplayer_label_subtitles

    public val labelResState: StateFlow<Int> = trackGroups
        .map { groups ->
            when {
                // Two AUDIO groups plus one subtitle group give the combined subtitles-and-sound
                // label, while a single AUDIO group falls back to defaultLabelRes.
                groups.count { it.type == MediaTrackType.AUDIO } > 1 -> R.string.mediaplayer_label_subtitles_and_sound
                else -> defaultLabelRes
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            R.string.mediaplayer_label_subtitles
        )

    public val chapterState: ChapterState = ChapterState(streamableState.map { it?.chapters.orEmpty() })

    public val pendingSelection: MutableState<Any?> = mutableStateOf(null)

    public val mediaPlayerListener: MediaPlayerListeners.Listener = object : MediaPlayerListeners.Listener {

        override fun onPlaylistChanged(list: List<TrackSelectionOption.MediaTrackGroup>) {
            trackGroups.value = list
        }

        override fun onPositionUpdate(program: Program, position: Long) {
            // Integer division truncates, so 1999 ms gives 1 s, and the value is written only when
            // the second changes, avoiding redundant writes several times per second.
            val progressSeconds = position / 1000
            chapterState.positionState.also {
                if (progressSeconds != it.value) it.value = progressSeconds
            }
        }
    }

    init {
        manager.addListener(mediaPlayerListener)
    }

    /**
     * Must remove the same object passed to addListener in init.
     */
    override fun onCleared() {
        manager.removeListener(mediaPlayerListener)
    }
}
