/*
 * Holds the single event observer for the app info screen and the fixed nav bar layout that screen
 * uses.
 */
package se.ur.android_player.presentation.settings

import androidx.lifecycle.ViewModel
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.EventSubject
import se.ur.android_player.navigation.ExpandedNavBarConfiguration

class AppInfoViewModel : ViewModel(),
    EventSubject<AppInfoViewModel.ViewEvents> {

    sealed class ViewEvents {
        data object NavigateToLicences : ViewEvents()
    }

    /**
     * Null while no fragment view is subscribed, which is why callers reach it through a safe
     * call.
     */
    override var observer: EventObserver<ViewEvents>? = null
    /**
     * Fixed bar layout that the fragment applies in onViewCreated: bottom bar visible.
     */
    val navBarConfiguration =
        ExpandedNavBarConfiguration(
            showBottomBar = true
        )

    /**
     * Clears the current observer whatever argument is passed, the same as detach.
     */
    override fun unsubscribe(observer: EventObserver<ViewEvents>?) {
        this.observer = null
    }

    override fun detach() {
        observer = null
    }
}
