/*
 * Draws a tappable row holding a text label followed by an external-link icon, styled from the
 * theme's typography, spacing and colors. The caller's callback runs when the row is tapped, and a
 * private preview shows a sample of it under the default theme.
 */
package air.se.urplay.android_player.composables.designsystem.components

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import air.se.urplay.android_player.composables.designsystem.theme.UrTypography
import air.se.urplay.android_player.composables.designsystem.theme.spacingMedium
import air.se.urplay.android_player.composables.designsystem.theme.spacingSmall
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
fun URExternalLink(
    text: String,
    onCLick: () -> Unit
) {
    // Padding comes before clickable in the modifier chain, so the small top and larger bottom
    // spacing sit outside the tap target; only the text and icon area responds to taps.
    Row(
        modifier = Modifier
            .padding(
                top = spacingSmall,
                bottom = spacingMedium
            )
            .clickable(onClick = { onCLick() }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text,
            style = UrTypography.labelSmall)
        // The icon has a null content description, so accessibility services read only the text.
        // It is sized to spacingMedium and set apart from the text by spacingSmall.
        Icon(
            painter = painterResource(R.drawable.ic_action_open_external),
            contentDescription = null,
            modifier = Modifier
                .padding(start = spacingSmall)
                .size(spacingMedium),
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}

/**
 * Shows readMoreLinkInSurface inside the default theme.
 */
@ThemePreview
@Composable
private fun Preview_ClickableTextWithIconAtTheEndPreview() {
    UrTheme.defaultTheme {
        readMoreLinkInSurface()
    }
}
