/*
 * Loads one category by slug and turns it into the list state for a category start page.
 * Construction and reload both set the view state to Loading and start getCategory. getCategory
 * fetches the category, records and tracks its screen view, builds the header plus body items and
 * publishes Success, or publishes Failure on any exception. categoryState holds the last fetched
 * category and feeds both the screen title LiveData and back-press tracking. Every load increments
 * the idling resource once before starting and decrements it once in a finally block, so the count
 * stays balanced whether the fetch succeeds or fails.
 */
package se.ur.android_player.presentation.category

import air.se.urplay.android_player.R
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import se.ur.android_player.data.datasource.RemoteConfigDataSource
import se.ur.android_player.domain.model.Category
import se.ur.android_player.domain.model.Error
import se.ur.android_player.domain.model.ViewState
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.domain.model.startpage.StartPageNavBarType
import se.ur.android_player.domain.repository.CategoryRepository
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.navigation.ExpandedNavBarConfiguration
import se.ur.android_player.presentation.startpage.StartPageListBuilder
import se.ur.android_player.presentation.startpage.viewmodel.BaseStartPageViewModel
import se.ur.android_player.statistics.events.interaction.AppActionEvent
import se.ur.android_player.statistics.managers.CategoryStartPageTrackingManager
import se.ur.android_player.statistics.models.ScreenView
import se.ur.android_player.test.espresso.IdlingResource
import se.prinotix.android_player.composables.screens.startpage.StartPageState
import timber.log.Timber

class CategoryViewModel(
    private val categoryId: String,
    private val categoryRepository: CategoryRepository,
    trackingManager: CategoryStartPageTrackingManager,
    childWorldRepository: ChildWorldRepository,
    mediaPlayerManager: MediaPlayerManager,
    private val remoteConfig: RemoteConfigDataSource,
    private val startPageListBuilder: StartPageListBuilder,
    private val idlingResource: IdlingResource,
) : BaseStartPageViewModel(
    trackingManager,
    childWorldRepository,
    mediaPlayerManager,
) {
    override val navBarConfiguration = ExpandedNavBarConfiguration(
        backgroundColor = R.color.dusk,
        contentColor = R.color.dusk,
    )
    /**
     * Starts with an empty title and is replaced with the real category title only after a
     * successful fetch, so after a failure it keeps the empty title.
     */
    override var screenView: ScreenView = ScreenView.CategoryView("")

    private val categoryState: MutableStateFlow<Category?> = MutableStateFlow(null)
    /**
     * Emits null until a category arrives, then that category's title, and is collected in
     * viewModelScope so it stops when the view model is cleared.
     */
    val screenName: LiveData<String?> =
        categoryState.map { category ->
            category?.title
        }.asLiveData(viewModelScope.coroutineContext)
    /**
     * Read once at construction and declared above init, so it is set before getCategory can reach
     * buildCategoryItems.
     */
    private val showSubCategories = childWorldRepository.isChildWorldEnabled()

    init {
        // Paired with the decrement in getCategory's finally block.
        idlingResource.increment()
        viewState.value = ViewState.Loading
        getCategory()
    }

    private fun getCategory() {
        viewModelScope.launch {
            try {
                // categoryId is passed as the slug, and any exception thrown here or later in the
                // try block ends in Failure.
                val category = categoryRepository.getCategoryBySlug(categoryId)
                categoryState.value = category

                // The screen view is tracked before the items are built, so it is recorded even if
                // building them then throws.
                val view = ScreenView.CategoryView(category.title)
                trackingManager.trackScreenView(view)
                screenView = view

                val items: ArrayList<StartPageItem> = buildCategoryItems(category)

                // SubCategoriesNavBar is chosen only when remoteConfig.isAdsEnabled() is true,
                // otherwise no nav bar type is set.
                val startPageNavBarType =
                    if (remoteConfig.isAdsEnabled()) StartPageNavBarType.SubCategoriesNavBar else null
                val startPageState = StartPageState(
                    items,
                    startPageNavBarType,
                    mediaFlow,
                )

                viewState.value = ViewState.Success(startPageState)
            } catch (e: Exception) {
                val error = Error.RequestError.create("Failed to load Category.", e)
                viewState.value = ViewState.Failure(error)
            } finally {
                // Runs on success and on failure alike, so each increment made in init or reload
                // is matched.
                idlingResource.decrement()
            }
        }
    }

    /**
     * Repeats the init sequence, and categoryState keeps the previous category until the new fetch
     * replaces it.
     */
    override fun reload() {
        idlingResource.increment()
        viewState.value = ViewState.Loading
        getCategory()
    }

    override fun onScreenView() {}

    /**
     * Tracks the back press only once a category has loaded, and always returns false.
     */
    override fun onBackPressed(): Boolean {
        categoryState.value?.let { category ->
            val event = AppActionEvent.CategoryBackPressEvent(category.title)
            trackingManager.usageTracker.trackCategoryBackPress(event)
        }

        return false
    }

    override fun updateItems(itemsDisplayed: List<String>) {
        // Do nothing
    }

    // Puts the category header in front of the items built from the category's start page
    private fun buildCategoryItems(category: Category): ArrayList<StartPageItem> {
        val startPage = category.startPage
        // A null start page gives an empty body, so the result is just the header; a body of [A,
        // B] becomes [header, A, B].
        val bodyItems: List<StartPageItem> = startPage?.let {
            Timber.d("Building start page with ${it.blocks.size} blocks. Category title: ${category.title}")
            startPageListBuilder.buildItems(startPage, showSubCategories)
        } ?: emptyList()

        val allItems = bodyItems.toMutableList()
        val headerIndex = 0
        allItems.add(headerIndex, StartPageItem.CategoryHeaderItem(category))

        // The list is copied into an ArrayList because that is the declared return type.
        return ArrayList(allItems)
    }
}
