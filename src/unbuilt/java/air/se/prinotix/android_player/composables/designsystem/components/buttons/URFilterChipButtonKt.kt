/*
 * Provides a dropdown-style filter chip: a Material 3 Button showing a label followed by a
 * downward arrow icon, colored with the theme's secondary container pair. Callers can extend the
 * modifier, raise the minimum height or pass a click handler, which defaults to doing nothing. Two
 * previews render it at the default height and at 64 dp.
 */
package air.se.urplay.android_player.composables.designsystem.components.buttons

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import air.se.urplay.android_player.composables.designsystem.theme.UrTypography
import air.se.urplay.android_player.composables.designsystem.theme.buttonHeight
import air.se.urplay.android_player.composables.designsystem.theme.medium
import air.se.urplay.android_player.composables.designsystem.theme.small
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun URFilterChipButton(
    text: String,
    modifier: Modifier = Modifier,
    height: Dp = buttonHeight,
    onClick: () -> Unit = {}
) {
    // The caller's modifier is extended rather than replaced, so their size or padding is kept and
    // defaultMinSize only adds a height floor. For example, height = 64.dp gives a button at least
    // 64 dp tall even when the text is shorter.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = height),
        shape = RoundedCornerShape(small),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer
        ),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        Text(text = text, style = UrTypography.bodyMedium)
        // The arrow is decorative, so its contentDescription is null and screen readers announce
        // only the label. Its default tint follows the content color set above.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_down_18),
            contentDescription = null,
            modifier = Modifier
                .padding(start = small)
                .size(medium)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview_URFilterChipButton() {
    UrTheme.childWorld {
        Row {
            URFilterChipButton(
                text = "Pedagogisk funktion",
                onClick = {}
            )
        }
    }
}

/**
 * This preview raises the minimum height to 64 dp to show how the label and icon sit in a taller
 * button.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_URFilterChipButtonLarge() {
    UrTheme.childWorld {
        Row {
            URFilterChipButton(
                text = "Pedagogisk funktion",
                onClick = {},
                height = 64.dp
            )
        }
    }
}
