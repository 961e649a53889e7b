/*
 * Holds one screen's ViewState as LiveData, starting at Initial, and moves it between PreLoading,
 * Idle and error states. Every change goes through updateState, which drops equal states and
 * cancels any pending delayed callback on the main-thread handler.
 */
package se.ur.android_player.presentation.viewstate

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import se.ur.android_player.domain.model.Error

class ViewStateManager {
    private val initialState = ViewState(LoadState.Initial, null)
    private val handler = Handler(Looper.getMainLooper())

    private val mutableState = MutableLiveData(initialState)
    val state: MutableLiveData<ViewState> = mutableState

    fun showPreLoading() = updateState(ViewState(LoadState.PreLoading, null)).also {
        // ignore showing pre-loading layout if we get load before timeout
        val cancelOnLoad = Runnable { showIdle() }
        // Example: PreLoading at 0 ms and showError at 300 ms removes this callback, so Idle never
        // overwrites the error at 800 ms.
        handler.postDelayed(cancelOnLoad, PRE_LOADING_DELAY)
    }

    fun showIdle() = updateState(ViewState(LoadState.Idle, null))

    fun showError(error: Error?) = updateState(ViewState(LoadState.Idle, error))

    fun getCurrentState(): ViewState = state.value!!

    private fun updateState(newState: ViewState) {
        // An equal state is ignored entirely, so a pending callback survives a repeated request.
        if (!getCurrentState().equals(newState)) {
            // cancel any pending cancel-pre-loading-callbacks
            handler.removeCallbacksAndMessages(null)
            // LiveData's setValue must run on the main thread, as the handler's posts do.
            mutableState.value = newState
        }
    }

    companion object {
        private const val PRE_LOADING_DELAY: Long = 800
    }
}
