package se.prinotix.android_player.composables.designsystem.components.buttons

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable

/**
 * A chip in a chip row. A font icon is drawn before the text, in the icon font; the trailing
 * arrow is the chip button's own down arrow.
 */
@Composable
fun URClickableChipButton(
    text: String,
    fontIcon: String? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    showTrailingArrow: Boolean = false,
    onClick: () -> Unit
) {
    URChipButton(
        text = text,
        subtitle = fontIcon,
        colors = colors,
        showIcon = showTrailingArrow,
        onClick = onClick
    )
}
