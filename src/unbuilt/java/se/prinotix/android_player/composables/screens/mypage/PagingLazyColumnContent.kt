/*
 * Adapts a LazyPagingItems source into lazy list content. Invoking the object adds one lazy row
 * per paged item, and each row is rendered by CollectionItemContent with the same shared settings
 * and callbacks.
 */
package se.prinotix.android_player.composables.screens.mypage

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

/**
 * As a function of LazyListScope, an instance can be passed directly where a LazyColumn content
 * lambda is expected.
 */
class PagingLazyColumnContent(
    private val pagingItems: LazyPagingItems<Any>,
    private val itemSpacing: Float,
    private val onItemClick: (Any) -> Unit,
    private val onItemSelected: (Int) -> Unit,
    private val isLoading: Boolean,
    private val columns: Int,
    private val headerItems: List<@Composable () -> Unit>,
    private val onRetry: (Any) -> Unit,
    private val itemContent: (Any, Any) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // The count follows the items loaded so far. Keys are each item's hashCode, so items
            // with equal hash codes produce the same key, and the lazy list rejects duplicate
            // keys.
            items(
                count = pagingItems.itemCount,
                key = pagingItems.itemKey { item -> item.hashCode() },
            ) {
                CollectionItemContent(
                    pagingItems = pagingItems,
                    itemSpacing = itemSpacing,
                    onItemClick = onItemClick,
                    onItemSelected = onItemSelected,
                    isLoading = isLoading,
                    columns = columns,
                    headerItems = headerItems,
                    onRetry = onRetry,
                    itemContent = itemContent,
                )
            }
        }
    }
}
