/*
 * Shared behaviour for the start page and category page view models. It keeps a single event
 * observer, holds the page's view state in Compose state starting at Initial, and turns user
 * clicks into a tracking call followed by navigation or a URL event. Which navigation directions
 * are used depends on the runtime type of the concrete view model, and several actions throw when
 * called from the wrong page. Subclasses supply screenView, reload, updateItems and
 * navBarConfiguration.
 */
package se.ur.android_player.presentation.startpage.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import se.ur.android_player.domain.model.Category
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.ViewState
import se.ur.android_player.domain.model.startpage.LinkProduct
import se.ur.android_player.domain.model.startpage.StartPageProductItem
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.presentation.category.CategoryFragmentDirections
import se.ur.android_player.presentation.category.CategoryViewModel
import se.ur.android_player.presentation.productcollection.SearchQueryMapContainer
import se.ur.android_player.presentation.startpage.StartPageFragmentDirections
import se.ur.android_player.presentation.startpage.viewmodel.CommonStartPageViewModel.ViewEvent
import se.ur.android_player.presentation.startpage.viewmodel.CommonStartPageViewModel.ViewEvent.OnNavigateToUrlEvent
import se.ur.android_player.statistics.events.interaction.AppActionEvent
import se.ur.android_player.statistics.managers.StartPageTrackingManager
import se.ur.android_player.statistics.models.ScreenView
import se.prinotix.android_player.composables.screens.startpage.StartPageState
import timber.log.Timber

abstract class BaseStartPageViewModel(
    protected val trackingManager: StartPageTrackingManager,
    protected val childWorldRepository: ChildWorldRepository,
    mediaPlayerManager: MediaPlayerManager
) : ViewModel(), CommonStartPageViewModel {

    /**
     * Only one observer is held at a time: subscribe replaces any previous one, and events sent
     * while it is null are dropped.
     */
    override var observer: EventObserver<ViewEvent>? = null

    @JvmField
    protected val viewState = mutableStateOf<ViewState<StartPageState>>(ViewState.Initial)
    /**
     * Exposes the media player's currentProgram to subclasses; nothing in this class reads it.
     */
    protected val mediaFlow = mediaPlayerManager.currentProgram

    /**
     * Carried by block title and item click tracking events; onCategoryClick uses StartView
     * instead.
     */
    abstract val screenView: ScreenView

    override fun onProgramChanged(program: Program?) {
        // Nothing to do
    }

    /**
     * Start Page EventSubject Implementation
     */

    override fun subscribe(observer: EventObserver<ViewEvent>) {
        this.observer = observer
    }

    override fun detach() {
        observer = null
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    protected fun sendEvent(event: ViewEvent) {
        observer?.onEvent(event)
    }

    /**
     * Clears the observer only when it is the one given.
     */
    override fun unsubscribe(observer: EventObserver<ViewEvent>?) {
        // Compares by equality, so a stale observer unsubscribing after a newer one subscribed
        // leaves the newer one in place.
        if (this.observer == observer) detach()
    }

    /**
     * Called when the page is shown again. Pages that refresh or track on resume override it.
     */
    override fun onResume() {}

    /**
     * Pages that track their screen view elsewhere keep this empty.
     */
    override fun onScreenView() {}

    override fun getViewState(): ViewState<StartPageState> {
        return viewState.value
    }

    override fun hideLoading() {
        // Data is unwrapped only from a Success state; in any other state the as? cast yields null
        // and nothing changes.
        val state = (getViewState() as? ViewState.Success<*>)?.data as StartPageState?
        state?.loading?.value = false
    }

    override fun showLoading() {
        val state = (getViewState() as? ViewState.Success<*>)?.data as StartPageState?
        state?.loading?.value = true
    }

    /**
     * Start Page ClickListener implementation
     */

    override fun onBlockTitleClick(
        blockId: Long,
        blockTitle: String?,
        blockPosition: Int?,
        searchQuery: HashMap<*, *>?,
    ) {
        // Tracking happens on every title click, even when there is no search query to navigate
        // with, and a null title is tracked as an empty string.
        trackingManager.usageTracker.trackStartPageBlockTitleClick(
            AppActionEvent.StartPageBlockTitleClickEvent(
                blockTitle.orEmpty(),
                blockPosition,
                screenView
            )
        )

        searchQuery?.let {
            @Suppress("UNCHECKED_CAST")
            val query = SearchQueryMapContainer(HashMap(it as Map<String, Any?>))
            // One handler serves both pages, so the directions class is chosen by whether this
            // instance is a CategoryViewModel.
            val action = if (this is CategoryViewModel) {
                CategoryFragmentDirections.actionCategoryToProductListing(
                    query,
                    blockTitle.orEmpty()
                )
            } else {
                StartPageFragmentDirections.actionStartToProductListing(
                    query,
                    blockTitle.orEmpty()
                )
            }
            navigate(action)
        }
    }

    override fun onBlockItemClick(
        blockId: Long,
        blockTitle: String?,
        blockPosition: Int?,
        itemPosition: Int?,
        productItem: StartPageProductItem,
    ) {
        val productId = productItem.productId
        val productTitle = productItem.title

        val usageTracker = trackingManager.usageTracker
        // A null itemPosition marks a click on a single-product block and is tracked without item
        // data. Any position, including 0, is tracked as a collection click carrying the product's
        // id and title.
        when (itemPosition) {
            null -> {
                usageTracker.trackStartPageSingleBlockClick(
                    AppActionEvent.StartPageSingleBlockClickEvent(
                        blockId, blockTitle.orEmpty(), blockPosition, screenView
                    )
                )
            }
            else -> {
                usageTracker.trackStartPageCollectionBlockClick(
                    AppActionEvent.StartPageCollectionBlockClickEvent(
                        blockId,
                        blockTitle.orEmpty(),
                        blockPosition,
                        itemPosition,
                        productId,
                        productTitle,
                        screenView
                    )
                )
            }
        }
        // A ProductListItem opens product details by productIdentifier, and a LinkProduct asks the
        // observer to open its url. Any other item type is tracked but navigates nowhere.
        when (productItem) {
            is ProductListItem -> {
                val action = if (this is CategoryViewModel) {
                    CategoryFragmentDirections.actionCategoryToProductDetails(productItem.product.productIdentifier)
                } else {
                    StartPageFragmentDirections.actionStartToProductDetails(productItem.product.productIdentifier)
                }
                navigate(action)
            }
            is LinkProduct -> sendEvent(OnNavigateToUrlEvent(productItem.url))
        }
    }

    override fun onLinkClick(url: String) {
        sendEvent(OnNavigateToUrlEvent(url))
    }

    override fun setNavBarVisible(expanded: Boolean) {
        navBarConfiguration.isExpanded = expanded
    }

    /**
     * Reloads only when the last load ended in failure; otherwise the expression yields Unit and
     * the current content stays.
     */
    override fun onNetworkRestored() = if (getViewState().isFailure) {
        Timber.i("Network connected after view state error. Reloading start page.")
        reload()
    } else Unit

    override fun onCategoryClick(category: Category) {
        val categoryTitle = category.title
        // Tracking runs before the type check, so a call from any page other than the start page
        // is tracked and then throws.
        trackingManager.usageTracker.trackOpenCategory(
            AppActionEvent.OpenCategoryEvent(
                categoryTitle,
                ScreenView.StartView,
            ),
        )
        when (this) {
            is StartPageViewModel -> {
                navigate(StartPageFragmentDirections.actionStartPageToCategory(category.webPath))
            }
            else -> throw IllegalStateException("Category navigation is only accessible from start page")
        }
    }

    override fun onShowAll(category: Category) {
        val categoryTitle = category.title
        trackingManager.usageTracker.trackCategoryShowMoreClick(
            AppActionEvent.CategoryShowMoreClickEvent(categoryTitle),
        )
        // Only the category page can show all. Its searchQuery is copied under the same unchecked
        // String-key cast, and the resulting directions are passed to navigate.
        when (this) {
            is CategoryViewModel -> CategoryFragmentDirections.actionCategoryToProductListing(
                @Suppress("UNCHECKED_CAST")
                SearchQueryMapContainer(HashMap(category.searchQuery as Map<String, Any?>)),
                categoryTitle
            )
            else -> throw IllegalStateException("Show all button is only accessible from category page")
        }.also(::navigate)
    }

    override fun navigateToAgeGroup(title: String, ageGroup: String) {
        when (this) {
            is StartPageViewModel -> StartPageFragmentDirections.actionStartToAgeGroup(title, ageGroup)
            else -> throw IllegalStateException("Child world age group is only accessible from start page")
        }.also(::navigate)
    }
}
