/*
 * Models a paged screen's state: not yet started, a flow of loaded items ready to collect, or a
 * failed request.
 */
package se.ur.android_player.domain.model

import kotlinx.coroutines.flow.Flow

sealed interface PagedViewState<out T> {
    data object Initial : PagedViewState<Nothing>
    class PagerInitialized<T>(
        val flow: Flow<T>
    ) : PagedViewState<T>

    class Failure(val error: Error.RequestError) : PagedViewState<Nothing>
}
