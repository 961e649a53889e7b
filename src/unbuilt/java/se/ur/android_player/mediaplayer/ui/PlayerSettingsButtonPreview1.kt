/*
 * Renders SubtitleAndSpeedLayout without animation, with subtitles available, the
 * subtitles-and-sound label, speed 1.0 and click handlers that do nothing.
 */
package se.ur.android_player.mediaplayer.ui

import air.se.urplay.android_player.R
import androidx.compose.runtime.Composable

@Composable
fun PlayerSettingsButtonPreview1() =
    SubtitleAndSpeedLayout(
        animate = false,
        hasSubtitles = true,
        subtitlesAndSoundText = R.string.mediaplayer_label_subtitles_and_sound,
        speed = 1.0f,
        onSettingsClicked = {},
        onSpeedClicked = {},
    )
