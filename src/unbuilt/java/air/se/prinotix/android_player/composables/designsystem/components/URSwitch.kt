/*
 * Wraps the Material 3 Switch in a themed, shrunken form. URSwitch takes its colours from the
 * current MaterialTheme colour scheme, scales the control to 70 percent and passes the checked and
 * enabled state to thumbContent, which returns the lambda drawn inside the thumb. The thumb is a
 * ringed circle when checked and a drawable icon when unchecked. The previews render checked and
 * unchecked switches, enabled and disabled, inside UrTheme.childWorld, each with a URText label
 * beside it.
 */
package air.se.urplay.android_player.composables.designsystem.components

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun URSwitch(checked: Boolean, modifier: Modifier = Modifier, enabled: Boolean = true, onCheckedChange: ((Boolean) -> Unit)? = {}) {

    // The scale is appended after the caller's modifier and only changes drawing, not measurement,
    // so neighbours are laid out as if the switch were full size. For example, 0.7f turns a 52 dp
    // wide track into about 36 dp on screen, centred in the same slot.
    val newModifier = modifier.graphicsLayer(scaleX = 0.7f, scaleY = 0.7f, )

    // Both states use the primary colour for the track; they differ in border colour (surface
    // versus primary) and in thumb content. Colours not listed here, such as the disabled
    // unchecked border, keep SwitchDefaults values.
    val colors = SwitchDefaults.colors(
        checkedThumbColor = MaterialTheme.colorScheme.surface,
        checkedTrackColor = MaterialTheme.colorScheme.primary,
        checkedBorderColor = MaterialTheme.colorScheme.surface,
        uncheckedThumbColor = MaterialTheme.colorScheme.surface,
        uncheckedTrackColor = MaterialTheme.colorScheme.primary,
        uncheckedBorderColor = MaterialTheme.colorScheme.primary,
        uncheckedIconColor = Color.Unspecified,
        disabledCheckedThumbColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
        disabledCheckedTrackColor = MaterialTheme.colorScheme.surface,
        disabledCheckedBorderColor = MaterialTheme.colorScheme.surface,
        disabledUncheckedThumbColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
        disabledUncheckedTrackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
    )

    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        enabled = enabled,
        colors = colors,
        modifier = newModifier,
        thumbContent = thumbContent(checked, enabled)
    )
}

// Thumb of the switch: a ringed circle when checked, the thumb drawable otherwise.
@Composable
private fun thumbContent(checked: Boolean, enabled: Boolean): @Composable () -> Unit = {
    if(checked) {
        // The ring is full primary when enabled and primary at alpha 0.5 when disabled, the same
        // shade as the disabled thumb colours above.
        val thumbColor = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
        // The inner fill uses the background colour when enabled and Color.Unspecified when
        // disabled.
        val borderColor = if (enabled) MaterialTheme.colorScheme.background else Color.Unspecified
        // The border is applied before the clip and the background after it. The ring sits at the
        // circle's edge and the fill is confined to the circle.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .border(2.dp, shape = CircleShape, color = thumbColor)
                .clip(CircleShape)
                .background(color = borderColor),
        )
    } else {
        // Icon tints with the Switch's icon colour. For unchecked that is Color.Unspecified, so
        // the drawable keeps its own colours. With contentDescription null, the thumb is not
        // announced separately.
        Icon(
            painter = painterResource(id = R.drawable.ic_switch_thumb),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Composable
@Preview
private fun Preview_URSwitch_Checked() {
    // The content lambda is passed inside parentheses here; the other previews use trailing-lambda
    // syntax, which is equivalent.
    UrTheme.childWorld({
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 48 dp start padding on each label leaves room for the switch's full layout
                // width, since the scale does not shrink it.
                URSwitch(checked = true, modifier = Modifier)
                URText("Default", modifier = Modifier.padding(start = 48.dp))
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This preview also shows the disabled checked state, so it overlaps with
                // Preview_URSwitch_Checked_Disabled.
                URSwitch(checked = true, modifier = Modifier, enabled = false)
                URText("Disabled", modifier = Modifier.padding(start = 48.dp))
            }
        }
    })
}

@Composable
@Preview
private fun Preview_URSwitch_Checked_Disabled() {
    // Shows only the disabled checked switch.
    UrTheme.childWorld {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                URSwitch(checked = true, modifier = Modifier, enabled = false)
                URText("Disabled", modifier = Modifier.padding(start = 48.dp))
            }
        }
    }
}

@Composable
@Preview
private fun Preview_URSwitch_UnChecked() {
    // Pairs enabled and disabled unchecked switches, where the thumb is the drawable icon.
    UrTheme.childWorld {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                URSwitch(checked = false, modifier = Modifier)
                URText("Default", modifier = Modifier.padding(start = 48.dp))
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                URSwitch(checked = false, modifier = Modifier, enabled = false)
                URText("Disabled", modifier = Modifier.padding(start = 48.dp))
            }
        }
    }
}

@Composable
@Preview
private fun Preview_URSwitch_UnChecked_Disabled() {
    // Shows only the disabled unchecked switch, whose thumb and track both use primary at alpha
    // 0.5.
    UrTheme.childWorld {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                URSwitch(checked = false, modifier = Modifier, enabled = false)
                URText("Disabled", modifier = Modifier.padding(start = 48.dp))
            }
        }
    }
}
