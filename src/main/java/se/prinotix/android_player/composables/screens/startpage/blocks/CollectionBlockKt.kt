/*
 * Renders start-page collection blocks: a header row above either an empty-state view or a
 * horizontally scrolling row of product cards. The three public block entry points only map their
 * start-page model into arguments for CollectionBlockContent, which picks the row variant from the
 * card layout. Portrait and square rows resolve an image for each item, while the regular row also
 * observes each product's saved playback state to draw progress. Card clicks and header clicks go
 * to optional listeners, along with the block id, the block title and the block's position. Card
 * clicks also pass the item's index in the row.
 */
package se.prinotix.android_player.composables.screens.startpage.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.HashMap
import se.ur.android_player.domain.model.CardLayout
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.startpage.LinkProduct
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.domain.model.startpage.StartPageProductItem
import se.prinotix.android_player.composables.designsystem.components.productcards.URPortraitProductCard
import se.prinotix.android_player.composables.designsystem.components.productcards.URSquareProductCard
import se.prinotix.android_player.composables.designsystem.components.productcards.URVerticalProductCard
import se.prinotix.android_player.composables.designsystem.components.utils.progressFraction
import se.prinotix.android_player.composables.designsystem.theme.ScreenPadding
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.blockVerticalPadding
import se.prinotix.android_player.composables.screens.startpage.OnBlockItemClickListener
import se.prinotix.android_player.composables.screens.startpage.OnBlockTitleClickListener
import se.prinotix.android_player.composables.screens.startpage.ScreenConfiguration

/**
 * Requires every entry of collectionItems to be a StartPageItem.SingleProductItem, because any
 * other subtype makes the cast throw while composing. It is the only entry point that forwards the
 * block's card layout, empty-state drawable and text, the search query as extras, and a title
 * click listener.
 */
@Composable
fun CollectionBlock(
    collection: StartPageItem.Collection,
    position: Int,
    modifier: Modifier = Modifier,
    limit: Int?,
    configuration: ScreenConfiguration,
    titleClickListener: OnBlockTitleClickListener? = null,
    itemClickListener: OnBlockItemClickListener? = null,
) = CollectionBlockContent(
    modifier = modifier,
    blockId = collection.blockId,
    position = position,
    title = collection.blockTitle,
    items = collection.collectionItems.map { (it as StartPageItem.SingleProductItem).productItem },
    limit = limit,
    configuration = configuration,
    layout = collection.cardLayout,
    emptyDrawable = collection.emptyCollectionDrawable,
    emptyText = collection.emptyCollectionText,
    extras = collection.searchQuery,
    hideUsp = collection.hideUsp,
    titleClickListener = titleClickListener,
    itemClickListener = itemClickListener,
)

/**
 * Takes its items from the caller's list rather than from the collection. It passes a null layout,
 * so it always uses the regular row, and with no title listener and no extras, tapping the header
 * does nothing.
 */
@Composable
fun RecommendationsCollectionBlock(
    collection: StartPageItem.RecommendationsCollection,
    position: Int,
    modifier: Modifier = Modifier,
    list: List<StartPageProductItem>,
    limit: Int?,
    configuration: ScreenConfiguration,
    itemClickListener: OnBlockItemClickListener? = null,
) = CollectionBlockContent(
    modifier = modifier,
    blockId = collection.blockId,
    position = position,
    title = collection.blockTitle,
    items = list,
    limit = limit,
    configuration = configuration,
    layout = null,
    emptyDrawable = null,
    emptyText = null,
    extras = null,
    hideUsp = collection.hideUsp,
    titleClickListener = null,
    itemClickListener = itemClickListener,
)

/**
 * Matches the recommendations block except that limit defaults to null. limit is what the regular
 * row compares with each product's programNumber to decide whether to show progress.
 */
@Composable
fun ContinuePlayingCollectionBlock(
    collection: StartPageItem.ContinuePlayingCollection,
    position: Int,
    modifier: Modifier = Modifier,
    list: List<StartPageProductItem>,
    limit: Int? = null,
    configuration: ScreenConfiguration,
    itemClickListener: OnBlockItemClickListener? = null,
) = CollectionBlockContent(
    modifier = modifier,
    blockId = collection.blockId,
    position = position,
    title = collection.blockTitle,
    items = list,
    limit = limit,
    configuration = configuration,
    layout = null,
    emptyDrawable = null,
    emptyText = null,
    extras = null,
    hideUsp = collection.hideUsp,
    titleClickListener = null,
    itemClickListener = itemClickListener,
)

/**
 * Chooses between the empty state and one of three rows. limit only reaches the regular row, where
 * it becomes highlightedId, and the portrait and square rows ignore it. Those two rows are also
 * the only ones that receive the full configuration rather than just its horizontal padding.
 */
@Composable
fun CollectionBlockContent(
    modifier: Modifier,
    blockId: Long,
    position: Int,
    title: String,
    items: List<StartPageProductItem>,
    limit: Int?,
    configuration: ScreenConfiguration,
    layout: CardLayout? = null,
    emptyDrawable: Int? = null,
    emptyText: String? = null,
    extras: HashMap<*, *>? = null,
    hideUsp: Boolean,
    titleClickListener: OnBlockTitleClickListener?,
    itemClickListener: OnBlockItemClickListener?,
) {
    val headerPadding = configuration.horizontalContentPadding
    // True when at least one item comes from history or bookmarks. It is false for an empty list,
    // so an empty block's header is clickable only when extras is set.
    val hasHistoryOrBookmark =
        items.any {
            it.sourceType == ProductListItem.SourceType.HISTORY ||
                it.sourceType == ProductListItem.SourceType.BOOKMARK
        }

    Column(
        modifier = modifier.padding(vertical = blockVerticalPadding),
    ) {
        // The header uses the same horizontal padding as the rows, so the title starts at the same
        // inset as the first card. The click lambda is built even when clickable is false, and a
        // null titleClickListener turns it into a no-op.
        CollectionBlockHeader(
            title = title,
            // Blocks with extras are treated like history/bookmark blocks in the header
            clickable = extras != null || hasHistoryOrBookmark,
            startPadding = headerPadding,
            onClick = { titleClickListener?.onBlockTitleClick(blockId, title, position, extras) }
        )

        // An empty list never reaches a row. When both emptyDrawable and emptyText are null, the
        // empty state is a blank full-width column.
        if (items.isEmpty()) {
            EmptyCollection(
                emptyDrawable = emptyDrawable,
                emptyText = emptyText
            )
        } else {
            // Only PORTRAIT and SQUARE get their own rows. Null and every other CardLayout value
            // fall through to the regular row, which is also the only place where hideUsp takes
            // effect, as compact.
            when (layout) {
                CardLayout.PORTRAIT -> PortraitCollectionLazyRow(
                    modifier = Modifier.testTag("Portrait collection"),
                    blockId = blockId,
                    position = position,
                    title = title,
                    items = items,
                    configuration = configuration,
                    listener = itemClickListener
                )

                CardLayout.SQUARE -> SquareCollectionLazyRow(
                    modifier = Modifier.testTag("Square collection"),
                    blockId = blockId,
                    position = position,
                    title = title,
                    items = items,
                    configuration = configuration,
                    listener = itemClickListener
                )

                else -> RegularCollectionLazyRow(
                    modifier = Modifier.testTag("Regular collection"),
                    blockId = blockId,
                    position = position,
                    title = title,
                    items = items,
                    highlightedId = limit,
                    horizontalPadding = configuration.horizontalContentPadding,
                    listener = itemClickListener,
                    compact = hideUsp
                )
            }
        }
    }

}

/**
 * Draws the drawable above the text, centred horizontally. Each part appears only when its
 * argument is non-null.
 */
@Composable
fun EmptyCollection(emptyDrawable: Int?, emptyText: String?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("Empty collection"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (emptyDrawable != null) {
            Image(painterResource(id = emptyDrawable), contentDescription = null)
        }
        if (emptyText != null) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                text = emptyText,
                style = UrTheme.currentTypography.bodyLight
            )
        }
    }
}

@Composable
fun PortraitCollectionLazyRow(
    blockId: Long,
    position: Int,
    title: String,
    items: List<StartPageProductItem>,
    configuration: ScreenConfiguration,
    listener: OnBlockItemClickListener?,
    modifier: Modifier
) {
    // The 10.dp top padding sets this row apart from the regular row, which has none. Card spacing
    // comes from the theme, and the side insets come from the configuration.
    LazyRow(
        modifier = modifier.padding(top = 10.dp),
        contentPadding = PaddingValues(horizontal = configuration.horizontalContentPadding),
        horizontalArrangement = Arrangement.spacedBy(ScreenPadding.defaultPadding),
    ) {
        // Items are addressed by index with no stable key, so index is both the lookup into items
        // and the positionInBlock reported on click.
        items(items.size) { index ->
            val item = items[index]
            // Product items get a portrait image URL built from their id, and link items use their
            // own thumbnail. Any other StartPageProductItem gets a null URL, which is passed to
            // the card unchanged.
            val imageUrl = when (item) {
                is ProductListItem -> "https://images.example/id/${item.id}/images/1_po_1080.jpg"
                is LinkProduct -> item.thumbnailUrl
                else -> null
            }
            URPortraitProductCard(
                title = item.title,
                imageUrl = imageUrl,
                screenConfiguration = configuration
            ) {
                // position is the block's place on the page and index is the card's place in this
                // row. With a null listener the click does nothing.
                listener?.onBlockItemClick(
                    blockId = blockId,
                    blockTitle = title,
                    positionInCollection = position,
                    positionInBlock = index,
                    item = item
                )
            }
        }
    }
}

/**
 * Has the same structure as the portrait row and differs only in the card composable and in how
 * the image is chosen.
 */
@Composable
fun SquareCollectionLazyRow(
    blockId: Long,
    position: Int,
    title: String,
    items: List<StartPageProductItem>,
    configuration: ScreenConfiguration,
    listener: OnBlockItemClickListener?,
    modifier: Modifier
) {
    LazyRow(
        modifier = modifier.padding(top = 10.dp),
        contentPadding = PaddingValues(horizontal = configuration.horizontalContentPadding),
        horizontalArrangement = Arrangement.spacedBy(ScreenPadding.defaultPadding),
    ) {
        items(items.size) { index ->
            val item = items[index]
            val photoPath = when (item) {
                is ProductListItem -> {
                    // Null when the product has no image or no image320x180 value, in which case
                    // the card receives a null imageUrl.
                    item.product.image?.image320x180
                }

                is LinkProduct -> item.thumbnailUrl
                else -> null
            }
            URSquareProductCard(
                title = item.title,
                imageUrl = photoPath,
                screenConfiguration = configuration
            ) {
                listener?.onBlockItemClick(
                    blockId = blockId,
                    blockTitle = title,
                    positionInCollection = position,
                    positionInBlock = index,
                    item = item
                )
            }
        }
    }
}

/**
 * Unlike the other rows, it has no top padding and receives only the horizontal padding, not the
 * configuration. highlightedId decides per card whether progress is shown, and compact shortens
 * the labels.
 */
@Composable
fun RegularCollectionLazyRow(
    blockId: Long,
    position: Int,
    title: String,
    items: List<StartPageProductItem>,
    highlightedId: Int?,
    horizontalPadding: Dp,
    listener: OnBlockItemClickListener?,
    modifier: Modifier,
    compact: Boolean
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(ScreenPadding.defaultPadding)
    ) {
        items(items.size) { index ->
            val item = items[index]
            // The when has no else branch, so an item that is neither a ProductListItem nor a
            // LinkProduct draws nothing but still uses up its index.
            when (item) {
                is ProductListItem -> {
                    // Holds null until the saved-item flow emits, and recomposes this card
                    // whenever a new saved state arrives.
                    val savedItemState = item.savedItem.collectAsState(null)
                    val product = item.product
                    // Only Program products get a progress value. For example, a Program with no
                    // saved state yet passes its duration and a position of 0L to
                    // progressFraction, while any other product type gets null progress.
                    val progress = if (product is Program) {
                        val duration = product.durationMs.toLong()
                        val currentPosition = savedItemState.value?.currentPositionMs ?: 0L
                        progressFraction(duration, currentPosition)
                    } else {
                        null
                    }
                    // Progress is computed for every Program, but the card is told to show it only
                    // when this product's programNumber equals highlightedId, which is the limit
                    // given to the block.
                    URVerticalProductCard(
                        product = product,
                        badgeType = item.badgeType,
                        progress = progress,
                        showProgress = highlightedId == product.programNumber,
                        useCompactLabels = compact,
                        onClick = {
                            listener?.onBlockItemClick(
                                blockId = blockId,
                                blockTitle = title,
                                positionInCollection = position,
                                positionInBlock = index,
                                item = item
                            )
                        }
                    )
                }

                is LinkProduct -> {
                    // Link cards get no progress or badge. In compact mode their subtitle is
                    // dropped, while the title and thumbnail stay.
                    URVerticalProductCard(
                        title = item.title,
                        subtitle = if (compact) {
                            null
                        } else {
                            item.subtitle
                        },
                        imageUrl = item.thumbnailUrl,
                        useCompactLabels = compact,
                        onClick = {
                            listener?.onBlockItemClick(
                                blockId = blockId,
                                blockTitle = title,
                                positionInCollection = position,
                                positionInBlock = index,
                                item = item
                            )
                        }
                    )
                }
            }
        }
    }
}
