package se.ur.android_player.utils.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Feeds each value to callback, typically the search screen's
 * [se.ur.android_player.presentation.explore.search.FullSearchUpdateCallback] (a (Any?) -> Unit).
 */
fun <T> MediatorLiveData<T>.observeSearch(
    owner: LifecycleOwner,
    callback: (T) -> Unit
) {
    this.observe(owner) { callback(it) }
}

/**
 * Runs function on each true value; false and null emissions are ignored.
 */
fun LiveData<Boolean>.observeTrigger(owner: LifecycleOwner, function: () -> Unit) {
    val trigger = BooleanTriggerFunction(function, 0)
    this.observe(owner) { trigger(it) }
}
