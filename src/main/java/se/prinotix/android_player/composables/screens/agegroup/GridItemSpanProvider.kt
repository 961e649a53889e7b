/*
 * Builds a lazy-grid span lambda giving each item it is applied to a span of
 * configuration.columnCount cells.
 */
package se.prinotix.android_player.composables.screens.agegroup

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

@Suppress("FunctionName")
fun GridItemSpanProvider(configuration: ScreenConfiguration): LazyGridItemSpanScope.() -> GridItemSpan = {
    GridItemSpan(configuration.columnCount)
}
