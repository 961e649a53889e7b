package se.ur.android_player.presentation.explore.browse

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import se.ur.android_player.presentation.viewstate.LoadState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import se.ur.android_player.domain.model.Category
import se.ur.android_player.domain.model.Error
import se.ur.android_player.domain.repository.CategoryRepository
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.EventSubject
import se.ur.android_player.presentation.errorview.ErrorViewModel
import se.ur.android_player.presentation.viewstate.ViewStateManager
import se.ur.android_player.presentation.viewstate.errorLiveData
import se.ur.android_player.presentation.viewstate.loadStateLiveData
import se.ur.android_player.statistics.interfaces.UsageAnalyticsTracker
import timber.log.Timber

/**
 * View model for the "Browse" screen.
 *
 * @property categoryRepository The [CategoryRepository] for fetching categories.
 * @property usageAnalyticsTracker The [UsageAnalyticsTracker] to track usage analytics.
 */
class BrowseViewModel(
    resources: Resources,
    private val categoryRepository: CategoryRepository,
    childWorldRepository: ChildWorldRepository,
    val usageAnalyticsTracker: UsageAnalyticsTracker
) : ViewModel(), EventSubject<BrowseViewModel.ViewEvent> {

    /**
     * Read once at construction. When enabled, categories are not loaded automatically.
     */
    val childWorldEnabled = childWorldRepository.isChildWorldEnabled()

    private val viewStateManager = ViewStateManager()

    /** The observer that is notified of events. */
    override var observer: EventObserver<ViewEvent>? = null

    /** The [ViewState] for [BrowseFragment]. */
    val viewState = viewStateManager.errorLiveData

    /**
     * Retry does not reload directly. It emits OnRetryEvent for the fragment to forward, so
     * nothing happens while no observer is attached.
     */
    @JvmField val errorViewModel = ErrorViewModel(
        manager = viewStateManager,
        resources = resources,
        onRetry = {
            observer?.onEvent(ViewEvent.OnRetryEvent)
        }
    )

    /** The browse screen [ViewState]; for [BrowseFragment] error subview. */
    val errorViewState = viewStateManager.loadStateLiveData

    /** Content is shown while there is no error. */
    @JvmField
    val contentVisible = MediatorLiveData<Boolean>().apply {
        addSource(viewStateManager.errorLiveData) { value = it == null }
    }

    /** The progress bar shows while pre-loading. */
    @JvmField
    val loading = MediatorLiveData<Boolean>().apply {
        addSource(viewStateManager.loadStateLiveData) { value = it == LoadState.PreLoading }
    }

    /** With child world enabled no categories load, and the placeholder stands in for them. */
    @JvmField
    val showSearchHistoryPlaceholder: Boolean = childWorldEnabled

    val categoriesLiveData = MutableLiveData<List<Category>>()

    /** List of [Category]s. */
    val categories: LiveData<List<Category>> = categoriesLiveData

    init {
        // With child world enabled, categories stays without a value until getCategories is called
        // explicitly.
        if (!childWorldEnabled) getCategories()
    }

    /** Loads the prioritized categories and updates the view state. */
    fun getCategories() {
        // Set synchronously, before the coroutine starts, so the loading state shows immediately.
        viewStateManager.showPreLoading()
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main dispatcher, so assigning value directly is
                // allowed here.
                categoriesLiveData.value = categoryRepository.getCategories()
                    .filter { it.prioritized }
                // An empty filtered list still ends in the idle state.
                viewStateManager.showIdle()
            } catch (e: Exception) {
                Timber.d(e, "Failed to load categories.")
                // The previously loaded categories are left in place on failure.
                viewStateManager.showError(Error.RequestError.create(null, e))
            }
        }
    }

    override fun unsubscribe(observer: EventObserver<ViewEvent>?) {

    }

    override fun detach() {
        this.observer = null
    }

    /** The view events for [BrowseFragment]. */
    sealed class ViewEvent {
        object OnRetryEvent : ViewEvent()
    }
}
