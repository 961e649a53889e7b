/*
 * Derives a play-next countdown state from two LiveData inputs: whether a countdown is active and
 * how many milliseconds remain. When either input changes, state is recomputed and shows CountDown
 * only while the countdown is active and within the ten-second window.
 */
package se.ur.android_player.mediaplayer.utils

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

private const val COUNTDOWN_DURATION_MS = 10_000L

class PlayNextCountdown {
    val isCountdownActive = MutableLiveData<Boolean>(false)
    /**
     * Starting at Long.MAX_VALUE keeps the value above the window, so the state stays Idle until a
     * real value arrives.
     */
    val remainingMillis = MutableLiveData<Long>(Long.MAX_VALUE)
    val state = MediatorLiveData<State>().apply {
        addSource(isCountdownActive) { updateState(this) }
        addSource(remainingMillis) { updateState(this) }
    }

    sealed class State {
        data object Idle : State()
        data class CountDown(val timeRemaining: Long) : State()
    }

    private fun updateState(liveData: MediatorLiveData<State>) {
        val isActive = isCountdownActive.value
        val remaining = remainingMillis.value

        if (isActive != null && remaining != null) {
            val newState =
                if (!isActive || remaining > COUNTDOWN_DURATION_MS) {
                    State.Idle
                } else {
                    State.CountDown(
                        timeRemaining = remaining
                    )
                }
            liveData.value = newState
        }
    }
}
