/*
 * Shows a product listing by passing the view model's paged state to a shared paged-state screen,
 * along with a callback that records a screen view. Once paging items exist, that screen draws the
 * listing. Product clicks go to the view model's current observer, and are dropped if none is
 * subscribed.
 */
package se.ur.android_player.presentation.productcollection

import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import se.prinotix.android_player.composables.designsystem.components.viewstate.URPagedViewStateScreen

@Composable
fun ProductListingScreen(
    viewModel: ProductListingViewModel,
    windowSizeClass: WindowSizeClass,
) {
    val state = viewModel.pagedViewState

    // The interop connection lets this Compose content take part in nested scrolling with an
    // enclosing View-based scroll parent.
    Surface(
        modifier = Modifier.nestedScroll(connection = rememberNestedScrollInteropConnection()),
    ) {
        URPagedViewStateScreen(
            state.value,
            windowSizeClass,
            { viewModel.onScreenView() },
        ) { pagingItems ->

            se.prinotix.android_player.composables.screens.productlisting.ProductListingScreen(
                pagingItems,
                windowSizeClass,
                onClick = {
                    viewModel.observer?.onEvent(ProductListingViewModel.ViewEvent.OnProductClickEvent(it))
                },
            )
        }
    }
}
