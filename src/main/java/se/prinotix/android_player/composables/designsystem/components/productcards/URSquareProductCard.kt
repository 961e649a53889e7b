/*
 * Draws a square product tile: an image sized from ScreenConfiguration inside a clickable card,
 * with a title of exactly two lines below it. It differs from the portrait tile in that the image,
 * not the column, sets the size. Card and title share one onClick handler. The whole tile is
 * exposed to accessibility as a single node labelled by the title.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
fun URSquareProductCard(
    title: String?,
    imageUrl: String?,
    modifier: Modifier = Modifier,
    screenConfiguration: ScreenConfiguration,
    onClick: () -> Unit = {},
) {
    // The column height is pinned to its children's minimum intrinsic height, and its width is
    // left to its content. The two semantics calls merge the children and set the title as their
    // description, using an empty string when the title is null.
    Column(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .semantics(mergeDescendants = true) {}
            .semantics { contentDescription = title ?: "" },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The image has no description of its own; the merged column supplies the title instead.
        URCard(
            onClick = onClick,
            content = {
                URAsyncUrlImage(
                    modifier = Modifier.size(screenConfiguration.squareCardWidth),
                    url = imageUrl,
                    contentDescription = null,
                )
            },
        )

        // minLines and maxLines are both 2, which keeps all square tiles the same total height.
        // Overflowing titles end in an ellipsis.
        Text(
            text = title ?: "",
            modifier = Modifier
                .padding(cardPadding)
                .clickableNoRipple {
                    // Tapping the title triggers the same action as tapping the card, without a
                    // ripple effect.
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
