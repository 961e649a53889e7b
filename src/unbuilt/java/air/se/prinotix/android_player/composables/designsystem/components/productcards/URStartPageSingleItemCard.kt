/*
 * Draws a start-page card for one item in four arrangements. All four take the same topic, title,
 * caption, image URL, image description and click callback. StartPageSingleItemCard passes them to
 * a private content composable. That composable places a 70%-wide 16:9 image, a full-width text
 * bar pinned to the bottom and a play-icon card inside one ConstraintLayout. The Vertical,
 * HorizontalImageLeft and HorizontalImageRight variants each arrange a rounded square image box
 * and a text column instead. Every variant hands its text to TextBlock and makes its whole area
 * respond to the one onClick.
 */
package air.se.urplay.android_player.composables.designsystem.components.productcards

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.theme.ContentBottomPadding
import air.se.urplay.android_player.composables.designsystem.theme.ContentPadding
import air.se.urplay.android_player.composables.designsystem.theme.TextSpacing
import air.se.urplay.android_player.composables.designsystem.theme.UrTypography

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

/**
 * URStartPageSingleItemCard - A card component for the start page
 *
 * This component supports multiple layouts:
 * - Default
 * - Vertical: Text above image
 * - HorizontalImageLeft: Image on left, text on right
 * - HorizontalImageRight: Text on left, image on right
 */
@Composable
fun StartPageSingleItemCard(
    modifier: Modifier = Modifier,
    topic: String?,
    title: String,
    caption: String?,
    imageUrl: String?,
    imageContentDescription: String? = null,
    onClick: () -> Unit
) {
    // The caller's modifier is applied only to this outer box. The content below does not receive
    // it and sizes itself to whatever the box allows.
    BoxWithConstraints(
        modifier = modifier
    ) {
        // Arguments are passed by position, so their order must match the content function's
        // parameter list (topic, title, caption, imageUrl, imageContentDescription, onClick).
        StartPageSingleItemCardContent(
            topic,
            title,
            caption,
            imageUrl,
            imageContentDescription,
            onClick
        )
    }
}

/**
 * Lays out three children by constraints. An optional image is centered at the top, a text bar is
 * pinned to the bottom, and an icon card is placed in the space between them.
 */
@Composable
private fun StartPageSingleItemCardContent(
    topic: String? = null,
    title: String,
    caption: String? = null,
    imageUrl: String? = null,
    imageContentDescription: String? = null,
    onClick: () -> Unit,
) {
    // Because of fillMaxSize the layout takes the full size of the surrounding box, and clickable
    // makes that whole area, not just the text, call onClick.
    ConstraintLayout(
        modifier = Modifier
            .background(
                MaterialTheme.colorScheme.background
            )
            .fillMaxSize()
            .clickable(
                onClick = onClick
            )
    ) {
        // createRefs returns distinct references that each child claims with constrainAs. The icon
        // card's constraints point at textCardBox, so the two must share this scope.
        val (imageBox, textCardBox, switchIndicatorBox) = createRefs()

        // **IMAGE** with 70% width
        imageUrl?.let {
            // The image is only composed when imageUrl is non-null. Without it, the top of the
            // card is just the background colour.
            LoadableImage(
                modifier = Modifier
                    .constrainAs(imageBox) {
                        // Linking both start and end to the parent centers the narrower image
                        // horizontally.
                        top.linkTo(parent.top, 0.dp)
                        start.linkTo(parent.start, 0.dp)
                        end.linkTo(parent.end, 0.dp)
                        // The width is a fraction of the parent, and aspectRatio then sets the
                        // height. For example, a 400dp-wide card gives a 280dp image that is
                        // 157.5dp tall.
                        width = Dimension.percent(0.70f)  // 70% of parent width
                    }
                    .aspectRatio(16f / 9f),
                url = it,
                contentDescription = imageContentDescription,
                contentScale = ContentScale.FillBounds
            )
        }

        // **TEXT CARD** at the bottom
        Column(
            modifier = Modifier
                .constrainAs(textCardBox) {
                    // The bar is anchored only at the bottom, so its height comes from its content
                    // and it grows upward as text lines are added.
                    bottom.linkTo(parent.bottom, 0.dp)
                    start.linkTo(parent.start, 0.dp)
                    end.linkTo(parent.end, 0.dp)
                    // fillToConstraints stretches the bar between the parent's start and end, so
                    // it spans the full card width.
                    width = Dimension.fillToConstraints
                }
                .fillMaxWidth()
                .wrapContentHeight()
                .background(bar_background_color)
                .padding(
                    top = StartPageSingleItemIconSpaceTopPadding,
                    start = StartPageSingleItemIconBorderStartPadding,
                    end = StartPageSingleItemIconBorderEndPadding
                )
        ) {
            // The nullable topic and caption pass through unchanged. A null value makes TextBlock
            // skip that line entirely.
            TextBlock(
                topic = topic?.let { it },
                title = title,
                caption = caption?.let { it },
                titleStyle = MaterialTheme.typography.bodyMedium
            )
            // Adds 16dp of extra space under the text inside the coloured bar.
            Spacer(modifier = Modifier.height(16.dp))
        }

        // **ICON** Switch indicator
        Card(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .constrainAs(switchIndicatorBox) {
                    // With a top link to the parent (20dp margin) and a bottom link to the text
                    // bar's top, the card is centered vertically in the gap above the bar.
                    top.linkTo(parent.top, 20.dp)
                    bottom.linkTo(textCardBox.top)
                    // The start link has a 20dp margin and the end link has none, so the icon sits
                    // centered but shifted by the margin difference.
                    start.linkTo(parent.start, 20.dp)
                    end.linkTo(parent.end, 0.dp)
                    width = Dimension.wrapContent
                    // wrapContent lets the fixed size modifier below set the card's dimensions.
                    height = Dimension.wrapContent
                }
                .size(StartPageSingleItemSwitchIndicatorDefaultWidth)
                .clip(
                    MaterialTheme.shapes.medium
                ),
            shape = MaterialTheme.shapes.medium,
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent,
                contentColor = Color.White
            )
        ) {
            // Switch indicator content
            Icon(
                imageVector = Icons.Default.PlayArrow,
                contentDescription = "Switch Indicator",
                modifier = Modifier.size(24.dp),
                tint = NebulRed,
            )
        }
    }
}

/**
 * Vertical layout: Text above image.
 */
@Composable
fun StartPageSingleItemCardVertical(
    modifier: Modifier = Modifier,
    topic: String?,
    title: String,
    caption: String?,
    imageUrl: String?,
    imageContentDescription: String?,
    onClick: () -> Unit
) {
    // The caller's modifier is combined with full width, content height and a click handler, so
    // the whole card is tappable.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(onClick = onClick)
    ) {
        // wrapContentHeight makes the layout's height the sum of the text column, the 8dp gap and
        // the image.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The image is declared before the text but constrained to textContainerBox.bottom.
            // ConstraintLayout resolves references regardless of declaration order.
            val (textContainerBox, imageBox) = createRefs()

            // **IMAGE** - square, constrained to parent height
            Box(
                modifier = Modifier
                    .constrainAs(imageBox) {
                        // The top of the image starts 8dp below the text column, so text always
                        // comes first vertically.
                        top.linkTo(textContainerBox.bottom, 8.dp)
                        bottom.linkTo(parent.bottom, 0.dp)
                        start.linkTo(parent.start, 0.dp)
                        end.linkTo(parent.end, 0.dp)
                        width = Dimension.fillToConstraints
                        // Both dimensions fill their constraints, and aspectRatio below then
                        // forces a square. The square's side follows the available width.
                        height = Dimension.fillToConstraints
                    }
                    .aspectRatio(1f / 1f) // square aspect ratio
                    .clip(RoundedCornerShape(cornerRadius))
            ) {
                // The clipped Box is composed even when imageUrl is null, so the square slot is
                // still laid out, just empty.
                imageUrl?.let {
                    // FillBounds stretches the image to the square, so non-square sources are
                    // distorted rather than cropped.
                    LoadableImage(
                        modifier = Modifier
                            .aspectRatio(1f / 1f) // square aspect ratio
                            .fillMaxSize(),
                        url = it,
                        contentDescription = imageContentDescription,
                        contentScale = ContentScale.FillBounds
                    )
                }
            }

            // **TEXT CONTAINER** above image
            Column(
                modifier = Modifier
                    .constrainAs(textContainerBox) {
                        // The text column is the vertical anchor of this layout: it is pinned to
                        // the top and the image hangs below it.
                        top.linkTo(parent.top, 0.dp)
                        start.linkTo(parent.start, 0.dp)
                        end.linkTo(parent.end, 0.dp)
                        width = Dimension.fillToConstraints
                    }
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .padding(
                        start = StartPageSingleItemIconBorderStartPadding,
                        end = StartPageSingleItemIconBorderEndPadding
                    )
            ) {
                // Same text rules as the other variants: the topic and caption lines appear only
                // when non-null.
                TextBlock(
                    topic = topic?.let { it },
                    title = title,
                    caption = caption?.let { it },
                    titleStyle = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * HorizontalImageLeft layout: Image on left 40%, text container on right.
 */
@Composable
fun StartPageSingleItemCardHorizontalImageLeft(
    modifier: Modifier = Modifier,
    topic: String?,
    title: String,
    caption: String?,
    imageUrl: String?,
    imageContentDescription: String?,
    onClick: () -> Unit
) {
    // Unlike the Vertical variant, this one paints the theme background behind its content.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(onClick = onClick)
            .background(MaterialTheme.colorScheme.background)
    ) {
        // The layout's height comes from its children, mainly the square image, because the text
        // column fills its constraints.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The image links its end to textBox.start and the text links its start to
            // imageBox.end. This mutual linking makes the two a horizontal chain spanning the
            // parent.
            val (imageBox, textBox) = createRefs()

            // **IMAGE** - 1:1 aspect ratio, left 40%
            Box(
                modifier = Modifier
                    .constrainAs(imageBox) {
                        // Chained from the parent start to the text column, so the image sits at
                        // the left edge.
                        start.linkTo(parent.start, 0.dp)
                        end.linkTo(textBox.start, 0.dp)
                        // Only a bottom link is set (10dp margin), so the image is aligned to the
                        // bottom of the card.
                        bottom.linkTo(parent.bottom, 10.dp)
                        // The image takes 40% of the width and the text gets the rest. For
                        // example, a 360dp card gives a 144dp image and a 216dp text column, and
                        // aspectRatio makes the image 144dp tall.
                        width = Dimension.percent(0.40f)
                        height = Dimension.fillToConstraints
                    }
                    .aspectRatio(1f / 1f) // 1:1 aspect ratio
                    .clip(RoundedCornerShape(cornerRadius))
            ) {
                // The rounded, clipped Box keeps its place even when imageUrl is null, so the text
                // column's position does not depend on the image.
                imageUrl?.let {
                    // Crop keeps the source proportions and cuts off what overflows the square,
                    // unlike the FillBounds stretch in the other two layouts.
                    LoadableImage(
                        modifier = Modifier.fillMaxSize(),
                        url = it,
                        contentDescription = imageContentDescription,
                        contentScale = ContentScale.Crop
                    )
                }
            }

            // **TEXT BOX** - text container to the right of the image
            Column(
                modifier = Modifier
                    .constrainAs(textBox) {
                        // The text column starts at the image's end, filling the remaining 60% of
                        // the chain.
                        start.linkTo(imageBox.end, 0.dp)
                        end.linkTo(parent.end, 0.dp)
                        // Shares the image's 10dp bottom margin, so the text and image bottoms
                        // line up.
                        bottom.linkTo(parent.bottom, 10.dp)
                        width = Dimension.fillToConstraints
                        // Height fills the constraints, so the column takes its size from the
                        // layout rather than from its text.
                        height = Dimension.fillToConstraints
                    }
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = StartPageSingleItemIconBorderStartPadding,
                        end = StartPageSingleItemIconBorderEndPadding
                    )
            ) {
                // The text is left-aligned inside the right-hand column, and missing topic or
                // caption lines are omitted.
                TextBlock(
                    topic = topic?.let { it },
                    title = title,
                    caption = caption?.let { it },
                    titleStyle = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * HorizontalImageRight layout: Text container on left, image on right 40%.
 */
@Composable
fun StartPageSingleItemCardHorizontalImageRight(
    modifier: Modifier = Modifier,
    topic: String?,
    title: String,
    caption: String?,
    imageUrl: String?,
    imageContentDescription: String?,
    onClick: () -> Unit
) {
    // Mirrors the image-left variant, with the same background, sizing and click area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(onClick = onClick)
            .background(MaterialTheme.colorScheme.background)
    ) {
        // As in the image-left variant, the square image mostly drives the height.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The text is declared first, but each element constrains against the other. Together
            // they form a horizontal chain with the text on the left.
            val (imageBox, textBox) = createRefs()

            // **TEXT BOX** - text container to the left of the image
            Column(
                modifier = Modifier
                    .constrainAs(textBox) {
                        // The text column runs from the parent start to the image's start, taking
                        // the 60% the image leaves.
                        start.linkTo(parent.start, 0.dp)
                        end.linkTo(imageBox.start, 0.dp)
                        // Bottom-aligned with a zero margin, unlike the 10dp margin in the
                        // image-left variant.
                        bottom.linkTo(parent.bottom, 0.dp)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(
                        start = StartPageSingleItemIconBorderStartPadding,
                        end = StartPageSingleItemIconBorderEndPadding + 10.dp
                    ),
            ) {
                // Topic and caption are shown only when non-null, and the title is always shown.
                TextBlock(
                    topic = topic?.let { it },
                    title = title,
                    caption = caption?.let { it },
                    titleStyle = MaterialTheme.typography.bodyMedium
                )
            }

            // **IMAGE** - 1:1 aspect ratio, right 40%
            Box(
                modifier = Modifier
                    .constrainAs(imageBox) {
                        // Chained after the text column and pinned to the parent end, so the image
                        // sits at the right edge.
                        start.linkTo(textBox.end, 0.dp)
                        end.linkTo(parent.end, 0.dp)
                        // The 15dp top margin pushes the image down, so it starts lower than the
                        // top of the card.
                        top.linkTo(parent.top, 15.dp)
                        bottom.linkTo(parent.bottom, 0.dp)
                        // The same 40% share as the image-left variant. A 360dp card again gives a
                        // 144dp square image.
                        width = Dimension.percent(0.40f)
                        height = Dimension.fillToConstraints
                    }
                    .aspectRatio(1f / 1f) // 1:1 aspect ratio
                    .clip(RoundedCornerShape(cornerRadius))
            ) {
                // Without a URL, the clipped box still reserves the right-hand square.
                imageUrl?.let {
                    // Crop fills the square while keeping the source proportions, trimming any
                    // overflow.
                    LoadableImage(
                        modifier = Modifier.fillMaxSize(),
                        url = it,
                        contentDescription = imageContentDescription,
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}

/**
 * Stacks up to three text lines in a left-aligned column. The title is always shown, while the
 * topic and caption appear only when non-null.
 */
@Composable
fun TextBlock(
    topic: String?,
    title: String,
    titleStyle : TextStyle,
    caption: String?
) {
    // Padding is given as start, top, end, bottom: ContentPadding on three sides and
    // ContentBottomPadding below.
    Column(
        modifier = Modifier
            .padding(ContentPadding, ContentPadding, ContentPadding, ContentBottomPadding),
        horizontalAlignment = Alignment.Start
    ) {
        // A null topic produces no Text at all, so the title becomes the first line.
        topic?.let {
            // The test tag is read from a string resource during composition. UI tests must look
            // it up through the same resource id.
            Text(
                text = it,
                modifier = Modifier
                    .testTag(stringResource(R.string.test_tag_featured_single_item_topic_text)),
                color = MaterialTheme.colorScheme.primary,
                style = UrTypography.labelSmall
            )
        }
        // The title always has TextSpacing above it, even when no topic precedes it. Its style
        // comes from the caller; every variant here passes bodyMedium.
        Text(title,
            modifier = Modifier
                .padding(top = TextSpacing)
                .testTag(stringResource(R.string.test_tag_featured_single_item_title)),
            color = MaterialTheme.colorScheme.onBackground,
            style = titleStyle)
        // A null caption produces no Text, so the block ends with the title.
        caption?.let {
            // The caption uses labelLarge and its own test tag, so tests can tell it apart from
            // the title and topic.
            Text(
                it,
                modifier = Modifier
                    .padding(top = TextSpacing)
                    .testTag(stringResource(R.string.test_tag_featured_single_item_text)),
                color = MaterialTheme.colorScheme.onBackground,
                style = UrTypography.labelLarge
            )
        }
    }
}
