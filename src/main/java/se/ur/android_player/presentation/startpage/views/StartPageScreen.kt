/*
 * Shows the start page inside a view-state wrapper whose retry reloads the view model, and once
 * content is shown it passes each currently playing program from the loaded state to the view
 * model while the lifecycle is at least started.
 */
package se.ur.android_player.presentation.startpage.views

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import se.ur.android_player.domain.model.Program
import se.ur.android_player.presentation.startpage.viewmodel.CommonStartPageViewModel
import se.prinotix.android_player.composables.designsystem.components.viewstate.URViewStateScreen
import se.prinotix.android_player.composables.screens.startpage.StartPageState

@Composable
fun StartPageScreen(viewModel: CommonStartPageViewModel, wsc: WindowSizeClass) {
    val state = viewModel.getViewState()
    // The content lambda gets the loaded StartPageState and hands it to the shared start page
    // composable of the same name, with view model methods passed as callbacks.
    URViewStateScreen(
        state,
        wsc,
        onRetry = { viewModel.reload() },
        content = { startPageState: StartPageState ->
            CollectCurrentlyPlaying(startPageState) { program -> viewModel.onProgramChanged(program) }
            se.prinotix.android_player.composables.screens.startpage.StartPageScreen(
                wsc,
                startPageState,
                viewModel,
                viewModel::hideLoading,
                viewModel::navigateToAgeGroup,
                viewModel::onCategoryClick,
                viewModel::updateItems
            )
        }
    )
}

@Composable
fun CollectCurrentlyPlaying(state: StartPageState, onProgram: (Program?) -> Unit) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on Unit, this effect starts once when it enters composition and is not restarted when
    // a new state object arrives.
    LaunchedEffect(Unit) {
        // collectLatest cancels a still-running handler when a newer program arrives, and a null
        // program is passed on unchanged.
        state.currentlyPlaying.flowWithLifecycle(lifecycle).collectLatest { program ->
            onProgram(program)
        }
    }
}
