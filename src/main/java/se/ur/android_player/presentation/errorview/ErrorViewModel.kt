package se.ur.android_player.presentation.errorview

import air.se.urplay.android_player.R
import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import se.ur.android_player.domain.model.Error
import se.ur.android_player.presentation.viewstate.ViewStateManager

/**
 * The error view's state, read from the error of the manager's [ViewStateManager.state]: shown
 * while there is an error, with the retry button only for a retryable one.
 */
class ErrorViewModel(
        viewStateManager: ViewStateManager,
        val resources: Resources,
        @JvmField val onRetry: () -> Unit
) {

    private val state = viewStateManager.state

    @JvmField val isVisible: MediatorLiveData<Boolean> = follow { it != null }
    @JvmField val isRetryVisible: MediatorLiveData<Boolean> = follow { it?.isRetryable() == true }
    /**
     * A message the error carries wins; otherwise a connection error gets the no-internet texts
     * and every other error the technical-problem texts.
     */
    @JvmField val titleText: MediatorLiveData<String> = follow { error ->
        error?.let {
            it.errorMessage?.title ?: resources.getString(
                if (it is Error.RequestError.ConnectionError) R.string.no_internet_error_title
                else R.string.technical_problems_error_title
            )
        }
    }
    @JvmField val subtitleText: MediatorLiveData<String> = follow { error ->
        error?.let {
            it.errorMessage?.message ?: resources.getString(
                if (it is Error.RequestError.ConnectionError) R.string.no_internet_error_message
                else R.string.technical_problems_error_message
            )
        }
    }

    private fun <T> follow(map: (Error?) -> T?): MediatorLiveData<T> =
        MediatorLiveData<T>().apply {
            addSource(state) { s -> value = map(s.error) }
        }
}
