/*
 * Turns a start page's content blocks into the list of items the page shows, one item per block
 * and in the same order. Each block kind maps to its own item type. Every product inside a block
 * goes through toProductItem, which pairs catalogue products with the result of the user
 * repository's observeChildItems and passes link products through as they are.
 */
package se.ur.android_player.presentation.startpage

import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.startpage.LinkProduct
import se.ur.android_player.domain.model.startpage.StartPage
import se.ur.android_player.domain.model.startpage.StartPage.ContentBlock
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.domain.model.startpage.StartPageProduct
import se.ur.android_player.domain.model.startpage.StartPageProductItem
import se.ur.android_player.domain.repository.UserRepository

class StartPageListBuilder(
    val userRepository: UserRepository
) {
    /**
     * hideUsp becomes roundedCorners on featured collections and hideUsp on collection,
     * continue-playing and recommendation items, while text, link and single blocks ignore it. A
     * SingleBlock must hold at least one product, because only its first is used and first()
     * throws on an empty list. It is also the only block whose title, text and url are trimmed.
     */
    fun buildItems(startPage: StartPage, hideUsp: Boolean): ArrayList<StartPageItem> {
        // Capacity equals the block count because each block adds exactly one item, so an empty
        // page gives an empty list.
        val result = ArrayList<StartPageItem>(startPage.blocks.size)
        // The when has no else branch, so it must cover every ContentBlock subtype, and a new
        // subtype will not compile until it is mapped here. Featured and collection blocks each
        // wrap a SingleProductItem per product, tagged with the block's id and title.
        startPage.blocks.forEach { block ->
            val collectionItem = when (block) {
                is ContentBlock.FeaturedBlock -> StartPageItem.FeaturedCollection(
                    blockId = block.id,
                    blockTitle = block.title,
                    featuredItems = block.items.map { product ->
                        StartPageItem.SingleProductItem(
                            blockId = block.id,
                            blockTitle = block.title,
                            productItem = toProductItem(product)
                        )
                    },
                    roundedCorners = hideUsp
                )
                is ContentBlock.SingleBlock -> StartPageItem.FeaturedSingle(
                    blockId = block.id,
                    blockTitle = block.title.trim(),
                    description = block.text?.trim(),
                    productItem = toProductItem(block.items.first()),
                    textAlignment = block.alignment,
                    actionText = block.url?.trim()
                )
                is ContentBlock.CollectionBlock -> StartPageItem.Collection(
                    blockId = block.id,
                    blockTitle = block.title,
                    cardLayout = block.cardLayout,
                    collectionItems = block.items.map { product ->
                        StartPageItem.SingleProductItem(
                            blockId = block.id,
                            blockTitle = block.title,
                            productItem = toProductItem(product)
                        )
                    },
                    hideUsp = hideUsp
                )
                is ContentBlock.TextBlock -> StartPageItem.TextBlockItem(
                    blockId = block.id,
                    blockTitle = block.title,
                    blockDescription = block.text
                )
                is ContentBlock.LinkBlock -> StartPageItem.LinkBlockItem(
                    blockId = block.id,
                    blockTitle = block.title,
                    link = block.linkUrl,
                    description = block.linkText
                )
                is ContentBlock.ContinuePlayingBlock -> StartPageItem.ContinuePlayingCollection(
                    blockId = block.id,
                    blockTitle = block.title,
                    hideUsp = hideUsp
                )
                is ContentBlock.RecommendationsBlock -> StartPageItem.RecommendationsCollection(
                    blockId = block.id,
                    blockTitle = block.title,
                    hideUsp = hideUsp
                )
            }
            result.add(collectionItem)
        }
        return result
    }

    /**
     * Accepts a nullable product. A Product becomes a ProductListItem whose saved state is looked
     * up by programNumber. Anything else is cast to LinkProduct, so null or any other
     * StartPageProduct type fails the cast at runtime.
     */
    private fun toProductItem(item: StartPageProduct?): StartPageProductItem =
        if (item is Product)
            ProductListItem(
                product = item,
                savedItem = userRepository.observeChildItems(item.programNumber)
            )
        else
            item as LinkProduct
}
