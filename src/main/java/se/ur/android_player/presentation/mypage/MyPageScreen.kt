/*
 * Adapts MyPageViewModel to the design-system my page screen. URViewStateScreen gets the view
 * state and a retry callback, and its content slot maps the loaded state onto the stateless
 * MyPageScreen overload.
 */
package se.ur.android_player.presentation.mypage

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import se.prinotix.android_player.composables.designsystem.components.viewstate.URViewStateScreen
import se.prinotix.android_player.composables.screens.mypage.MyPageScreen

@Composable
fun MyPageScreen(
    viewModel: MyPageViewModel,
    windowSizeClass: WindowSizeClass,
) {
    val viewState = viewModel.viewState.value

    // Remembered per view model, so the retry callback keeps one identity across recompositions
    // instead of becoming a new bound reference each time.
    val onRetry = remember(viewModel) { viewModel::onRetry }

    // currentlyPlaying starts as null, so no item is highlighted until it emits a product.
    URViewStateScreen(viewState, windowSizeClass, onRetry) { myPageState ->
        val currentlyPlayingProduct = myPageState.currentlyPlaying.collectAsState(initial = null)
        // The view model listens to both title and item clicks.
        MyPageScreen(
            myPageItems = myPageState.items.value,
            highlightedId = currentlyPlayingProduct.value?.programId,
            windowSizeClass = windowSizeClass,
            titleClickListener = viewModel,
            itemClickListener = viewModel,
        )
    }
}
