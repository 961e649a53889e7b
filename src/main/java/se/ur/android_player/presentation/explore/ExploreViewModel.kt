package se.ur.android_player.presentation.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import se.ur.android_player.domain.model.SearchType
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.EventSubject
import se.ur.android_player.navigation.NavBarConfiguration
import se.ur.android_player.statistics.interfaces.ScreenViewAnalyticsTracker
import se.ur.android_player.statistics.managers.SearchTrackingManager
import se.ur.android_player.statistics.models.ScreenView
import se.ur.android_player.util.keyboard.KeyboardObserver
import se.ur.android_player.util.keyboard.Reason

/**
 * View model of [ExploreFragment]: the explore mode (browse or search), the search text and search
 * type kept in [savedStateHandle], and from them the search mode that picks the search fragment.
 */
class ExploreViewModel(
    val savedStateHandle: SavedStateHandle,
    val searchTrackingManager: SearchTrackingManager,
    private val screenViewAnalyticsTracker: ScreenViewAnalyticsTracker,
) : ViewModel(), EventSubject<ExploreViewModel.ViewEvent> {

    override var observer: EventObserver<ViewEvent>? = null

    /** The fragment that gets keyboard and "show all" callbacks; set while its children attach. */
    var fragmentListener: KeyboardObserver? = null

    val navBarConfiguration = NavBarConfiguration(showBottomBar = true, showBackButton = false)

    val exploreMode = MutableLiveData(ExploreMode.BROWSE)

    val searchState = MutableLiveData<SearchState>(SearchState.INITIAL)

    private val searchText: StateFlow<String> = savedStateHandle.getStateFlow(STATE_KEY_SEARCH_TEXT, "")
    private val searchTypeFlow: StateFlow<SearchType> =
        savedStateHandle.getStateFlow(STATE_KEY_SEARCH_TYPE, SearchType.QUICK_SEARCH)

    val searchQuery: String
        get() = searchText.value

    val searchType: SearchType
        get() = searchTypeFlow.value

    private val searchModeLambda = ExploreSearchModeLambda()

    /**
     * The search history while the text is blank, otherwise a search of the current type. It is
     * sent again whenever the explore mode becomes SEARCH, so the search fragment comes back after
     * browsing.
     */
    val searchMode: LiveData<SearchMode> = MediatorLiveData<SearchMode>().apply {
        val modes = combine(searchTypeFlow, searchText) { type, query -> searchModeLambda(type, query) }
            .asLiveData(viewModelScope.coroutineContext)
        addSource(modes) { value = it }
        addSource(exploreMode) { mode ->
            if (mode == ExploreMode.SEARCH) modes.value?.let { value = it }
        }
    }

    /** The cancel button shows while searching. */
    val showClearSearchButton = exploreModeLiveData(ExploreMode.SEARCH)

    /** The browse content shows while browsing. */
    val showSearchContainer = exploreModeLiveData(ExploreMode.BROWSE)

    /** The search fragment's container shows while searching. */
    val showResults = exploreModeLiveData(ExploreMode.SEARCH)

    /** The button that empties the search field shows while there is text. */
    val showCloseSearchButton: StateFlow<Boolean> =
        ExploreSpecialFlow(searchText).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private fun exploreModeLiveData(shownIn: ExploreMode) = MediatorLiveData<Boolean>().apply {
        addSource(exploreMode) { value = it == shownIn }
    }

    fun sendViewEvent(event: ViewEvent) {
        observer?.onEvent(event)
    }

    fun onSearchStateChanged(reason: Reason, searchActive: Boolean) {
        searchState.value = if (searchActive) SearchState.ACTIVE(reason) else SearchState.INITIAL
    }

    /** Reports the explore screen view; called each time the screen is paused. */
    fun pause() {
        screenViewAnalyticsTracker.trackScreenView(ScreenView.ExploreView)
    }

    override fun unsubscribe(observer: EventObserver<ViewEvent>?) {
        if (this.observer == observer) this.observer = null
    }

    override fun detach() {
        observer = null
    }

    override fun onCleared() {
        observer = null
        fragmentListener = null
        super.onCleared()
    }

    enum class ExploreMode { BROWSE, SEARCH }

    sealed class SearchMode {
        object SearchHistory : SearchMode()
        data class Search(val searchType: SearchType) : SearchMode()
    }

    sealed class ViewEvent {
        class ClearSearch(val clearFocus: Boolean) : ViewEvent()
    }

    companion object {
        const val STATE_KEY_SEARCH_TEXT = "STATE_KEY_SEARCH_TEXT"
        const val STATE_KEY_SEARCH_TYPE = "STATE_KEY_SEARCH_TYPE"
    }
}
