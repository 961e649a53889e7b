/*
 * Holds the state of the web view screen: a ViewStateManager that WebViewFragment drives, a
 * boolean LiveData derived from it, and an error view model. A single observer slot carries
 * ViewEvents back to the fragment, and the error view's retry is sent there as OnRetryEvent.
 */
package se.ur.android_player.widget.webview

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import se.ur.android_player.navigation.CollapsedNavBarConfiguration
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.EventSubject
import se.ur.android_player.presentation.errorview.ErrorViewModel
import se.ur.android_player.presentation.viewstate.LoadState
import se.ur.android_player.presentation.viewstate.loadStateLiveData
import se.ur.android_player.presentation.viewstate.ViewStateManager

class WebViewViewModel(resources: Resources) : ViewModel(), EventSubject<WebViewViewModel.ViewEvent> {

    val navBarConfiguration = CollapsedNavBarConfiguration()

    /**
     * Holds one observer at a time; subscribe replaces any observer set before.
     */
    override var observer: EventObserver<ViewEvent>? = null

    override fun subscribe(observer: EventObserver<ViewEvent>) {
        this.observer = observer
    }

    override fun unsubscribe(observer: EventObserver<ViewEvent>?) {
        // Clears the slot only when the given observer is the current one, so an unsubscribe from
        // an old observer does not drop a newer one.
        if (this.observer == observer) {
            this.observer = null
        }
    }

    /**
     * Unlike unsubscribe, this clears the slot whatever observer is set.
     */
    override fun detach() {
        observer = null
    }

    val viewStateManager: ViewStateManager = ViewStateManager()

    /**
     * Derived from viewStateManager, which the fragment's WebView client drives: true while the
     * page is pre-loading.
     */
    @JvmField
    val viewState = MediatorLiveData<Boolean>().apply {
        // PreLoading maps to true, and every other load state maps to false.
        addSource(viewStateManager.loadStateLiveData) { value = it == LoadState.PreLoading }
    }

    @JvmField
    val errorViewModel = ErrorViewModel(viewStateManager, resources) {
        observer?.onEvent(ViewEvent.OnRetryEvent)
    }

    sealed class ViewEvent {
        object OnRetryEvent : ViewEvent()
    }
}
