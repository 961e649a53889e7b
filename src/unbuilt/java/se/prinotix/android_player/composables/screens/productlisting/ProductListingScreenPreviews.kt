/*
 * Previews the product listing's ListView inside a Surface, fed with six seasons numbered 1 to 6.
 * A single fixed PagingData is collected as lazy paging items, so the list shows everything at
 * once with no loading state. The grid size comes from the preview window size class.
 */
package se.prinotix.android_player.composables.screens.productlisting

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.flowOf
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Season
import se.prinotix.android_player.composables.designsystem.components.utils.previewWindowSizeClass

@Preview
@Composable
fun ProductListingSurfacePreview() {
    Surface {
        // flowOf emits one finished PagingData, so there are no further pages to request and the
        // preview needs no data source.
        ListView(
            items = flowOf(
                PagingData.from(
                    listOf(
                        ProductListItem(Season(1, "1")),
                        ProductListItem(Season(2, "2")),
                        ProductListItem(Season(3, "3")),
                        ProductListItem(Season(4, "4")),
                        ProductListItem(Season(5, "5")),
                        ProductListItem(Season(6, "6")),
                    ),
                ),
            ).collectAsLazyPagingItems(),
            preferredSize = previewWindowSizeClass().gridSpans,
        )
    }
}
