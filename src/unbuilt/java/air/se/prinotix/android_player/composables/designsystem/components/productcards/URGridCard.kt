/*
 * Draws a clickable grid card: a 16:9 image inside a card with rounded corners, with a two-line
 * title below it. The caller's onClick is wired to both the card and the title, so a tap on either
 * one triggers the same action. The caller's testTag is put inside a formatted string resource to
 * build the tag that UI tests look up.
 */
package air.se.urplay.android_player.composables.designsystem.components.productcards

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.components.AsyncUrlImage
import air.se.urplay.android_player.composables.designsystem.theme.SpacingVertical
import air.se.urplay.android_player.composables.designsystem.theme.UrTypography
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import se.ur.android_player.utils.extensions.withClickAction

@Composable
fun URGridCard(
    imageUrl: String?,
    text: String?,
    testTag: String,
    onClick: () -> Unit
) {
    Column {
        Card(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth(1f)
                .testTag(stringResource(R.string.test_tag_age_group_grid_item, testTag)),
            // Corner radius in percent of the card size
            shape = RoundedCornerShape(8),
        ) {
            // The aspect ratio sets the image height from the card's full width, so every card in
            // a row gets the same image height.
            AsyncUrlImage(
                modifier = Modifier.aspectRatio(16f / 9f),
                imageUrl = imageUrl
            )
        }
        // A null text becomes an empty string. Setting minLines and maxLines to 2 gives every
        // title the same height, even for short titles, and longer titles end in an ellipsis.
        Text(
            text = text ?: "",
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = SpacingVertical)
                .withClickAction(onClick),
            style = UrTypography.bodyMedium,
            maxLines = 2,
            minLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
