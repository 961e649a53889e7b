/*
 * Shows a single tappable row made of a label and an open-external icon, and runs the caller's
 * onClick when the row is tapped; the spacing and typography come from the shared theme values.
 */
package se.prinotix.android_player.composables.designsystem.components

import air.se.urplay.android_player.R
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
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.spacingLarge
import se.prinotix.android_player.composables.designsystem.theme.spacingSmall

/**
 * The text is the only content a screen reader gets, because the icon has no description of its
 * own.
 */
@Composable
fun URExternalLink(
    text: String,
    onClick: () -> Unit
) {
    // The padding comes before clickable, so the top and bottom margins stay outside the touch
    // area and only the text and icon react to taps.
    Row(
        modifier = Modifier
            .padding(
                top = spacingSmall,
                bottom = spacingLarge
            )
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = UrTheme.currentTypography.smallLabel
        )
        // The icon's size reuses the spacingLarge token, and its start padding sets the gap after
        // the text.
        Icon(
            painter = painterResource(R.drawable.ic_action_open_external),
            contentDescription = null,
            modifier = Modifier
                .padding(start = spacingSmall)
                .size(spacingLarge),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
