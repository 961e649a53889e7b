/*
 * Declares what a start page view model offers: reload and resume calls, loading toggles,
 * navigation actions and view-state access. It builds on the event subscription, screen-view
 * tracking and item click handling of the interfaces it extends.
 */
package se.ur.android_player.presentation.startpage.viewmodel

import se.ur.android_player.domain.model.Category
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.ViewState
import se.ur.android_player.navigation.EventSubject
import se.ur.android_player.navigation.NavBarConfiguration
import se.ur.android_player.statistics.interfaces.ScreenViewTracker
import se.prinotix.android_player.composables.screens.startpage.StartPageItemListener
import se.prinotix.android_player.composables.screens.startpage.StartPageState

interface CommonStartPageViewModel : EventSubject<CommonStartPageViewModel.ViewEvent>, ScreenViewTracker, StartPageItemListener {
    fun reload()
    fun onResume()
    fun updateItems(items: List<String>)
    fun onProgramChanged(program: Program?)
    fun showLoading()
    fun hideLoading()
    fun onBackPressed(): Boolean
    fun onNetworkRestored()
    override fun onCategoryClick(category: Category)
    fun navigateToAgeGroup(title: String, ageGroup: String)
    fun setNavBarVisible(expanded: Boolean)
    fun getViewState(): ViewState<StartPageState>
    val navBarConfiguration: NavBarConfiguration

    /**
     * One-off events delivered to the subscribed observer. The URL may be null, so handlers must
     * cope with a missing link.
     */
    sealed class ViewEvent {
        data object OnRetryEvent : ViewEvent()
        class OnNavigateToUrlEvent(val url: String?) : ViewEvent()
    }
}
