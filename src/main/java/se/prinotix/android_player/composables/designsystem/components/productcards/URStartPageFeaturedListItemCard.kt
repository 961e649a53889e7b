/*
 * Draws a clickable card for a start-page list, with a 16:9 image loaded from a URL, a badge
 * sitting on the image's bottom edge and a three-line text block below the image. The caller sets
 * the card's width through progress, and isFeatured picks rounded or square corners. The image,
 * badge and text are positioned through ConstraintLayout references. FeaturedListItemText builds
 * the text block, and the test tags, one of which includes count, let UI tests find each part.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import se.ur.android_player.domain.model.BadgeType
import se.prinotix.android_player.composables.designsystem.components.CardType
import se.prinotix.android_player.composables.designsystem.components.URBadge
import se.prinotix.android_player.composables.designsystem.components.URAsyncUrlImage
import se.prinotix.android_player.composables.designsystem.components.utils.annotatedDescription
import se.prinotix.android_player.composables.designsystem.theme.CardCornerRadius
import se.prinotix.android_player.composables.designsystem.theme.ScreenPadding

@Composable
fun StartPageFeaturedListItemCard(
    modifier: Modifier,
    badgeText: String,
    title: String,
    subtitle: String,
    imageUrl: String,
    description: String,
    count: Int,
    progress: Dp,
    isFeatured: Boolean,
    onClick: () -> Unit
) {
    // The width comes from progress and the height wraps its content, so the card is as tall as
    // the image plus the text block.
    Card(
        onClick = onClick,
        modifier = modifier
            .testTag("Featured list item $count")
            .wrapContentHeight()
            .width(progress),
        shape = if (isFeatured) {
            RoundedCornerShape(CardCornerRadius)
        } else {
            RectangleShape
        },
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            contentColor = MaterialTheme.colorScheme.onSurfaceVariant
        )
    ) {
        ConstraintLayout() {
            // The image's constraint block is empty, so it keeps the default top-start position,
            // and the other two elements are anchored to it.
            val (image, badge, text) = createRefs()
            URAsyncUrlImage(
                url = imageUrl,
                modifier = Modifier
                    .constrainAs(image) {
                    }
                    .testTag("Featured list item image")
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                contentDescription = null,
            )

            FeaturedListItemText(
                title = title,
                subtitle = subtitle,
                description = description,
                modifier = Modifier
                    .constrainAs(text) {
                        // Linking to the image's bottom keeps the text below an image of any size:
                        // a 320dp-wide image is 180dp tall, so the text starts at 180dp plus 20dp
                        // of padding.
                        top.linkTo(image.bottom)
                    }
                    .padding(
                        horizontal = ScreenPadding.defaultPadding, vertical = 20.dp
                    )
            )

            // Badge is centered vertically on the image's bottom edge
            URBadge(
                modifier = Modifier.constrainAs(badge) {
                    top.linkTo(image.bottom)
                    bottom.linkTo(image.bottom)
                },
                badgeText,
                padding = ScreenPadding.defaultPadding,
                type = BadgeType.DEFAULT,
                cardType = CardType.VERTICAL
            )
        }
    }
}

/**
 * The modifier passed in already carries the caller's constraint and padding, and the test tag is
 * added after them.
 */
@Composable
fun FeaturedListItemText(title: String, subtitle: String, description: String, modifier: Modifier) {
    // With minLines and maxLines both at 3, the block is always three lines tall: short text still
    // takes three lines, and longer text is cut off with an ellipsis.
    Text(
        modifier = modifier.testTag("Featured list item text"),
        text = title.annotatedDescription(items = listOf(subtitle), suffix = description),
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        minLines = 3
    )
}
