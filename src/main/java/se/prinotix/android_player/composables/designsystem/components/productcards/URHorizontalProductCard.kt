/*
 * Draws a horizontal product card: an image column with a badge on its left and a column of text
 * lines on its right, all inside a clickable card. URHorizontalProductCard takes each value
 * ready-made. It works out from the availability dates whether the card is enabled and
 * highlighted, and it builds the accessibility description from the badge text.
 * URHorizontalProductCardForProduct is a thin adapter that maps a Product onto those parameters.
 * It decides which optional text lines appear, and all drawing is left to the first function.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards

import air.se.urplay.android_player.R
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayout
import se.ur.android_player.domain.model.Availability
import se.ur.android_player.domain.model.BadgeType
import se.ur.android_player.domain.model.Image
import se.ur.android_player.domain.model.ImageSize
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.getImageUrl
import se.ur.android_player.utils.extensions.isFuture
import se.ur.android_player.utils.extensions.isPast
import se.prinotix.android_player.composables.designsystem.components.CardType
import se.prinotix.android_player.composables.designsystem.components.URBadge
import se.prinotix.android_player.composables.designsystem.components.URCard
import se.prinotix.android_player.composables.designsystem.components.productcards.common.CardImageLayout
import se.prinotix.android_player.composables.designsystem.components.productcards.common.CardImageLayoutSize
import se.prinotix.android_player.composables.designsystem.components.productcards.common.CardText
import se.prinotix.android_player.composables.designsystem.components.utils.badgeText
import se.prinotix.android_player.composables.designsystem.components.utils.durationText
import se.prinotix.android_player.composables.designsystem.components.utils.episodeText
import se.prinotix.android_player.composables.designsystem.components.utils.productIconGlyph
import se.prinotix.android_player.composables.designsystem.theme.cardPaddingHorizontal
import se.prinotix.android_player.composables.designsystem.theme.cardPaddingVertical
import se.prinotix.android_player.composables.designsystem.theme.textEndPadding

@Composable
fun URHorizontalProductCard(
    title: String?,
    description: String?,
    image: Image?,
    availability: Availability,
    modifier: Modifier = Modifier,
    programPart: String? = null,
    subtitle: String? = null,
    trailer: String? = null,
    parentLabel: String? = null,
    duration: String? = null,
    clockText: String? = null,
    badgeType: BadgeType = BadgeType.DEFAULT,
    progress: Float = 0f,
    isCurrentlyPlaying: Boolean = false,
    isFirstProgram: Boolean = false,
    windowWidthSizeClass: WindowWidthSizeClass,
    isFocused: Boolean = false,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    onClick: () -> Unit = {}
) {
    // The weight sets the image column's share of the row, and the text takes the rest. For
    // Compact the image gets 0.35 and the text 0.65; for Medium it is 0.2 and 0.8; for any wider
    // class it is 0.15 and 0.85.
    val configuration = ScreenConfiguration(
        when (windowWidthSizeClass) {
            WindowWidthSizeClass.Compact -> .35f
            WindowWidthSizeClass.Medium -> .2f
            else -> .15f
        }
    )

    val newTitle = title.orEmpty()

    // The product counts as available only while now lies between startDate and endDate. An end
    // date already passed or a start date still ahead each make this false, which disables the
    // card below.
    val isActuallyAvailable = !availability.endDate.isPast() && !availability.startDate.isFuture()

    // The highlight applies only to the first program when it is also available. An unavailable
    // first program falls back to the plain background like any other card.
    val containerColor = if (isFirstProgram && isActuallyAvailable) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.background
    }
    // Text colour is picked by the same condition as the container, so primary is always paired
    // with onPrimary and background with onBackground.
    val textColor = if (isFirstProgram && isActuallyAvailable) {
        MaterialTheme.colorScheme.onPrimary
    } else {
        MaterialTheme.colorScheme.onBackground
    }

    // The badge text may be null. In that case the card's content description is set to an empty
    // string rather than a formatted badge message.
    val badgeText = badgeText(badgeType, availability, isCurrentlyPlaying)
    val productDescription = if (badgeText != null) {
        stringResource(R.string.product_card_badge_state_description, badgeText)
    } else {
        ""
    }

    // Descendants are merged into one semantics node, so accessibility services treat the whole
    // card as one element carrying productDescription. The card is enabled only when the product
    // is available; when disabled it uses the background colour.
    URCard(
        modifier = modifier
            .testTag("Product card root node")
            .semantics(mergeDescendants = true) {
                contentDescription = productDescription
            },
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            disabledContainerColor = MaterialTheme.colorScheme.background
        ),
        interactionSource = interactionSource,
        onClick = onClick,
        enabled = isActuallyAvailable
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(
                    horizontal = cardPaddingHorizontal,
                    vertical = cardPaddingVertical,
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .weight(configuration.imageLayoutWeight, true)
                    .padding(end = textEndPadding),
            ) {
                // Two constraint references are created: one for the image and one for the badge
                // anchored to it.
                val (imageRef, badge) = createRefs()
                CardImageLayout(
                    imageUrl = image?.getImageUrl(ImageSize.SIZE_640_360).orEmpty(),
                    progress = progress,
                    shouldShowCurrentlyPlayingIndicator = isCurrentlyPlaying,
                    availability = availability,
                    modifier = Modifier
                        .constrainAs(imageRef) {},
                    cardImageLayoutSize = CardImageLayoutSize.SMALL
                )

                // The badge text can be null here; the null is passed straight through to URBadge.
                URBadge(
                    modifier = Modifier
                        .testTag("Product card badge")
                        .constrainAs(badge) {
                            // Both the top and bottom of the badge are linked to the image's
                            // bottom edge. This centres the badge vertically on that edge, so it
                            // straddles the bottom of the image.
                            top.linkTo(imageRef.bottom)
                            bottom.linkTo(imageRef.bottom)
                        },
                    text = badgeText,
                    type = badgeType,
                    cardType = CardType.HORIZONTAL
                )
            }

            // The weight of the text column is the complement of the image weight, so the two
            // columns fill the row exactly.
            CardText(
                title = newTitle,
                subtitle = description.orEmpty(),
                modifier = Modifier
                    .weight(1f - configuration.imageLayoutWeight, true)
                    .padding(top = cardPaddingHorizontal),
                prefix = programPart,
                firstLine = subtitle,
                secondLine = trailer,
                thirdLine = parentLabel,
                fourthLine = duration,
                fifthLine = clockText,
                color = textColor,
            )
        }
    }
}

/**
 * Maps a Product onto URHorizontalProductCard, using the product's language as the description and
 * a glyph as the prefix. When showProgramPart is true, the episode text fills the subtitle slot
 * and the clock slot stays empty. When it is false, the slots swap and product.subtitle fills the
 * clock slot. The trailer label appears only for trailers, and the parent label only for a Program
 * that is a trailer.
 */
@Composable
fun URHorizontalProductCardForProduct(
    product: Product,
    modifier: Modifier = Modifier,
    badgeType: BadgeType = BadgeType.DEFAULT,
    progress: Float = 0f,
    isCurrentlyPlaying: Boolean = false,
    showProgramPart: Boolean = false,
    isFirstProgram: Boolean = false,
    windowWidthSizeClass: WindowWidthSizeClass,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    onClick: () -> Unit = {}
) {
    URHorizontalProductCard(
        title = product.title,
        description = product.language,
        image = product.image,
        availability = product.availability,
        modifier = modifier,
        programPart = product.productIconGlyph(),
        subtitle = if (showProgramPart) product.episodeText() else null,
        trailer = if (product.isTrailer) stringResource(R.string.product_details_trailer) else null,
        parentLabel = if (product is Program && product.isTrailer) product.parentLabel else null,
        duration = product.durationText(),
        clockText = if (!showProgramPart) product.subtitle else null,
        badgeType = badgeType,
        progress = progress,
        isCurrentlyPlaying = isCurrentlyPlaying,
        isFirstProgram = isFirstProgram,
        windowWidthSizeClass = windowWidthSizeClass,
        isFocused = false,
        interactionSource = interactionSource,
        onClick = onClick
    )
}
