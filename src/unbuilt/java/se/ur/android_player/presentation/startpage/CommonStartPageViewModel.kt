/*
 * Contract shared by the start page and category view models. It combines ViewEvent emission,
 * screen-view tracking and item click handling with the data the page UI reads: two view-state
 * LiveData streams, a message stream, age groups, error and loading state, and nav bar settings.
 * The UI observes ViewEvents for retry and external URL navigation.
 */
package se.ur.android_player.presentation.startpage

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.StateFlow
import se.ur.android_player.navigation.EventSubject
import se.ur.android_player.navigation.NavBarConfiguration
import se.ur.android_player.presentation.errorview.ErrorViewModel
import se.ur.android_player.presentation.startpage.legacy.adapter.viewholder.StartPageItemActionListener
import se.ur.android_player.statistics.interfaces.ScreenViewTracker

interface CommonStartPageViewModel : EventSubject<CommonStartPageViewModel.ViewEvent>, ScreenViewTracker, StartPageItemActionListener {

    /**
     * The LiveData streams are star-typed, so consumers must cast their values to the concrete
     * view state.
     */
    val primaryLiveData: LiveData<*>
    val secondaryLiveData: LiveData<*>
    val messageLiveData: LiveData<*>

    val ageGroupsFlow: StateFlow<List<String>>

    val errorViewModel: ErrorViewModel

    val startPageState: StartPageState

    val isAgeGroupFilterActive: Boolean

    fun refresh()
    fun showLoading()
    fun hideLoading()
    fun navigateToAgeGroup(title: String, ageGroup: String)
    fun setNavBarVisible(visible: Boolean)

    val navBarConfiguration: NavBarConfiguration

    /**
     * OnRetryEvent comes from the error view's retry, and OnNavigateToUrlEvent carries the link
     * passed to onLinkClicked.
     */
    sealed class ViewEvent {
        data object OnRetryEvent : ViewEvent()
        class OnNavigateToUrlEvent(val url: String) : ViewEvent()
    }
}
