/*
 * Holds at most one observer: subscribe replaces any earlier one, and navigate forwards directions
 * to the current observer, doing nothing when none is set.
 */
package se.ur.android_player.navigation

import androidx.navigation.NavDirections

interface EventSubject<T> {
    var observer: EventObserver<T>?

    fun subscribe(observer: EventObserver<T>) {
        this.observer = observer
    }
    fun unsubscribe(observer: EventObserver<T>?)
    fun detach()
    fun navigate(directions: NavDirections) {
        this.observer?.navigate(directions)
    }
}
