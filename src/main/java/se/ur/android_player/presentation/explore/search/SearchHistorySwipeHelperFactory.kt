/*
 * Builds a new ItemTouchHelper for swipe handling on the search history list. Each call reads the
 * fragment's lazily created repository, which forces its initialisation.
 */
package se.ur.android_player.presentation.explore.search

import androidx.recyclerview.widget.ItemTouchHelper
import se.ur.android_player.presentation.productlist.QuickSearchListSwipeCallback

class SearchHistorySwipeHelperFactory(
    private val fragment: SearchHistoryFragment
) : () -> ItemTouchHelper {
    override fun invoke() = ItemTouchHelper(
        QuickSearchListSwipeCallback(
            fragment.repositoryLazy.value,
            fragment.resources,
            fragment
        )
    )
}
