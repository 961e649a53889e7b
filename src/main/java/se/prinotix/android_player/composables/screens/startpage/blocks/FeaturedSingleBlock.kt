/*
 * Draws one featured product or link as a single large card whose title and text come from the
 * block rather than from the item. The block's productItem decides the layout. A ProductListItem
 * gets a topic line from its subtitle and a 1280 by 720 image. A LinkProduct gets a button
 * labelled with the link's title, plus an external-link arrow unless its url matches an internal
 * page. Either card reports a click with the block's id, title and position, and with null as the
 * item position, since the block holds one item.
 */
package se.prinotix.android_player.composables.screens.startpage.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import se.ur.android_player.domain.model.ImageSize
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.getImageUrl
import se.ur.android_player.domain.model.startpage.LinkProduct
import se.ur.android_player.domain.model.startpage.StartPageItem
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import se.prinotix.android_player.composables.designsystem.components.productcards.featuredSingleCard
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

@Composable
fun FeaturedSingleBlock(
    startPageItem: StartPageItem.FeaturedSingle,
    blockIndex: Int,
    itemActionListener: StartPageItemListener,
    cardWidth: WindowWidthSizeClass,
    modifier: Modifier,
) {
    val productItem = startPageItem.productItem
    val textAlignment = startPageItem.textAlignment
    // Any other item kind draws nothing at all.
    when (productItem) {
        is ProductListItem -> {
            // Only the topic and the image come from the product; the title and text stay the
            // block's own.
            val product = productItem.product
            // Product and link cards report the click alike: the block, its index and the item.
            featuredSingleCard(
                topic = product.subtitle,
                title = startPageItem.blockTitle,
                text = startPageItem.description,
                imageUrl = product.image?.getImageUrl(ImageSize.SIZE_1280_720),
                windowWidthSizeClass = cardWidth,
                modifier = modifier,
                imageDescription = null,
                textAlignment = textAlignment,
                onClick =
{
                    itemActionListener.onBlockItemClick(
                        startPageItem.blockId,
                        startPageItem.blockTitle,
                        blockIndex,
                        null,
                        productItem,
                    )
                },
            )
        }

        is LinkProduct -> {
            // This is a substring match, not a prefix match. A url that contains any listed entry
            // anywhere, even after a scheme or other host text, counts as internal and hides the
            // arrow. Only a url containing none of the five entries shows it.
            val showArrow = !internalPrefixes.any { prefix -> prefix in productItem.url }
            featuredSingleCard(
                topic = null,
                title = startPageItem.blockTitle,
                text = startPageItem.description,
                windowWidthSizeClass = cardWidth,
                modifier = modifier,
                buttonText = productItem.title,
                imageDescription = null,
                textAlignment = textAlignment,
                showButton = true,
                showExternalLinkIcon = showArrow,
                imageUrl = productItem.imageUrl,
                onClick =
{
                    itemActionListener.onBlockItemClick(
                        startPageItem.blockId,
                        startPageItem.blockTitle,
                        blockIndex,
                        null,
                        productItem,
                    )
                },
            )
        }

        else -> { /* no-op */ }
    }
}
