/*
 * Renders the My page screen as a vertically scrolling column of collection blocks, one for each
 * entry in myPageItems, in list order. Every block shares one screen configuration derived from
 * the window size class. The optional title and item click listeners are forwarded unchanged, so
 * the caller handles all navigation.
 */
package se.prinotix.android_player.composables.screens.mypage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.prinotix.android_player.composables.screens.startpage.OnBlockItemClickListener
import se.prinotix.android_player.composables.screens.startpage.OnBlockTitleClickListener
import se.prinotix.android_player.composables.screens.startpage.rememberScreenConfiguration
import se.prinotix.android_player.composables.screens.startpage.blocks.CollectionBlock

@Composable
fun MyPageScreen(
    myPageItems: List<StartPageItem>,
    highlightedId: Int? = null,
    windowSizeClass: WindowSizeClass,
    titleClickListener: OnBlockTitleClickListener? = null,
    itemClickListener: OnBlockItemClickListener? = null,
) {
    // Computed once for the window size class and reused by every block so they all lay out
    // consistently.
    val configuration = rememberScreenConfiguration(windowSizeClass)
    // The interop connection lets this Compose scroll take part in nested scrolling with an
    // enclosing View-based parent.
    Surface(
        modifier = Modifier.nestedScroll(
            rememberNestedScrollInteropConnection()
        )
    ) {
        Column(
            modifier = Modifier
                .testTag("My page list")
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // Every item must be a StartPageItem.Collection, because the cast throws
            // ClassCastException for any other subtype. The loop index becomes the block's
            // position.
            myPageItems.forEachIndexed { index, item ->
                val item = item as StartPageItem.Collection
                CollectionBlock(
                    collection = item,
                    position = index,
                    limit = highlightedId,
                    configuration = configuration,
                    titleClickListener = titleClickListener,
                    itemClickListener = itemClickListener,
                )
            }
        }
    }
}
