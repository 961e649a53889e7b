/*
 * Turns the paging library's refresh load state into loading, loaded or error calls on the
 * activity's listing state holder, wrapping any failure as a request error.
 */
package se.ur.android_player.presentation.productcollection

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal class LoadStateObserver(private val activity: ProductListingActivity) : (CombinedLoadStates) -> Unit {

    override fun invoke(loadState: CombinedLoadStates) {
        val productListingStateHolder = activity.viewModel.stateHolder
        // Only the refresh state is read, so append or prepend states never change the holder.
        when (val refresh = loadState.refresh) {
            is LoadState.Loading -> productListingStateHolder.setLoading()
            is LoadState.NotLoading -> productListingStateHolder.setLoaded()
            is LoadState.Error -> productListingStateHolder.setError(
                se.ur.android_player.domain.model.Error.RequestError(refresh.error)
            )
        }
    }
}
