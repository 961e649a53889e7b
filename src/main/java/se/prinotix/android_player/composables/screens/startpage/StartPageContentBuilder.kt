/*
 * Puts the start page into a lazy list: an optional navigation bar row first, then one row for
 * each entry of the state's start page list. The builder is itself a function of LazyListScope, so
 * it can be passed straight as a lazy list's content. Every row it adds gets the same screen
 * configuration, listener, window size class, and playback and recommendation data it was built
 * with.
 */
package se.prinotix.android_player.composables.screens.startpage

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.MutableState
import se.ur.android_player.domain.model.Category
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.domain.model.startpage.StartPageNavBarType
import androidx.compose.runtime.State
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Program

class StartPageContentBuilder(
    private val navBarType: StartPageNavBarType?,
    private val state: StartPageState,
    private val screenConfiguration: ScreenConfiguration,
    private val onAgeGroupClick: (String, String) -> Unit,
    private val onCategoryClick: (Category) -> Unit,
    private val dialogVisible: MutableState<Boolean>,
    private val itemListener: StartPageItemListener,
    private val windowSizeClass: WindowSizeClass,
    private val continuePlayingItems: List<ProductListItem>,
    private val recommendationItems: List<ProductListItem>,
    private val onRecommendationsChanged: (List<String>) -> Unit,
    private val programState: State<Program?>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // When navBarType is null no navigation bar row is added, so the first row is the first
        // start page item.
        navBarType?.let {
            scope.item {
                NavBarItemContent(navBarType, screenConfiguration, onAgeGroupClick, onCategoryClick, dialogVisible)
                    .Content(this)
            }
        }
        val items = state.startPageList
        // Rows are keyed by identifier, so identifiers must be unique within the list; each row
        // gets the whole list plus its own index.
        scope.itemsIndexed(
            items = items,
            key = { _, item -> item.identifier },
        ) { index, _ ->
            StartPageItemContent(
                items,
                screenConfiguration,
                itemListener,
                windowSizeClass,
                continuePlayingItems,
                recommendationItems,
                onRecommendationsChanged,
                programState
            ).Content(this, index)
        }
    }
}
