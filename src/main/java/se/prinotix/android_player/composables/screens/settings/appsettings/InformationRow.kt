/*
 * Draws a full-width, tappable settings row on a deep teal background, with the label text on the
 * left and a glyph in the bold icon style on the right. The caller's onClick runs on tap, and the
 * same label is also given as the click label for accessibility services.
 */
package se.prinotix.android_player.composables.screens.settings.appsettings

import air.se.urplay.android_player.R
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.colorDeepTeal
import se.prinotix.android_player.composables.designsystem.theme.paddingHorizontal
import se.prinotix.android_player.composables.designsystem.theme.paddingVertical

@Composable
fun InformationRow(
    @StringRes label: Int,
    onClick: () -> Unit
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(colorDeepTeal, shape = RectangleShape)
        .clickable(onClickLabel = stringResource(label), onClick = onClick),
        verticalAlignment = Alignment.CenterVertically) {
        // weight(1f, true) gives the label all the width the glyph does not use, so the glyph
        // stays at the right edge whatever the label's length.
        Text(stringResource(label), modifier = Modifier
            .padding(horizontal = paddingHorizontal)
            .padding(vertical = paddingVertical)
            .weight(1f, true), style = UrTheme.typography.bodyMedium)
        // Only end padding here, because the label's horizontal padding already separates the two
        // texts.
        Text("\uE007", modifier = Modifier.padding(end = paddingHorizontal), style = UrTheme.typography.iconBold)
    }
}

@Preview
@Composable
private fun InformationRowPreview() {
    Surface {
        // The empty lambda is the onClick argument, so tapping in the preview does nothing.
        InformationRow(R.string.settings_newsletter) {}
    }
}
