/*
 * Turns a paged view state, together with the pager's refresh load state, into one ViewState and
 * cross-fades between a blank spacer, a loader, an error view with retry, and the caller's list
 * content. The paging flow is collected only once the pager is initialized. A retry tap sets a
 * local retrying flag for 800 ms. While that flag is set, a failure is shown as a loader that is
 * not full screen.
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
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import se.ur.android_player.domain.model.Error
import se.ur.android_player.domain.model.PagedViewState
import se.ur.android_player.domain.model.ViewState

@Composable
fun <T : Any> URPagedViewStateScreen(
    pagedViewState: PagedViewState<PagingData<T>>,
    windowSizeClass: WindowSizeClass,
    onRetry: () -> Unit,
    content: @Composable (LazyPagingItems<T>) -> Unit,
) {
    // The flag follows only the fixed 800 ms window below, not the result of onRetry.
    var retrying by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Keyed on onRetry and scope so the error view gets a stable lambda across recompositions
    // until either changes.
    val onRetryClick: () -> Unit = remember(onRetry, scope) {
        {
            retrying = true
            onRetry()

            scope.launch {
                // If several taps overlap, the first coroutine to finish clears the flag for all
                // of them.
                delay(800)
                retrying = false
            }
        }
    }

    // Null for every state other than PagerInitialized, so refreshState is then null too.
    val pagingItems = (pagedViewState as? PagedViewState.PagerInitialized<PagingData<T>>)?.flow?.collectAsLazyPagingItems()
    val refreshState = pagingItems?.loadState?.refresh

    // The view state's own Initial and Failure take precedence over the pager's refresh state.
    // Null means the refresh has settled without error, and the list is shown.
    val state = when {
        pagedViewState is PagedViewState.Initial -> ViewState.Initial
        // A remember with no keys keeps returning the same Failure instance across recompositions
        // while this branch keeps being taken.
        pagedViewState is PagedViewState.Failure -> remember { ViewState.Failure(pagedViewState.error) }
        refreshState is LoadState.Error -> remember {
            ViewState.Failure(Error.RequestError.create("Failed to load page", refreshState.error))
        }
        // A NotLoading refresh reaches the else branch. If pagingItems is null there, the content
        // branch draws nothing.
        refreshState is LoadState.Loading -> ViewState.Loading
        else -> null
    }

    // While retrying the loader shown in place of a pending failure fades in at once, without the
    // full-screen delay.
    AnimatedContent(
        // While a retry is pending, show loading instead of the previous failure
        targetState = if (retrying && state is ViewState.Failure) ViewState.Loading else state,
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
            else -> if (pagingItems != null) content(pagingItems)
        }
    }
}
