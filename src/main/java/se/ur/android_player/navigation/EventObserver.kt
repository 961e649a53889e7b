/*
 * Base observer whose event and navigation callbacks do nothing unless a subclass overrides them.
 */
package se.ur.android_player.navigation

import androidx.navigation.NavDirections

abstract class EventObserver<T> : IEventObserver<T> {
    open fun onEvent(event: T) {}
    open fun navigate(directions: NavDirections) {}
}
