package se.ur.android_player.utils.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import se.ur.android_player.presentation.explore.search.FullSearchUpdateCallback

fun <T : Any> MediatorLiveData<T>.observeSearch(
    owner: LifecycleOwner,
    callback: FullSearchUpdateCallback
) {
    this.observe(owner, callback::onUpdate)
}

/**
 * Runs function on each true value; false and null emissions are ignored.
 */
fun LiveData<Boolean>.observeTrigger(owner: LifecycleOwner, function: () -> Unit) {
    this.observe(owner, BooleanTriggerFunction(function, 0))
}
