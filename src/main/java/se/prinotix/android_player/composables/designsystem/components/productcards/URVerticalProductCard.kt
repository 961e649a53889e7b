/*
 * Draws a clickable vertical product card in Compose, with an image, stacked text lines and a
 * badge overlaid on the card's top edge. The first overload takes ready-made strings. It works out
 * the badge text, whether the product is available, the colours and the line cap, then passes
 * these to URCard, CardImageLayout, CardText and URBadge. The second overload turns a Product (or
 * Program) into those strings and calls the first. A preview renders the string overload with
 * sample values.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards

import air.se.urplay.android_player.R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import se.ur.android_player.domain.model.Availability
import se.ur.android_player.domain.model.BadgeType
import se.ur.android_player.domain.model.ImageSize
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.getImageUrl
import se.ur.android_player.domain.model.getSeasonOrProgramNumber
import se.ur.android_player.utils.extensions.isFuture
import se.ur.android_player.utils.extensions.isPast
import se.prinotix.android_player.composables.designsystem.components.CardType
import se.prinotix.android_player.composables.designsystem.components.URBadge
import se.prinotix.android_player.composables.designsystem.components.URCard
import se.prinotix.android_player.composables.designsystem.components.productcards.common.CardImageLayout
import se.prinotix.android_player.composables.designsystem.components.productcards.common.CardText
import se.prinotix.android_player.composables.designsystem.components.utils.badgeText
import se.prinotix.android_player.composables.designsystem.components.utils.durationText
import se.prinotix.android_player.composables.designsystem.components.utils.episodeText
import se.prinotix.android_player.composables.designsystem.components.utils.productIconGlyph
import se.prinotix.android_player.composables.designsystem.theme.badgeStartPadding
import se.prinotix.android_player.composables.designsystem.theme.cardTextPadding

/**
 * Width of a fixed-width card and its image. The height follows from the content.
 */
val CardWidth: Dp = 248.dp

/**
 * Vertical product card with an image, texts and an optional badge.
 */
@Composable
fun URVerticalProductCard(
    title: String,
    modifier: Modifier = Modifier,
    fixedWidth: Boolean = true,
    name: String? = null,
    subtitle: String? = null,
    trailerLabel: String? = null,
    extraText: String? = null,
    badgeType: BadgeType = BadgeType.DEFAULT,
    availability: Availability? = null,
    progress: Float? = null,
    metaText: String? = null,
    imageUrl: String? = null,
    duration: String? = null,
    info: String? = null,
    seriesName: String? = null,
    showProgress: Boolean = false,
    useCompactLabels: Boolean = false,
    isFeatured: Boolean = false,
    onClick: () -> Unit = {}
) {

    // The badge text depends on the badge type, the availability and whether progress is shown,
    // since showProgress is passed as isPlaying. The result may be null.
    val badgeText = badgeText(
        badgeType = badgeType,
        availability = availability,
        isPlaying = showProgress
    )

    // A non-null badge text is wrapped in a localized state description. The card merges its
    // descendants' semantics, so accessibility reads the card with this description.
    val description = badgeText?.let {
        stringResource(id = R.string.product_card_badge_state_description, it)
    } ?: ""

    // A product is unavailable if its end date has passed or its start date is still ahead, and
    // null availability counts as available. For example, a start date of tomorrow makes isFuture
    // true, so isAvailable is false: the card is disabled and drops the featured colours.
    val isAvailable = availability?.let {
        !(it.endDate.isPast() || it.startDate.isFuture())
    } ?: true

    // Text color matching the card's container color
    val textColor = if (isFeatured && isAvailable) {
        MaterialTheme.colorScheme.onPrimary
    } else {
        MaterialTheme.colorScheme.onBackground
    }

    // Fixed-width cards cap the text at 3 lines in compact mode and 4 otherwise. Flexible-width
    // cards pass null as maxLines instead of a cap.
    val noLabels = if (fixedWidth) {
        if (useCompactLabels) 3 else 4
    } else {
        null
    }
    // The badge is drawn after the card in the same Box, so it sits on top. The card's 10dp top
    // padding lets the badge overlap the card's upper edge.
    Box(
        modifier = modifier.testTag("Product card root node")
    ) {
        // Disabled cards use the background colour whatever isFeatured says. This matches
        // textColor, which also needs isAvailable before it switches to onPrimary.
        URCard(
            modifier = Modifier
                .testTag("Product card clickable root node")
                .padding(top = 10.dp)
                .then(if (fixedWidth) Modifier.width(CardWidth) else Modifier)
                .semantics(mergeDescendants = true) { contentDescription = description },
            enabled = isAvailable,
            colors = CardDefaults.cardColors(
                containerColor = if (isFeatured && isAvailable) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.background
                },
                disabledContainerColor = MaterialTheme.colorScheme.background
            ),
            onClick = onClick
        ) {
            // A null imageUrl becomes an empty string. In fixed-width mode the image gets the same
            // CardWidth as the card.
            CardImageLayout(
                imageUrl.orEmpty(),
                progress,
                showProgress,
                availability,
                modifier = if (fixedWidth) Modifier.width(CardWidth) else Modifier
            )

            // Only the language info goes in as the subtitle. The parameter called duration fills
            // the prefix slot, and the remaining optional strings fill the numbered lines in
            // order.
            CardText(
                title = title,
                subtitle = info.orEmpty(),
                modifier = Modifier.padding(cardTextPadding),
                maxLines = noLabels,
                prefix = duration,
                firstLine = name,
                secondLine = subtitle,
                thirdLine = trailerLabel,
                fourthLine = metaText,
                fifthLine = extraText,
                sixthLine = seriesName,
                color = textColor
            )
        }
        // URBadge always receives the badge text, even when it is null.
        URBadge(
            modifier = Modifier.padding(start = badgeStartPadding),
            text = badgeText,
            type = badgeType,
            cardType = CardType.VERTICAL
        )
    }
}

/**
 * Turns a Product into the display strings, then delegates to the string-based overload.
 */
@Composable
fun URVerticalProductCard(
    product: Product,
    modifier: Modifier = Modifier,
    fixedWidth: Boolean = true,
    badgeType: BadgeType = BadgeType.DEFAULT,
    progress: Float? = null,
    showProgress: Boolean = false,
    useCompactLabels: Boolean = false,
    showEpisodeText: Boolean = false,
    isFeatured: Boolean = false,
    onClick: () -> Unit = {}
) {
    val program = product as? Program
    // For a Program, the main genre is used only when it has no season or program number. Any
    // other product gets the localized series label. The value reaches the card only in compact
    // mode.
    val seriesName = if (program != null) {
        if (program.getSeasonOrProgramNumber() == null) program.mainGenre
        else null
    } else {
        stringResource(id = R.string.series)
    }
    val title: String = product.title.orEmpty()

    // The episode text appears only when showEpisodeText is set.
    val name = if (showEpisodeText) product.episodeText() else null
    // The localized trailer label applies to every trailer product, not just to Programs.
    val subtitle = if (product.isTrailer) stringResource(id = R.string.product_details_trailer) else null
    // The parent label is taken only from a Program that is a trailer.
    val trailerLabel = program?.takeIf { it.isTrailer }?.parentLabel
    // The main item title replaces the episode text when that is hidden. It is null for products
    // that are not Programs.
    val extraText = program.takeIf { !showEpisodeText }?.mainItemTitle

    // Compact mode drops the language and shows seriesName instead. The icon glyph goes into the
    // prefix slot, the duration text into metaText, and the image is requested at SIZE_640_360.
    URVerticalProductCard(
        title = title,
        modifier = modifier,
        fixedWidth = fixedWidth,
        name = name,
        subtitle = subtitle,
        trailerLabel = trailerLabel,
        extraText = extraText,
        badgeType = badgeType,
        availability = product.availability,
        progress = progress,
        metaText = product.durationText(),
        imageUrl = product.image?.getImageUrl(ImageSize.SIZE_640_360),
        duration = product.productIconGlyph(),
        info = if (useCompactLabels) null else product.language,
        seriesName = seriesName.takeIf { useCompactLabels },
        showProgress = showProgress,
        useCompactLabels = useCompactLabels,
        isFeatured = isFeatured,
        onClick = onClick
    )
}

@Preview
@Composable
private fun Preview_URVerticalProductCard() {
    // The Surface gives the preview themed colours behind the card.
    Surface {
        URVerticalProductCard(
            title = "New World",
            availability = null,
            progress = 0.2f,
            metaText = "41 min",
            duration = "\ue003",
            showProgress = false
        )
    }
}
