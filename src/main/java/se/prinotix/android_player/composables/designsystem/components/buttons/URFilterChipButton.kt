/*
 * Draws a filled button in the theme's secondary container colours, with the given text followed
 * by a small trailing drawable icon. The caller supplies the text, optional height and click
 * handler, and everything else comes from theme values.
 */
package se.prinotix.android_player.composables.designsystem.components.buttons

import air.se.urplay.android_player.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.buttonHeight
import se.prinotix.android_player.composables.designsystem.theme.spacingMedium
import se.prinotix.android_player.composables.designsystem.theme.spacingSmall

/**
 * onClick defaults to an empty lambda, so a caller that leaves it out still gets an enabled,
 * clickable button that does nothing when tapped.
 */
@Composable
fun URFilterChipButton(
    text: String,
    modifier: Modifier = Modifier,
    height: Dp = buttonHeight,
    onClick: () -> Unit = {},
) {
    // height goes through defaultMinSize, so it is a minimum rather than a fixed height. The 16 dp
    // horizontal padding replaces the button's default content padding, which keeps the chip
    // compact.
    Button(
        modifier = modifier.defaultMinSize(minHeight = height),
        shape = RoundedCornerShape(spacingSmall),
        colors =
            ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
            ),
        contentPadding = PaddingValues(horizontal = 16.dp),
        onClick = onClick,
    ) {
        Text(
            text = text,
            style = UrTheme.currentTypography.captionMedium,
        )
        // contentDescription is null, so accessibility services read only the text. The icon sits
        // spacingSmall to the right of the text and is spacingMedium wide and tall.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down_18),
            contentDescription = null,
            modifier =
                Modifier
                    .padding(start = spacingSmall)
                    .size(spacingMedium),
        )
    }
}
