/*
 * LiveData that starts from a constructor value. getValue asserts the value is non-null, and
 * setValue throws NullPointerException on every call.
 */
package se.ur.android_player.utils.livedata

import androidx.lifecycle.LiveData

open class MutableSafeLiveData<T>(value : T) : LiveData<T>(value) {

    final override fun getValue(): T {
        return super.getValue()!!
    }

    public final override fun setValue(value: T) {
        throw NullPointerException()
    }
}
