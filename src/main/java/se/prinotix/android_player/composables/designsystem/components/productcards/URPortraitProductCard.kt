/*
 * Draws a portrait product tile: a 2:3 image inside a clickable card, with a title of exactly two
 * lines below it. The column width comes from ScreenConfiguration. Tapping either the card or the
 * title calls the same onClick. Accessibility services see the tile as one node described by its
 * title.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import se.ur.android_player.utils.extensions.clickableNoRipple
import se.prinotix.android_player.composables.designsystem.components.URCard
import se.prinotix.android_player.composables.designsystem.components.URAsyncUrlImage
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.cardPadding
import se.prinotix.android_player.composables.screens.startpage.ScreenConfiguration

@Composable
fun URPortraitProductCard(
    title: String?,
    imageUrl: String?,
    modifier: Modifier = Modifier,
    screenConfiguration: ScreenConfiguration,
    onClick: () -> Unit = {},
) {
    // The first semantics call merges the children into one node, and the second gives that node
    // the title as its description. A null title becomes an empty string.
    Column(
        modifier = modifier
            .width(screenConfiguration.portraitCardWidth)
            .semantics(mergeDescendants = true) {}
            .semantics { contentDescription = title ?: "" },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The image passes a null description because the merged column already carries the title.
        URCard(
            onClick = onClick,
            content = {
                URAsyncUrlImage(
                    modifier = Modifier
                        .aspectRatio(2f / 3f),
                    url = imageUrl,
                    contentDescription = null,
                )
            },
        )

        // Setting minLines and maxLines both to 2 gives every title the same height, so adjacent
        // cards line up even when a title is short. Longer titles are cut with an ellipsis.
        Text(
            text = title ?: "",
            modifier = Modifier
                .padding(cardPadding)
                .clickableNoRipple {
                    // The text is made clickable as well, so a tap below the card still opens the
                    // product, without a ripple.
                    onClick()
                }
                .fillMaxWidth(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = UrTheme.currentTypography.captionMedium,
        )
    }
}
