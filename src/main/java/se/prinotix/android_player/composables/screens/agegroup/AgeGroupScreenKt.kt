/*
 * Builds an age-group browsing screen in Compose, where one LazyVerticalGrid scrolls an optional
 * horizontal featured row, a filter section and the paged product cards together. The caller owns
 * the filter state and the paging items. The screen keeps only whether the filter sheet is open
 * and which filter key it should open on. Filter taps update those two values, and the sheet's
 * apply callback passes the filter state up, then closes the sheet. The last two functions build
 * fixed Season data for previews.
 */
package se.prinotix.android_player.composables.screens.agegroup

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.flowOf
import se.ur.android_player.domain.model.FilterOption
import se.ur.android_player.domain.model.ImageSize
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.getImageUrl
import se.ur.android_player.domain.model.getProductName
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.utils.extensions.ignoreHorizontalParentPadding
import se.ur.android_player.utils.extensions.rememberLazyGridState
import se.prinotix.android_player.composables.designsystem.components.productcards.URGridCard
import se.prinotix.android_player.composables.designsystem.components.productcards.StartPageFeaturedListItemCard
import se.prinotix.android_player.composables.designsystem.components.utils.productIconGlyph
import se.prinotix.android_player.composables.designsystem.theme.colorDeepTeal
import se.prinotix.android_player.composables.designsystem.theme.gridRowSpacing
import se.prinotix.android_player.composables.designsystem.theme.gridSpacing
import se.prinotix.android_player.composables.screens.agegroup.bottomsheet.FilterBottomSheet

/**
 * Callbacks default to no-ops, so a caller can supply only the interactions it needs.
 */
@Composable
fun AgeGroupScreen(
  featuredCollection: StartPageItem.FeaturedCollection?,
  filterState: AgeGroupFilterState,
  gridPagingItems: LazyPagingItems<Product>,
  screenWidth: WindowWidthSizeClass,
  onItemClick: (Product) -> Unit = {},
  onSignLanguageToggle: () -> Unit = {},
  onAudioDescribedToggle: () -> Unit = {},
  onFilterSelected: (String, FilterOption) -> Unit = { _, _ -> },
  onApplyFilters: (AgeGroupFilterState) -> Unit = {},
) {
  // Keyed on screenWidth, so the configuration is worked out again whenever the width class
  // changes while this stays in composition.
  val configuration = remember(screenWidth) {
    ScreenConfiguration.forWindowWidth(screenWidth)
  }

  val gridState = gridPagingItems.rememberLazyGridState()

  // rememberSaveable keeps the sheet's open state and chosen key across activity recreation, so a
  // rotation does not close an open sheet.
  var isBottomSheetVisible by rememberSaveable { mutableStateOf(false) }
  var selectedFilterKey by rememberSaveable { mutableStateOf("") }

  // The interop connection lets this Compose scroll take part in nested scrolling with a
  // View-based parent.
  Surface(modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
    Box(
      modifier = Modifier
        .background(colorDeepTeal, RectangleShape)
    ) {

      // Column count and side padding both come from the width-class configuration; the fixed 40dp
      // at the bottom keeps the last row clear of the screen edge.
      LazyVerticalGrid(
        columns = GridCells.Fixed(configuration.columnCount),
        state = gridState,
        contentPadding = PaddingValues(
          start = configuration.screenPadding,
          top = 0.dp,
          end = configuration.screenPadding,
          bottom = 40.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(gridRowSpacing),
        horizontalArrangement = Arrangement.spacedBy(gridSpacing),
      ) {

        if (featuredCollection != null) {
          // maxLineSpan makes this item fill a whole row whatever the column count, so it sits
          // above the product cards rather than in a cell.
          item(
            span = { GridItemSpan(maxLineSpan) }) {
            FeaturedCollectionRow(
              featuredCollection = featuredCollection,
              configuration = configuration,
              onItemClick = onItemClick
            )
          }
        }

        item(
          span = { GridItemSpan(maxLineSpan) }
        ) {
          // Arguments are positional: the first lambda opens the sheet without changing the key,
          // the second records the tapped filter's name before opening, and the third maps a chip
          // index to that filter's option before forwarding it.
          FilterSection(
            filterState,
            configuration,
            { isBottomSheetVisible = true },
            {
              selectedFilterKey = it.name
              isBottomSheetVisible = true
            },
            { index, filter -> onFilterSelected(filter.name, filter.options[index]) }
          )
        }

        // itemCount is also 0 before the first page arrives, so this view shows only once the
        // refresh has finished loading.
        if (gridPagingItems.itemCount == 0 && gridPagingItems.loadState.refresh is LoadState.NotLoading) {
          item(
            span = { GridItemSpan(maxLineSpan) }
          ) {
            // The no-result view receives the search value of the format filter's selected option.
            NoResultFoundView(filterState.formatFilter.selectedOption.searchValue)
          }
        }

        // Reading gridPagingItems[index] also tells Paging which items are accessed, which drives
        // loading of later pages; a null means the item is not loaded yet, and its cell stays
        // empty.
        items(count = gridPagingItems.itemCount) { index ->
          val product = gridPagingItems[index]
          if (product != null) {
            val imageUrl = product.image?.getImageUrl(ImageSize.SIZE_480_270)
            val title = product.title
            // The program number only serves as the card's test tag.
            val description = product.programNumber.toString()
            // Keyed on the callback and the product, so the card gets the same lambda instance
            // across recompositions until one of them changes.
            val onClick = remember(onItemClick, product) {
              {
                onItemClick(product)
              }
            }
            URGridCard(
              imageUrl = imageUrl,
              imageLabel = title,
              testTag = description,
              onClick = onClick,
            )
          }
        }

      }

    }

    // The sheet is placed inside the Surface but outside the grid's Box, so it is not part of the
    // scrolling content.
    if (isBottomSheetVisible) {
      // Open the sheet on the filter whose key was picked, if any
      val preselectedFilter =
        when (selectedFilterKey) {
          filterState.languageFilter.name -> filterState.languageFilter
          filterState.sortFilter.name -> filterState.sortFilter
          else -> null
        }
      FilterBottomSheet(
        filterState,
        preselectedFilter,
        configuration,
        onSignLanguageToggle,
        onAudioDescribedToggle,
        onFilterSelected,
        {
          // Closing happens only through this apply callback, which also resets the key so the
          // next plain open has no stale preselection.
          onApplyFilters(filterState)
          isBottomSheetVisible = false
          selectedFilterKey = ""
        })
    }
  }

}

/**
 * Draws the featured items as a horizontally scrolling row of cards. The background comes before
 * the padding in the chain, so the surface colour also fills the padded area.
 */
@Composable
fun FeaturedCollectionRow(
  featuredCollection: StartPageItem.FeaturedCollection,
  configuration: ScreenConfiguration,
  onItemClick: (Product) -> Unit,
) {
  Row(
    modifier = Modifier
      .ignoreHorizontalParentPadding(configuration.screenPadding, LocalDensity.current)
      .horizontalScroll(rememberScrollState())
      .height(IntrinsicSize.Max)
      .background(
        MaterialTheme.colorScheme.surface,
        RectangleShape
      )
      .padding(horizontal = configuration.screenPadding)
      .padding(vertical = configuration.fmgVerticalPadding),
    horizontalArrangement = Arrangement.spacedBy(gridSpacing),
    verticalAlignment = Alignment.Top
  ) {
    featuredCollection.featuredItems.forEachIndexed { index, item ->
      val singleProductItem = item as StartPageItem.SingleProductItem
      // Items that do not hold a ProductListItem are skipped, but index still counts them: for
      // items [A, other, B], B gets count 2.
      val product = (singleProductItem.productItem as? ProductListItem)?.product ?: return@forEachIndexed

      val seriesTitle = product.getProductName()
      val title = product.title
      val description = product.language
      val imageUrl = product.image?.getImageUrl(ImageSize.SIZE_640_360)
      val icon = product.productIconGlyph()

      val onClick = remember(onItemClick, product) { { onItemClick(product) } }

      // Missing strings become empty through orEmpty, so the card never receives null text or
      // URLs.
      StartPageFeaturedListItemCard(
        modifier = Modifier,
        badgeText = icon.orEmpty(),
        title = seriesTitle.orEmpty(),
        subtitle = title.orEmpty(),
        imageUrl = imageUrl.orEmpty(),
        description = description.orEmpty(),
        count = index,
        progress = configuration.fmgCardWidth,
        isFeatured = featuredCollection.roundedCorners,
        onClick = onClick,
      )
    }
  }
}

/**
 * Wraps four fixed seasons in a single-emission flow of static PagingData, for previews that need
 * LazyPagingItems.
 */
@Composable
fun previewPagingItems(): LazyPagingItems<Season> {
  val items = listOf(
    Season(
      id = 1,
      title = "1"
    ),
    Season(
      id = 2,
      title = "2"
    ),
    Season(
      id = 3,
      title = "3"
    ),
    Season(
      id = 4,
      title = "4"
    )
  )
  val pagingData: PagingData<Season> =
    PagingData.from(items)
  return flowOf(pagingData).collectAsLazyPagingItems()
}

/**
 * Returns the same item instance twice, giving previews a two-card list.
 */
fun previewItems(): List<StartPageItem.SingleProductItem> {
  val item = StartPageItem.SingleProductItem(
    productItem = ProductListItem(
      Season(
        id = 1,
        title = "Product",
      )
    ),
    blockId = 1,
    blockTitle = "Title"
  )
  val list = listOf(item, item)
  return list
}
