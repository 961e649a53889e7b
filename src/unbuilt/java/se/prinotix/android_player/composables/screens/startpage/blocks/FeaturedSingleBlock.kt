package se.prinotix.android_player.composables.screens.startpage.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import se.ur.android_player.domain.model.ImageSize
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.getImageUrl
import se.ur.android_player.domain.model.startpage.LinkProduct
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.prinotix.android_player.composables.designsystem.components.productcards.URFeaturedSingleCard
import se.prinotix.android_player.composables.screens.startpage.StartPageItemListener

// Links to these pages are shown without the arrow icon
private val internalPrefixes =
    listOf(
        "video.example/sok?query=",
        "video.example/bladdra/",
        "video.example/amne/",
        "video.example/program/",
        "video.example/serie/",
    )

/**
 * Shows one featured product or link as a single card. The title and description come from the
 * block, not from the product.
 */
@Composable
fun FeaturedSingleBlock(
    startPageItem: StartPageItem.FeaturedSingle,
    blockIndex: Int,
    itemActionListener: StartPageItemListener,
    cardWidth: Int,
    modifier: Modifier,
) {
    val productItem = startPageItem.productItem
    val textAlignment = startPageItem.textAlignment
    // Product types other than ProductListItem and LinkProduct render nothing.
    when (productItem) {
        is ProductListItem -> {
            val product = productItem.product
            // The click action gets type 0 here and type 1 for links, so it can tell the two card
            // kinds apart.
            URFeaturedSingleCard(
                label = product.getSubtitle(),
                title = startPageItem.blockTitle,
                description = startPageItem.description,
                image = product.getImage()?.getImageUrl(ImageSize.DEFAULT),
                width = cardWidth,
                modifier = modifier,
                contentDescription = null,
                textAlignment = textAlignment,
                onClick =
                    FeaturedSingleClickAction(
                        block = startPageItem,
                        startPageListener = itemActionListener,
                        blockIndex = blockIndex,
                        product = productItem,
                        type = 0,
                    ),
            )
        }

        is LinkProduct -> {
            val showArrow = !internalPrefixes.any { prefix -> prefix in productItem.url }
            // Link cards have no label and show the link title as highlighted text in bullet-list
            // style.
            URFeaturedSingleCard(
                label = null,
                title = startPageItem.blockTitle,
                description = startPageItem.description,
                width = cardWidth,
                modifier = modifier,
                highlightText = productItem.title,
                contentDescription = null,
                textAlignment = textAlignment,
                isBulletPointList = true,
                showArrowRight = showArrow,
                image = productItem.imageUrl,
                onClick =
                    FeaturedSingleClickAction(
                        block = startPageItem,
                        startPageListener = itemActionListener,
                        blockIndex = blockIndex,
                        product = productItem,
                        type = 1,
                    ),
            )
        }

        else -> { /* no-op */ }
    }
}
