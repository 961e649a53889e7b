/*
 * Shows a paged product list either as a multi-column grid or as a single-column list with
 * dividers. ProductListingScreen picks the layout from the window size class and passes the same
 * paging items and click callback to GridView or ListView. Both layouts key items by
 * productIdentifier and draw nothing for entries that are still null. Both wrap each click in a
 * remembered lambda that passes the product to the caller.
 */
package se.prinotix.android_player.composables.screens.productlisting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.utils.extensions.rememberLazyGridState
import se.ur.android_player.utils.extensions.rememberLazyListState
import se.prinotix.android_player.composables.designsystem.components.productcards.URHorizontalProductCardForProduct
import se.prinotix.android_player.composables.designsystem.components.productcards.URVerticalProductCard
import se.prinotix.android_player.composables.designsystem.components.utils.isLandscapeWindow
import se.prinotix.android_player.composables.designsystem.theme.bottomPadding
import se.prinotix.android_player.composables.designsystem.theme.cardSpacing
import se.prinotix.android_player.composables.designsystem.theme.rowSpacing
import se.prinotix.android_player.composables.screens.agegroup.ScreenConfiguration

@Composable
fun GridView(
    windowWidth: WindowWidthSizeClass,
    items: LazyPagingItems<ProductListItem>,
    onClick: (Product) -> Unit,
) {
    // Keyed on windowWidth, so the configuration is only rebuilt when the width class changes, not
    // on every recomposition.
    val configuration =
        remember(windowWidth) { ScreenConfiguration.forWindowWidth(windowWidth) }

    val state = items.rememberLazyGridState()

    // Sits above the grid, outside its scrolling content, so it stays in place while the cards
    // scroll.
    Divider()
    LazyVerticalGrid(
        modifier = Modifier.testTag("Product listing list"),
        state = state,
        columns = GridCells.Fixed(configuration.columnCount),
        contentPadding = PaddingValues(
            start = cardSpacing,
            top = cardSpacing,
            end = cardSpacing,
            bottom = 40.dp
        ),
        verticalArrangement = Arrangement.spacedBy(cardSpacing),
        horizontalArrangement = Arrangement.spacedBy(rowSpacing),
    ) {
        // Keying by productIdentifier keeps the scroll position and each card's state tied to its
        // product when new pages load. Lazy layouts require unique keys, so duplicate identifiers
        // in the data would fail here.
        items(
            count = items.itemCount,
            key = items.itemKey { it.product.productIdentifier },
        ) { index ->
            val product = items[index]?.product ?: return@items
            URVerticalProductCard(
                product,
                modifier = Modifier.testTag("Product listing list item $index"),
                fixedWidth = false,
                onClick = remember(onClick, product) {
                    {
                        onClick(product)
                    }
                },
            )
        }
    }
}


@Composable
fun ListView(
    items: LazyPagingItems<ProductListItem>,
    cardIndex: WindowWidthSizeClass,
    onClick: (Product) -> Unit = { },
) {
    val state = items.rememberLazyListState()
    LazyColumn(
        modifier = Modifier.testTag("Product listing list").fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(
            bottom = bottomPadding,
        ),
    ) {
        items(
            count = items.itemCount,
            key = items.itemKey { it.product.productIdentifier },
        ) { index ->
            val product = items[index]?.product
            // Placeholders that are not loaded yet draw neither a divider nor a card.
            if (product != null) {
                // Drawn above every loaded card, so each pair of rows is separated by exactly one
                // line.
                Divider()
                URHorizontalProductCardForProduct(
                    modifier = Modifier.testTag("Product listing list item $index"),
                    product = product,
                    onClick = remember(onClick, product) {
                        {
                            onClick(product)
                        }
                    },
                    windowWidthSizeClass = cardIndex,
                )
            }
            // The last row also gets a closing divider
            if (index == items.itemCount - 1) {
                // Still added when the last entry is a placeholder. With itemCount 5, only index 4
                // draws it.
                Divider()
            }
        }
    }
}


@Composable
fun ProductListingScreen(
    pagingItems: LazyPagingItems<ProductListItem>,
    wsc: WindowSizeClass,
    onClick: (Product) -> Unit,
) {
    // Landscape windows always get the list. Portrait windows get the grid unless their width is
    // Compact.
    if (!wsc.isLandscapeWindow()) {
        if (wsc.widthSizeClass != WindowWidthSizeClass.Compact) {
            GridView(wsc.widthSizeClass, pagingItems, onClick)
        } else {
            ListView(pagingItems, wsc.widthSizeClass, onClick)
        }
    } else {
        ListView(pagingItems, wsc.widthSizeClass, onClick)
    }
}
