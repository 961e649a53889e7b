/*
 * Shared view-model logic for the start page and the category page, which differ by subclass. A
 * private ViewStateManager feeds both view-state LiveData streams and the error view model. Retry
 * taps and link taps reach the UI as ViewEvents. Click handlers first send an analytics event,
 * then pick navigation directions by checking the runtime subclass. Subclasses supply the screen
 * view used in tracking and decide whether age groups are shown. The UI must call attachObserver
 * before retry events can be delivered.
 */
package se.ur.android_player.presentation.startpage

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import se.ur.android_player.domain.model.Category
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.repository.AgeGroupRepository
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.presentation.category.CategoryFragmentDirections
import se.ur.android_player.presentation.category.CategoryViewModel
import se.ur.android_player.presentation.errorview.ErrorViewModel
import se.ur.android_player.presentation.productcollection.SearchQueryMapContainer
import se.ur.android_player.presentation.viewstate.ViewStateManager
import se.ur.android_player.presentation.viewstate.createPrimaryLiveData
import se.ur.android_player.presentation.viewstate.createSecondaryLiveData
import se.ur.android_player.statistics.events.interaction.AppActionEvent
import se.ur.android_player.statistics.managers.StartPageTrackingManager
import se.ur.android_player.statistics.models.ScreenView
import se.ur.android_player.utils.extensions.toStateFlow

abstract class BaseStartPageViewModel(
    resources: Resources,
    val trackingManager: StartPageTrackingManager,
    val childWorldRepository: ChildWorldRepository,
    ageGroupRepository: AgeGroupRepository
) : ViewModel(), CommonStartPageViewModel {

    /**
     * A single manager backs the primary data, the secondary data and the error view, so all three
     * reflect the same view state.
     */
    private val viewStateManager = ViewStateManager()

    override val primaryLiveData = viewStateManager.createPrimaryLiveData()
    override val secondaryLiveData = viewStateManager.createSecondaryLiveData()

    /**
     * Retry is passed as a function reference; it only forwards an OnRetryEvent to whatever
     * observer is attached at that moment.
     */
    override val errorViewModel = ErrorViewModel(viewStateManager, resources, ::onRetryClicked)

    override val startPageState = StartPageState()

    // Age groups are only emitted on pages that show them
    override val ageGroupsFlow: StateFlow<List<String>> =
        ageGroupRepository.ageGroups
            .map { ageGroups -> if (shouldShowAgeGroups) ageGroups else emptyList() }
            .toStateFlow(viewModelScope, emptyList())

    /**
     * Set by attachObserver and nulled by clearEventObserver; while it is null, retry events are
     * dropped.
     */
    override var eventObserver: EventObserver? = null

    /**
     * Always false here; subclasses may override it, since override members stay open.
     */
    override val isAgeGroupFilterActive: Boolean
        get() = false

    abstract val screenView: ScreenView
    abstract val shouldShowAgeGroups: Boolean

    /**
     * The safe call makes a retry with no observer a silent no-op.
     */
    private fun onRetryClicked() {
        eventObserver?.onEvent(CommonStartPageViewModel.ViewEvent.OnRetryEvent)
    }

    override fun attachObserver(observer: EventObserver) {
        eventObserver = observer
    }

    override fun clearEventObserver() {
        eventObserver = null
    }

    override fun onLinkClicked(link: String) {
        postEvent(ViewEvent.OnNavigateToUrlEvent(link))
    }

    /**
     * Only a StartPageViewModel has a route to the age group page; any other subclass throws
     * IllegalStateException.
     */
    override fun navigateToAgeGroup(title: String, ageGroup: String) {
        if (this is StartPageViewModel) {
            navigate(
                StartPageFragmentDirections.ActionStartToAgeGroup(
                    title = title,
                    ageGroup = ageGroup
                )
            )
        } else throw IllegalStateException("Child world age group is only accessible from start page")
    }

    override fun setNavBarVisible(visible: Boolean) {
        navBarConfiguration.isVisible = visible
    }

    /**
     * The show-more click is tracked before the type check, so it is recorded even when the call
     * then throws on a non-category page.
     */
    override fun onCategoryClicked(category: Category) {
        trackingManager.usageAnalyticsTracker.trackCategoryShowMoreClick(
            AppActionEvent.CategoryShowMoreClickEvent(category.screenName)
        )

        if (this is CategoryViewModel) {
            navigate(
                directions = CategoryFragmentDirections.actionToProductListing(
                    title = category.screenName,
                    searchQueryParameters = SearchQueryMapContainer(category.searchQueryMap)
                )
            )
        } else throw IllegalStateException("Show all button is only accessible from category page")
    }

    /**
     * A non-null position marks a click inside a collection block, tracked with the product id and
     * name. A null position marks a single block, tracked without product data. For example,
     * position 3 gives a collection event, and null gives a single-block event.
     */
    override fun onProductClicked(blockId: Long, blockName: String?, block: Int?, position: Int?, productItem: ProductListItem) {
        val product = productItem.product
        val productId = product.id
        val productName = product.name
        val tracker = trackingManager.usageAnalyticsTracker
        if (position != null) {
            tracker.trackStartPageCollectionBlockClick(
                AppActionEvent.StartPageCollectionBlockClickEvent(
                    blockId, blockName, block, position, productId, productName, screenView
                )
            )
        } else {
            tracker.trackStartPageSingleBlockClick(
                AppActionEvent.StartPageSingleBlockClickEvent(blockId, blockName, block, screenView)
            )
        }

        // A category page opens product details through its own directions; every other subclass
        // uses the start page directions.
        if (this is CategoryViewModel) {
            navigate(CategoryFragmentDirections.actionToProductDetails(product.identifier))
        } else {
            navigate(StartPageFragmentDirections.ActionStartToProductDetails(product.identifier, true))
        }
    }

    /**
     * The title click is always tracked, but navigation happens only when queryMap is non-null. A
     * null blockName becomes an empty title: for example, blockName null with a one-entry map
     * opens the product listing titled "".
     */
    override fun onTrackingEvent(blockId: Long, blockName: String?, block: Int?, queryMap: HashMap<String, String>?) {
        trackingManager.usageAnalyticsTracker.trackStartPageBlockTitleClick(
            AppActionEvent.StartPageBlockTitleClickEvent(block, blockName, screenView)
        )
        queryMap?.let {
            val directions = if (this is CategoryViewModel) {
                CategoryFragmentDirections.actionToProductListing(
                    title = blockName ?: "",
                    searchQueryParameters = SearchQueryMapContainer(map = it)
                )

            } else {
                StartPageFragmentDirections.ActionStartToProductListing(
                    title = blockName ?: "",
                    searchQueryParameters = SearchQueryMapContainer(map = it)
                )
            }
            navigate(directions)
        }
    }

    /**
     * loadingState is Compose state, so this write recomposes any composable reading it;
     * hideLoading resets it the same way.
     */
    override fun showLoading() {
        startPageState.loadingState.value = true
    }

    override fun hideLoading() {
        startPageState.loadingState.value = false
    }
}
