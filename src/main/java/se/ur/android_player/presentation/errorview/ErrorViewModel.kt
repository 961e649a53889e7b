package se.ur.android_player.presentation.errorview

import air.se.urplay.android_player.R
import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import se.ur.android_player.domain.model.ErrorMessage
import se.ur.android_player.presentation.viewstate.ViewState
import se.ur.android_player.presentation.viewstate.ViewStateManager

/**
 * What the error view (error_view and its texts layout) shows for a screen's view state: it is
 * visible while the state carries an error, its texts are the error's message or the generic one,
 * and the retry button shows when the error is retryable and calls onRetry.
 */
class ErrorViewModel(
        manager: ViewStateManager,
        val resources: Resources,
        @JvmField val onRetry: () -> Unit
) {

    private val state = manager.state

    @JvmField val isVisible = MediatorLiveData<Boolean>().apply { addSource(state) { value = it.error != null } }
    @JvmField val isRetryVisible = MediatorLiveData<Boolean>().apply { addSource(state) { value = it.error?.isRetryable() == true } }

    /** The error's own message, or the generic title and message when it has none. */
    @JvmField val titleText = MediatorLiveData<String>().apply { addSource(state) { value = errorMessage(it).title } }
    @JvmField val subtitleText = MediatorLiveData<String>().apply { addSource(state) { value = errorMessage(it).message } }

    private fun errorMessage(state: ViewState): ErrorMessage =
        state.error?.errorMessage ?: ErrorMessage(
            resources.getString(R.string.generic_error_title),
            resources.getString(R.string.generic_error_message)
        )
}
