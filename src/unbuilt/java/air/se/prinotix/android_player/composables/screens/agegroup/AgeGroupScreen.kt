/*
 * Builds an age-group browsing screen in Compose: one lazy grid that shows a horizontally
 * scrolling featured row, a filter header, and then a paged product grid, placeholders or an
 * empty-state view. AgeGroupScreen owns only two pieces of UI state, whether the filter bottom
 * sheet is open and which filter key it should focus. All filter changes are sent to the caller
 * through callbacks, and the filter state itself is passed back in. FeaturedMediaGrid renders the
 * featured row. The previews feed both composables static data at phone and tablet widths.
 */
package air.se.urplay.android_player.composables.screens.agegroup

import air.se.prinotix.android_player.composables.designsystem.components.productcards.URGridCard
import air.se.prinotix.android_player.composables.designsystem.components.productcards.StartPageFeaturedListItemCard
import air.se.prinotix.android_player.composables.designsystem.theme.UrTheme
import air.se.prinotix.android_player.composables.designsystem.theme.backgroundPrimary
import air.se.prinotix.android_player.composables.designsystem.theme.baseUnitValue
import air.se.prinotix.android_player.composables.designsystem.theme.gridColumnSpacing
import air.se.prinotix.android_player.composables.screens.agegroup.bottomsheet.FilterBottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey

import kotlinx.coroutines.flow.flowOf

import se.ur.android_player.domain.model.FilterOption
import se.ur.android_player.domain.model.ImageSize
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.isFeatured
import se.ur.android_player.domain.model.rightAs
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.utils.extensions.ignoreHorizontalParentPadding

/**
 * Stateless apart from the sheet flags: filterState and gridPagingItems come from the caller, and
 * every filter interaction is forwarded through onFilterSelected, onReset, onDismiss and
 * onFilterApplied. The grid reflects a new filter only after the caller supplies new state or
 * paging items.
 */
@Composable
fun AgeGroupScreen(
    featuredBox: StartPageItem.FeaturedBox,
    filterState: AgeGroupFilterState,
    gridPagingItems: LazyPagingItems<Product>,
    screenWidth: Int,
    onProductClick: (product: Product) -> Unit = {},
    onDismiss: () -> Unit = {},
    onReset: () -> Unit = {},
    onFilterSelected: (key: String, option: FilterOption) -> Unit = {_, _ -> },
    onFilterApplied: (filterState: AgeGroupFilterState) -> Unit = {}
) {
    // The remember call has no key, so the configuration is computed once, on first composition,
    // from that screenWidth. A later screenWidth value passed on recomposition does not change
    // column count or padding.
    val screenConfig = remember { ScreenConfiguration.create(screenWidth) }
    // While the paging list is empty, a plain LazyGridState keyed on the paging object is used.
    // rememberLazyGridState, whose scroll position is saved across recreation, is only called once
    // items exist.
    val lazyGridState = if (gridPagingItems.itemCount == 0) {
        remember(gridPagingItems) { LazyGridState() }
    } else {
        rememberLazyGridState()
    }
    // Both flags use rememberSaveable, so an open sheet and its focused filter key survive
    // configuration changes.
    var openBottomSheet by rememberSaveable { mutableStateOf(false) }
    // A null key means the sheet opens without a focused filter; a key is set only through the
    // header's onSearch.
    var selectedValueFilterSearchKey by rememberSaveable { mutableStateOf<String?>(null) }

    Surface(modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
        Box(modifier = Modifier.background(backgroundPrimary)) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(screenConfig.columnCount),
                state = lazyGridState,
                contentPadding = PaddingValues(
                    start = screenConfig.screenPadding,
                    end = screenConfig.screenPadding,
                    bottom = 40.dp
                ),
                verticalArrangement = Arrangement.spacedBy(baseUnitValue),
                horizontalArrangement = Arrangement.spacedBy(gridColumnSpacing),
            ) {
                // Spanning columnCount makes the row fill the full width, for example two cells
                // when columnCount is 2, instead of one cell.
                item(span = { GridItemSpan(screenConfig.columnCount) }) {
                    FeaturedMediaGrid(featuredBox, screenConfig, onProductClick)
                }
                item(span = { GridItemSpan(screenConfig.columnCount) }) { // Header
                    FilterSection(
                        filterState,
                        screenConfig,
                        onOpen = { openBottomSheet = true },
                        onSearch = { searchKey ->
                            selectedValueFilterSearchKey = searchKey
                            openBottomSheet = true
                        },
                        onFilterSelected = { searchKey, filterOption ->
                            onFilterSelected(searchKey, filterOption)
                        }
                    )
                }

                // Branches depend only on the refresh state. Count 0 with refresh not Loading
                // shows the empty view. Refresh Loading shows placeholders whatever the count, so
                // items already loaded are replaced by placeholders during a refresh. Otherwise
                // the paged items are shown.
                if (gridPagingItems.itemCount == 0 && gridPagingItems.loadState.refresh != LoadState.Loading) {
                    item(span = { GridItemSpan(screenConfig.columnCount) }) { // Empty State
                        // The empty view is given the name of the option currently selected in the
                        // format filter.
                        NoResultsFoundView(filterState.formatFilter.selectedOption().name)
                    }
                } else if (gridPagingItems.loadState.refresh == LoadState.Loading) {
                    // Placeholders while the first page is loading
                    items(
                        count = screenConfig.gridCardPlaceholderCount,
                        itemContent = { GridPlaceholderItem() }
                    )
                } else if (gridPagingItems.loadState.refresh != LoadState.Loading) {
                    // itemKey uses product ids as lazy keys. Compose lazy layouts reject duplicate
                    // keys, so ids must be unique across all loaded pages.
                    items(
                        count = gridPagingItems.itemCount,
                        key = gridPagingItems.itemKey { it.id() }
                    ) { index ->
                        gridPagingItems[index]?.let { product ->
                            URGridCard(
                                imageUrl = product.image()?.rightAs(ImageSize.GridCard),
                                title = product.titleAs(),
                                label = product.id().toString(),
                                onClick = { onProductClick(product) }
                            )
                        }
                    }
                }
            }

            if (openBottomSheet) {
                // The stored key is matched against the language and sort filters only. Any other
                // key, or null after onOpen, passes a null filter to the sheet.
                val filter = if (filterState.languageFilter.key == selectedValueFilterSearchKey) {
                    filterState.languageFilter
                } else if (filterState.sortFilter.key == selectedValueFilterSearchKey) {
                    filterState.sortFilter
                } else {
                    null
                }
                // Dismiss and apply both close the sheet and clear the key before calling out, so
                // the next onOpen starts unfocused. onApply passes back the filterState this
                // composition received.
                FilterBottomSheet(
                    filterState,
                    filter,
                    screenConfig,
                    onDismission = {
                        openBottomSheet = false
                        selectedValueFilterSearchKey = null
                        onDismiss()
                    },
                    onReset = onReset,
                    onFilterSelected = onFilterSelected,
                    onApply = {
                        openBottomSheet = false
                        selectedValueFilterSearchKey = null
                        onFilterApplied(filterState)
                    }
                )
            }
        }
    }

}

/**
 * Inline Grid consisting of Featured Media
 */
@Composable
fun FeaturedMediaGrid(
    featuredBox: StartPageItem.FeaturedBox,
    screenConfig: ScreenConfiguration,
    onProductClick: (product: Product) -> Unit = {}
) {
    // Modifier order matters here. horizontalScroll comes before the width, so the row can be
    // wider than the screen. The background is drawn before the padding, so it also fills the
    // padded margins. ignoreHorizontalParentPadding receives the same screenPadding the grid uses
    // as content padding, and the later horizontal padding adds that amount again inside the
    // scrolled content.
    Row(
        modifier = Modifier
            .ignoreHorizontalParentPadding(screenConfig.screenPadding, LocalDensity.current)
            .horizontalScroll(rememberScrollState())
            .width(IntrinsicSize.Max)
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = screenConfig.screenPadding)
            .padding(vertical = screenConfig.fmgVerticalPadding),
        horizontalArrangement = Arrangement.spacedBy(baseUnitValue),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each featured item is cast to SingleProductItem without a check. Any other item type
        // throws ClassCastException here.
        featuredBox.featuredItems.forEachIndexed { index, item ->
            val product = (item as StartPageItem.SingleProductItem).product.product
            // The card receives its own index and the box's position string, and its width comes
            // from screenConfig rather than the row.
            StartPageFeaturedListItemCard(
                title = product.titleAs(),
                label = product.label(),
                subTitle = product.descriptionAs(),
                imageUrl = product.image()?.rightAs(ImageSize.FeaturedCard),
                featuredText = product.isFeatured()?.let { stringResource(id = it) },
                index = index,
                featuredPosition = featuredBox.position,
                cardWidth = screenConfig.fmgCardWidth,
                onClick = {
                    onProductClick(product)
                }
            )
        }

    }
}

/**
 * Phone-width preview: 360 is passed as screenWidth, so ScreenConfiguration is built for a compact
 * layout.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_AgeGroupScreenCompact() {
    // The trailing lambda binds to the last parameter, onFilterApplied. The other callbacks keep
    // their empty defaults.
    UrTheme.childWorld {
        AgeGroupScreen(
            featuredBox = StartPageItem.FeaturedBox(
                label = "Featured by ", position = "TopLeft",
                featuredItems = previewFeaturedItems()
            ),
            filterState = TestDataProvider.filterState,
            gridPagingItems = previewPagingItems(),
            screenWidth = 360
        ){

        }
    }
}

/**
 * Tablet preview with screenWidth 840, exercising the wider ScreenConfiguration.
 */
@Preview(showBackground = true, device = Devices.TABLET)
@Composable
private fun Preview_AgeGroupScreenExpanded() {
    UrTheme.childWorld {
        AgeGroupScreen(
            featuredBox = StartPageItem.FeaturedBox(
                label = "Featured by ", position = "TopLeft",
                featuredItems = previewFeaturedItems()
            ),
            filterState = TestDataProvider.filterState,
            gridPagingItems = previewPagingItems(),
            screenWidth = 840
        ){

        }
    }
}

/**
 * Wraps a fixed four-season PagingData in a one-emission flow, so the grid shows four items with
 * ids 1 to 4.
 */
@Composable
private fun previewPagingItems(): LazyPagingItems<Product> {
    return flowOf(
        PagingData.from(
            listOf<Product>(
                Season(id = 1, title = "1"),
                Season(id = 2, title = "2"),
                Season(id = 3, title = "3"),
                Season(id = 4, title = "4"),
            )
        )
    ).collectAsLazyPagingItems()
}

/**
 * The same item is returned twice, so the featured row renders two identical cards. No keys are
 * used in that Row, so the repeated id does not clash.
 */
private fun previewFeaturedItems(): List<StartPageItem.SingleProductItem> {
    val item = StartPageItem.SingleProductItem(
        id = 1, title = "Title", index = 2, feature = 3,
        product = ProductListItem(product = Season(id = 1, title = "Product"))
    )
    return listOf(item, item)
}
