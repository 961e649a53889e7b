/*
 * Gives every lazy grid item the same span, the count fixed at construction, and ignores the span
 * scope.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ProductGridSpan(private val spanCount: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(gridScope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(spanCount)
    }
}
