/*
 * Defines a chip-style button built on the Material 3 Button, with a minimum height, small rounded
 * corners and horizontal-only padding around a bodyMedium label. Two previews render the same chip
 * inside the default and child-world theme wrappers.
 */
package air.se.urplay.android_player.composables.designsystem.components.buttons

import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import air.se.urplay.android_player.composables.designsystem.theme.UrTypography
import air.se.urplay.android_player.composables.designsystem.theme.buttonHeight
import air.se.urplay.android_player.composables.designsystem.theme.horizontalPadding
import air.se.urplay.android_player.composables.designsystem.theme.small
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun URChipButton(text: String, onClick: () -> Unit) {
    // No colors are passed, so Button falls back to its defaults from the surrounding
    // MaterialTheme color scheme. defaultMinSize only sets a floor, so a larger font or label can
    // make the chip taller than buttonHeight.
    Button(
        onClick = onClick,
        modifier = Modifier.defaultMinSize(minHeight = buttonHeight),
        shape = RoundedCornerShape(small),
        contentPadding = PaddingValues(horizontal = horizontalPadding)
    ) {
        Text(text = text, style = UrTypography.bodyMedium)
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview_URChipButton() {
    UrTheme.defaultTheme {
        Row {
            URChipButton(
                text = "1-5 år",
                onClick = {}
            )
        }
    }
}

/**
 * This preview repeats the default one under childWorld, so the two theme variants can be compared
 * in the preview pane.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_URChipButtonChildTheme() {
    UrTheme.childWorld {
        Row {
            URChipButton(
                text = "1-5 år",
                onClick = {}
            )
        }
    }
}
