/*
 * Draws a compact button of fixed height with corners rounded by `spacingSmall`. Its label comes
 * from `URChipButtonLabel`, and an optional down-arrow icon can follow the label. `URChipButton`
 * takes no `modifier` or `enabled` argument, so callers can change only the text, subtitle,
 * colors, icon and click action.
 */
package se.prinotix.android_player.composables.designsystem.components.buttons

import air.se.urplay.android_player.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import se.prinotix.android_player.composables.designsystem.components.utils.annotatedTextWithPrefix
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.chipButtonHeight
import se.prinotix.android_player.composables.designsystem.theme.iconSizeSmall
import se.prinotix.android_player.composables.designsystem.theme.spacingMedium
import se.prinotix.android_player.composables.designsystem.theme.spacingSmall

@Composable
fun URChipButtonLabel(
    text: String,
    subtitle: String?
) {
    // Both branches use bodyMedium. Only a non-null subtitle goes through annotatedTextWithPrefix.
    if(subtitle != null) {
        // Text and subtitle are passed to `annotatedTextWithPrefix`, and the returned
        // `AnnotatedString` is shown as one `Text`.
        val annotatedString = annotatedTextWithPrefix(text, subtitle)
        Text(
            text = annotatedString,
            style = UrTheme.currentTypography.bodyMedium
        )
    } else {
        Text(
            text = text,
            style = UrTheme.currentTypography.bodyMedium
        )
    }

}

@Composable
fun URChipButton(
    text: String,
    subtitle: String? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    showIcon: Boolean = false,
    onClick: () -> Unit
) {
    // `Modifier.height` sets an exact height, so the button cannot grow taller with its content.
    // `PaddingValues(horizontal = ...)` gives zero vertical padding.
    Button(
        onClick = onClick,
        modifier = Modifier.height(
            height = chipButtonHeight
        ),
        shape = RoundedCornerShape(spacingSmall),
        colors = colors,
        contentPadding = PaddingValues(
            horizontal = spacingMedium
        ),
        ) {

        // The label and the icon sit in the button's row content, side by side.
        URChipButtonLabel(text=text, subtitle = subtitle)

        // The arrow is drawn only when `showIcon` is true. Its start padding separates it from the
        // label, and its null content description keeps it out of the accessibility label.
        if (showIcon) {
            val modifier =
                Modifier
                    .padding(start = spacingSmall)
                    .size(iconSizeSmall)
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down_18),
                contentDescription = null,
                modifier = modifier
            )
        }
    }
}
