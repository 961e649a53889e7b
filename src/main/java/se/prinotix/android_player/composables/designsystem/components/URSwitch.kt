/*
 * Wraps the Material 3 Switch with theme-based track, border and thumb colors. The checked state
 * shows a bordered, filled circle as the thumb, and the unchecked state shows a drawable icon.
 * When disabled, borders are drawn at half alpha and the checked fill becomes transparent.
 */
package se.prinotix.android_player.composables.designsystem.components

import air.se.urplay.android_player.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun toggleSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = { },
) {
    // Modifier.scale shrinks only the drawn switch to 70 percent through a graphics layer. The
    // layout still reserves the full unscaled size, so neighbours keep their spacing.
    val scale = 0.7f

    // Used only for the ring of the checked thumb. It is half alpha when disabled, matching the
    // disabled borders in switchColors.
    val borderColor =
        if (enabled) {
            MaterialTheme.colorScheme.onBackground
        } else {
            MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f)
        }

    // Color.Transparent is used for the disabled fill and also for the disabled checked track.
    val fillColor =
        if (enabled) {
            MaterialTheme.colorScheme.primary
        } else {
            Color.Transparent
        }

    // The same CircleShape serves as both border outline and clip, so the fill stays inside the
    // round border.
    val borderSize = 2.dp
    val path = CircleShape

    // Checked and unchecked tracks both use the background color, so the thumb content carries the
    // state. The checked thumb color is left at the SwitchDefaults value.
    val switchColors =
        SwitchDefaults.colors(
            uncheckedIconColor = MaterialTheme.colorScheme.onBackground,
            uncheckedTrackColor = MaterialTheme.colorScheme.background,
            uncheckedBorderColor = MaterialTheme.colorScheme.onBackground,
            uncheckedThumbColor = MaterialTheme.colorScheme.background,
            checkedTrackColor = MaterialTheme.colorScheme.background,
            checkedBorderColor = MaterialTheme.colorScheme.onBackground,
            disabledUncheckedIconColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
            disabledUncheckedThumbColor = MaterialTheme.colorScheme.background,
            disabledUncheckedBorderColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
            disabledUncheckedTrackColor = MaterialTheme.colorScheme.background,
            disabledCheckedTrackColor = Color.Transparent,
            disabledCheckedBorderColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
        )

    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier.scale(scale),
        thumbContent = {
            if (checked) {
                // Fills the whole thumb area with a circle whose ring and fill follow enabled,
                // giving a primary dot when enabled and an empty ring when disabled.
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .border(borderSize, borderColor, path)
                            .clip(path)
                            .background(fillColor),
                )
            } else {
                // The icon has no content description because the Switch itself carries the
                // checked state.
                Icon(
                    painter = painterResource(R.drawable.ic_switch_thumb),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        },
        colors = switchColors,
        enabled = enabled,
    )
}
