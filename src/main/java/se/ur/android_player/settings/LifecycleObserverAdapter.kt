/*
 * An androidx.lifecycle Observer that also implements FunctionAdapter and reports a null function
 * delegate, so its equality is decided by that delegate.
 */
package se.ur.android_player.settings

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter() : Observer<Any?>, FunctionAdapter {
    public override fun getFunctionDelegate(): Function<*>? {
        return null
    }

    public override fun onChanged(value: Any?) {
        throw NullPointerException()
    }

    /**
     * Returns true for any object that is both an Observer and a FunctionAdapter with a null
     * delegate, which includes another instance of this class and this instance itself.
     */
    public override fun equals(other: Any?): Boolean {
        if ((((other !is Observer<*>) || (other !is FunctionAdapter)) ||
                (null != other.functionDelegate))
        ) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        throw NullPointerException()
    }
}
