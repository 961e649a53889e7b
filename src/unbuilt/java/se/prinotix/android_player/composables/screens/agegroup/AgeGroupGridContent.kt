/*
 * Builds the item content for the age-group lazy grid: an optional featured section, the filter
 * section, then one body chosen from the paging refresh state. Full-row items get their span from
 * GridItemSpanProvider. The featured and filter sections are added before the results, so they
 * always sit above the results, placeholders or no-results message.
 */
package se.prinotix.android_player.composables.screens.agegroup

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.prinotix.android_player.composables.designsystem.components.productcards.ProductCard

fun AgeGroupGridContent(
    featuredCollection: StartPageItem.FeaturedCollection?,
    pagingItems: LazyPagingItems<Any>,
    configuration: ScreenConfiguration,
    onItemClick: (Any?) -> Unit,
    filterState: AgeGroupFilterState,
    searchKeyState: MutableState<String?>,
    searchInvalidState: MutableState<Boolean>,
    onFilterChange: (Any?, Any?) -> Unit,
): LazyGridScope.() -> Unit = {
    featuredCollection?.also {
        // Skipped when featuredCollection is null, which leaves the filter section as the first
        // grid item.
        item(span = GridItemSpanProvider(configuration)) {
            FeaturedSection(featuredCollection = it, onItemClick = onItemClick, configuration = configuration)
        }
    }
    item(span = GridItemSpanProvider(configuration)) {
        FilterSection(
            filterState = filterState,
            screenPadding = configuration.screenPadding,
            searchKeyState = searchKeyState,
            searchInvalidState = searchInvalidState,
            onFilterChange = onFilterChange,
            verticalPadding = configuration.filterSectionVerticalPadding,
        )
    }
    if (pagingItems.itemCount == 0 && pagingItems.loadState.refresh != LoadState.Loading) {
        // Reached only when the list is empty and refresh is not loading, e.g. itemCount 0 after a
        // finished or failed refresh; the search filter value chooses the watch or listen wording.
        item(span = GridItemSpanProvider(configuration)) {
            NoResultFoundView(searchValue = filterState.searchFilter.value.value)
        }
    } else if (pagingItems.loadState.refresh == LoadState.Loading) {
        // While refresh is loading, columnCount placeholder cells replace the items even if
        // earlier items are still counted, e.g. 4 cells on an expanded-width screen.
        items(count = configuration.columnCount, itemContent = gridItemPlaceholder)
    } else if (pagingItems.loadState.refresh != LoadState.Loading) {
        // Positions not yet loaded come back null and render nothing. Keys pair each position
        // with its item's hashCode.
        items(
            count = pagingItems.itemCount,
            key = { index -> "$index:${pagingItems.peek(index)?.hashCode()}" },
        ) { index ->
            pagingItems[index]?.let { item ->
                ProductCard(item = item, onClick = { onItemClick(item) })
            }
        }
    }
}
