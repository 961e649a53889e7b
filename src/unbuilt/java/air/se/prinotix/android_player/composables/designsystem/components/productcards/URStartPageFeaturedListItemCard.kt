/*
 * Draws a fixed-width, clickable card for a featured start-page list. The card has a 16:9 image on
 * top, a badge sitting across the image's lower edge, and a text block underneath.
 * StartPageFeaturedListItemCard sets the card's shape and size and uses a ConstraintLayout to
 * place each piece relative to the image. It hands the title, subtitle and meta text to the
 * private Content composable, which joins them into one styled string. Test tags come from string
 * resources, and the list index goes into the card's tag so tests can tell cards apart. The
 * preview shows one sample card in the default theme.
 */
package air.se.urplay.android_player.composables.designsystem.components.productcards

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.components.AsyncUrlImage
import air.se.urplay.android_player.composables.designsystem.components.CardType
import air.se.urplay.android_player.composables.designsystem.components.URBadge
import air.se.urplay.android_player.composables.designsystem.components.buildProductMetaText
import air.se.urplay.android_player.composables.designsystem.theme.ScreenPadding
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import air.se.urplay.android_player.composables.designsystem.theme.UrTypography
import air.se.urplay.android_player.composables.designsystem.theme.cornerRadius
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewDynamicColors
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import se.ur.android_player.domain.model.BadgeType

/**
 * Only the width is fixed, and the height wraps the content. Rounded chooses between the theme's
 * corner radius and square corners, and index is used for nothing but the test tag.
 */
@Composable
fun StartPageFeaturedListItemCard(
    modifier: Modifier = Modifier,
    badgeText: String?,
    title: String?,
    subtitle: String?,
    imageUrl: String?,
    metaText: String?,
    index: Int,
    width: Dp,
    rounded: Boolean,
    onClick: () -> Unit,
) {
    val finalModifier = modifier.testTag(stringResource(R.string.test_tag_featured_list_item, index))
    Card(
        onClick = onClick,
        modifier = finalModifier.wrapContentHeight().width(width),
        shape = if (rounded) RoundedCornerShape(cornerRadius) else RectangleShape,
    ) {
        ConstraintLayout {
            // Label is the badge's reference and text is the reference for the Content block.
            val (image, label, text) = createRefs()

            AsyncUrlImage(
                url = imageUrl,
                modifier = Modifier
                    .constrainAs(image) {}
                    .testTag(stringResource(R.string.test_tag_featured_list_item_image))
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
            )

            Content(
                title = title,
                subtitle = subtitle,
                metaText = metaText,
                modifier = Modifier
                    .constrainAs(text) {
                        // The text block starts directly below the image, so the image's 16:9
                        // height sets where the text begins.
                        top.linkTo(image.bottom)
                    }
                    .padding(horizontal = ScreenPadding.Edge)
                    .background(MaterialTheme.colorScheme.surface),
            )

            URBadge(
                modifier = Modifier
                    .constrainAs(label) {
                        // Tying both the top and bottom to the image's bottom centres the badge on
                        // that edge, so half of it overlaps the image. It is declared last, so it
                        // is drawn over the image and the text.
                        top.linkTo(image.bottom)
                        bottom.linkTo(image.bottom)
                    },
                labelString = badgeText,
                padding = ScreenPadding.Edge,
                badgeType = BadgeType.DEFAULT,
                cardType = CardType.VERTICAL,
            )
        }
    }
}

@Composable
private fun Content(title: String?, subtitle: String?, metaText: String?, modifier: Modifier = Modifier) {
    val modifier = modifier.testTag(stringResource(R.string.test_tag_featured_list_item_text))

    val builder = buildAnnotatedString {
        // The styled title line is added only when title is non-null. Its trailing newline makes
        // the producer and meta text start on a new line.
        title?.let {
            withStyle(UrTypography.titleMediumSpan) {
                append(title)
                append('\n')
            }
        }
        append(
            buildProductMetaText(
                producerName = subtitle,
                metaText = metaText,
            ),
        )
    }

    // Setting both minLines and maxLines to 3 gives every card the same text height, whether the
    // content is short or long. Text beyond three lines ends in an ellipsis.
    Text(
        builder,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        minLines = 3,
    )
}

@PreviewLightDark
@PreviewDynamicColors
@Composable
fun Preview_StartPageFeaturedListItemCard() {
    UrTheme.defaultTheme {
        // The sample values fill every text field and show rounded corners at a width of 300 dp,
        // with no image URL.
        StartPageFeaturedListItemCard(
            badgeText = "Badge",
            title = "Title",
            subtitle = "Subtitle",
            imageUrl = null,
            metaText = "Meta",
            index = 0,
            width = 300.dp,
            rounded = true,
            onClick = {},
        )
    }
}
