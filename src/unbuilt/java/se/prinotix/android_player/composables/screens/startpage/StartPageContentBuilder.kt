package se.prinotix.android_player.composables.screens.startpage

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.MutableState
import se.ur.android_player.domain.model.Category
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.domain.model.startpage.StartPageNavBarType
import se.prinotix.android_player.composables.screens.productdetails.ProductDetailsDefinitions

class StartPageContentBuilder(
    private val navBarType: StartPageNavBarType?,
    private val state: StartPageState,
    private val screenConfiguration: ScreenConfiguration,
    private val onSeeAll: (StartPageNavBarType, AllProgramsScreenVisibility) -> Unit,
    private val onItemClick: (StartPageItem) -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val itemListener: StartPageItemListener,
    private val windowSizeClass: WindowSizeClass,
    private val headerItems: List<HeaderItem>,
    private val listItems: List<ListItem>,
    private val onCategoryClick: (Category) -> Unit,
    private val headerState: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The nav bar row is added only when a nav bar type is set, so it takes the first
        // lazy-list slot ahead of the page items.
        navBarType?.let {
            scope.item { StartPageNavBarItem(navBarType, screenConfiguration, onSeeAll, onItemClick, expandedState) }
        }
        // The list is read once per call, so every row built in this pass indexes into the same
        // list.
        val items = state.startPageList
        scope.itemsIndexed(
            items = items,
            key = ProductDetailsDefinitions(3),
        ) { index, _ ->
            StartPageItemContent(
                items,
                index,
                screenConfiguration,
                itemListener,
                windowSizeClass,
                headerItems,
                listItems,
                onCategoryClick,
                headerState
            )
        }
    }
}
