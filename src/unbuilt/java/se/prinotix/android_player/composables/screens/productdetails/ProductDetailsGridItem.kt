/*
 * Renders one cell of a product-details section grid as a vertical product card. Called with a
 * grid scope and an index, it reads the item from the captured list and collects the item's
 * saved-state flow to compute playback progress for programs. Clicks go to onSectionItemClick
 * together with the section. The card is also told whether the item is the currently loaded
 * program, whether a click plays it (episode sections only), and whether it matches the page's
 * product.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.SavedItem
import se.ur.android_player.domain.model.getDurationOrZero
import se.ur.android_player.domain.model.productpage.ProductDetailsListSection
import se.ur.android_player.domain.model.productpage.SectionType
import se.prinotix.android_player.composables.designsystem.components.productcards.URVerticalProductCardForProduct
import se.prinotix.android_player.composables.designsystem.components.utils.progressFraction

class ProductDetailsGridItem(
    private val items: List<ProductListItem>,
    private val program: Program?,
    private val section: ProductDetailsListSection,
    private val product: Product,
    private val onSectionItemClick: (ProductListItem, ProductDetailsListSection) -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyGridItemScope, index: Int) {
        // The index must lie within items; an out-of-range index throws.
        val item = items[index]
        val episodeProductModel = item.product
        // Null until the flow first emits, so progress reads as a zero position until saved state
        // arrives.
        val savedItem: SavedItem? by item.savedItemFlow.collectAsState(initial = null)
        // Only programs show progress; other products get 0f, and a missing saved item counts as
        // position 0 ms.
        val positionFrac = when (episodeProductModel) {
            is Program -> {
                progressFraction(
                    episodeProductModel.getDurationOrZero(),
                    savedItem?.currentPositionMs ?: 0L,
                )
            }
            else -> 0f
        }
        // isCurrent is false whenever no program is given.
        URVerticalProductCardForProduct(
            episodeProductModel,
            isLarge = false,
            playbackProgress = positionFrac,
            onClick = { onSectionItemClick(item, section) },
            isCurrent = program?.let { episodeProductModel.programNumber == it.programId } ?: false,
            isPlayOnClick = section.sectionType == SectionType.EPISODES,
            isThumbnailOnClick = episodeProductModel.programNumber == product.programNumber,
        )
    }
}
