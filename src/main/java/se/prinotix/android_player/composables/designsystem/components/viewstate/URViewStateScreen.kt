/*
 * Cross-fades between a blank spacer, a loader, an error view with retry, and the caller's content
 * according to a ViewState. Tapping retry calls onRetry and sets a retrying flag for 800 ms. While
 * the flag is set, a Failure is displayed as a loader that is not full screen, so a repeated
 * failure does not immediately show the old error again.
 */
package se.prinotix.android_player.composables.designsystem.components.viewstate

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import se.ur.android_player.domain.model.ViewState

@Composable
fun <T> URViewStateScreen(
    viewState: ViewState<T>,
    windowSizeClass: WindowSizeClass,
    onRetry: () -> Unit,
    content: @Composable (T) -> Unit,
) {
    var retrying by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Keyed on onRetry and scope so a new callback from the caller is picked up while the lambda
    // otherwise stays stable.
    val onRetryClick: () -> Unit = remember(onRetry, scope) {
        {
            retrying = true
            onRetry()

            scope.launch {
                // The flag is time-based, not tied to the next viewState. If the retry still fails
                // after 800 ms, the error view returns. If it succeeds sooner, Success is shown at
                // once, since only Failure is masked.
                delay(800)
                retrying = false
            }
        }
    }

    // While retrying the loader fades in at once, without the full-screen delay.
    AnimatedContent(
        // While a retry is pending, show loading instead of the previous failure
        targetState = if (retrying && viewState is ViewState.Failure) ViewState.Loading else viewState,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "State view animation",
    ) { targetState ->
        when (targetState) {
            is ViewState.Initial -> Spacer(modifier = Modifier.fillMaxSize())
            is ViewState.Loading -> LoadScreen(windowSizeClass = windowSizeClass, fullScreen = !retrying)
            is ViewState.Failure -> ErrorViewForError(
                error = targetState.error, width = windowSizeClass.widthSizeClass,
                height = windowSizeClass.heightSizeClass, onRetryClick = onRetryClick,
            )
            is ViewState.Success -> content(targetState.data)
        }
    }
}
