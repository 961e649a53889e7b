/*
 * Draws a single start page list entry: Content looks up items[index] and hands it to the block
 * composable matching its StartPageItem subtype, passing the shared listener, layout configuration
 * and window size. The continue-playing and recommendation blocks draw from the separately
 * supplied product lists and emit nothing when those are empty. The playing program is read from
 * programState only inside the branches that use it. Link and category-header callbacks are
 * remembered so their instances persist across recompositions, and subtypes without a branch draw
 * nothing.
 */
package se.prinotix.android_player.composables.screens.startpage

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.prinotix.android_player.composables.designsystem.theme.blockSpacing
import se.prinotix.android_player.composables.screens.startpage.blocks.CategoryHeaderBlock
import se.prinotix.android_player.composables.screens.startpage.blocks.CollectionBlock
import se.prinotix.android_player.composables.screens.startpage.blocks.ContinuePlayingCollectionBlock
import se.prinotix.android_player.composables.screens.startpage.blocks.FeaturedBlock
import se.prinotix.android_player.composables.screens.startpage.blocks.FeaturedSingleBlock
import se.prinotix.android_player.composables.screens.startpage.blocks.LinkBlockItem
import se.prinotix.android_player.composables.screens.startpage.blocks.RecommendationsCollectionBlock
import se.prinotix.android_player.composables.screens.startpage.blocks.TextBlock

class StartPageItemContent(
    val items: List<StartPageItem>,
    val configuration: ScreenConfiguration,
    val listener: StartPageItemListener,
    val windowSizeClass: WindowSizeClass,
    val continuePlayingItems: List<ProductListItem>,
    val recommendationItems: List<ProductListItem>,
    val onRecommendationsChanged: (List<String>) -> Unit,
    val programState: State<Program?>
) {
    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        // index must lie within items, otherwise this lookup throws.
        val item = items[index]
        // Every branch receives this tag, for example "Start page list item 2" for index 2.
        val modifier = Modifier.testTag("Start page list item $index")
        
        when (item) {
            is StartPageItem.FeaturedCollection -> {
                // Only a featured collection at the top gets no leading space: index 0 gives 0.dp,
                // while index 3 gives blockSpacing.
                val frontPadding = if (index > 0) blockSpacing else 0.dp
                FeaturedBlock(modifier, configuration, item, index, listener, frontPadding)
            }
            is StartPageItem.FeaturedSingle -> {
                // A single featured item gets side padding from the configuration and blockSpacing
                // above and below, appended after the test tag with then.
                val spacingModifier = Modifier.padding(horizontal = configuration.horizontalContentPadding, vertical = blockSpacing)
                FeaturedSingleBlock(item, index, listener, windowSizeClass.widthSizeClass, modifier.then(spacingModifier))
            }
            is StartPageItem.Collection -> {
                // Reading programState.value inside this branch keeps recomposition on a
                // playing-program change to entries that use it; the id is null when nothing is
                // playing.
                val currentProgram = programState.value
                CollectionBlock(item, index, modifier, currentProgram?.programId, configuration, listener, listener)
            }
            is StartPageItem.ContinuePlayingCollection -> {
                // With an empty continue-playing list nothing is emitted, so the entry takes no
                // space.
                if (continuePlayingItems.isNotEmpty()) {
                    val currentProgram = programState.value
                    ContinuePlayingCollectionBlock(item, index, modifier, continuePlayingItems, currentProgram?.programId, configuration, listener)
                }
            }
            is StartPageItem.RecommendationsCollection -> {
                if (recommendationItems.isNotEmpty()) {
                    // Each composition of this entry with a non-empty list reports the program
                    // numbers as strings before the block is drawn; products numbered 101 and 205
                    // give ["101", "205"].
                    onRecommendationsChanged(recommendationItems.map { it.product.programNumber.toString() })
                    val currentProgram = programState.value
                    RecommendationsCollectionBlock(item, index, modifier, recommendationItems, currentProgram?.programId, configuration, listener)
                }
            }
            is StartPageItem.TextBlockItem -> {
                TextBlock(item, windowSizeClass, modifier)
            }
            is StartPageItem.LinkBlockItem -> {
                // Keyed on listener and item, so a new callback is made only when either changes.
                val onLinkClick = remember(listener, item) { LinkClickCallback(listener, item) }
                LinkBlockItem(item, modifier, onLinkClick)
            }
            is StartPageItem.CategoryHeaderItem -> {
                // Keyed only on listener, because the callback receives the category as its
                // argument.
                val onCategoryClick = remember(listener) { CategoryClickCallback(listener) }
                CategoryHeaderBlock(item, modifier, onCategoryClick)
            }
            else -> {}
        }
    }
}
