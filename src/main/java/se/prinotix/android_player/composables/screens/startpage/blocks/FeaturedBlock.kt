/*
 * Draws a featured collection as a horizontally scrolling row of cards, one for each entry in
 * featuredItems. Each entry is treated as a single-product item. Its product, either a
 * ProductListItem or a LinkProduct, supplies the card's image and description text. A click goes
 * to the optional listener with the block's id and title, the block's position and the card's
 * zero-based position. With a null listener the cards do nothing when tapped.
 */
package se.prinotix.android_player.composables.screens.startpage.blocks

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import se.ur.android_player.domain.model.ImageSize
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.getImageUrl
import se.ur.android_player.domain.model.startpage.LinkProduct
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.prinotix.android_player.composables.designsystem.components.productcards.StartPageFeaturedListItemCard
import se.prinotix.android_player.composables.designsystem.theme.spacingMedium
import se.prinotix.android_player.composables.screens.startpage.ScreenConfiguration
import se.prinotix.android_player.composables.screens.startpage.StartPageItemListener

@Composable
fun FeaturedBlock(
    modifier: Modifier = Modifier,
    screenConfiguration: ScreenConfiguration,
    startPageItem: StartPageItem.FeaturedCollection,
    blockIndex: Int,
    startPageListener: StartPageItemListener?,
    spaceBelow: Dp,
) {
    Box(modifier = modifier) {
        // The row scrolls on its own remembered scroll state. spaceBelow is used as vertical
        // padding, so it is added both above and below the cards.
        Row(
            modifier =
                Modifier
                    .testTag("Featured list")
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = screenConfiguration.horizontalContentPadding, vertical = spaceBelow),
            horizontalArrangement = Arrangement.spacedBy(spacingMedium),
            verticalAlignment = Alignment.Top,
        ) {
            // Every entry must be a SingleProductItem, because the cast throws ClassCastException
            // for any other kind. The same index goes to the card as count and to the click as the
            // item position, so the first card gets 0 in both.
            startPageItem.featuredItems.forEachIndexed { index, it ->
                val product = (it as StartPageItem.SingleProductItem).productItem
                // A product kind other than the two handled here yields null, which reaches the
                // card as an empty string.
                val imageUrl =
                    when (product) {
                        is ProductListItem -> {
                            // A product without an image gives null here. Otherwise the 640 by 360
                            // size is requested, which is smaller than the 1280 by 720 used for a
                            // single featured card.
                            product.product.image?.getImageUrl(ImageSize.SIZE_640_360)
                        }

                        is LinkProduct -> {
                            product.imageUrl
                        }

                        else -> null
                    }

                // The featured list shows no badge.
                StartPageFeaturedListItemCard(
                    modifier = Modifier,
                    title = product.subtitle.orEmpty(),
                    subtitle = product.title,
                    description = when (product) {
                        is ProductListItem -> product.product.language
                        is LinkProduct -> product.shortDescription
                        else -> null
                    }.orEmpty(),
                    imageUrl = imageUrl.orEmpty(),
                    badgeText = "",
                    count = index,
                    progress = screenConfiguration.fmgCardWidth,
                    isFeatured = startPageItem.roundedCorners,
                    onClick = {
                        startPageListener?.onBlockItemClick(
                            startPageItem.blockId,
                            startPageItem.blockTitle,
                            blockIndex,
                            index,
                            product,
                        )
                    },
                )
            }
        }
    }
}
