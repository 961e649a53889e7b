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

/**
 * Shared click, tracking and navigation handling for the start page and category page view models.
 * Subclasses supply screenView, reload and the navigation target.
 */
abstract class BaseStartPageViewModel(
    protected val trackingManager: StartPageTrackingManager,
    protected val childWorldRepository: ChildWorldRepository,
    mediaPlayerManager: MediaPlayerManager
) : ViewModel(), CommonStartPageViewModel {

    /**
     * Holds at most one observer; subscribing again replaces the previous one.
     */
    private var eventObserver: EventObserver? = null

    @JvmField
    protected val viewState = mutableStateOf<ViewState>(ViewState.Initial)
    protected val mediaFlow = mediaPlayerManager.currentProgram

    abstract val screenView: ScreenView

    override fun onProgramChanged(program: Program?) {
        // Nothing to do
    }

    /**
     * Start Page EventSubject Implementation
     */

    override fun subscribe(observer: EventObserver?) {
        eventObserver = observer
    }

    /**
     * Clears the observer, so events sent afterwards are dropped.
     */
    override fun detach() {
        subscribe(null)
    }

    override fun isNetworkAvailable(): Boolean {
        return false
    }

    /**
     * Does nothing when no observer is attached.
     */
    protected fun sendEvent(event: ViewEvent) {
        eventObserver?.onEvent(event)
    }

    override fun unsubscribe(observer: EventObserver) = subscribe(observer)
    override fun getObserver() = eventObserver

    override fun getViewState(): ViewState {
        return viewState.value
    }

    override fun hideLoading() {
        // Loading is toggled only while the state is Success holding a StartPageState. In any
        // other state the call does nothing.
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

    override fun onHeaderClick(
        blockId: Long,
        blockTitle: String?,
        blockPosition: Int?,
        searchQuery: HashMap<String, String>?,
    ) {
        trackingManager.usageTracker.trackStartPageBlockTitleClick(
            AppActionEvent.StartPageBlockTitleClickEvent(
                blockTitle = blockTitle,
                blockPosition = blockPosition,
                page = screenView
            )
        )

        // The header click is tracked even without a search query. Navigation happens only with
        // one, and the destination depends on whether this is the category page.
        searchQuery?.let {
            val action = if (this is CategoryViewModel) {
                CategoryFragmentDirections.actionCategoryToProductListing(
                    SearchQueryMapContainer(it),
                    blockTitle
                )
            } else {
                StartPageFragmentDirections.actionStartToProductListing(
                    SearchQueryMapContainer(it),
                    blockTitle
                )
            }
            navigate(action)
        }
    }

    override fun onItemClick(
        blockId: Long,
        blockTitle: String?,
        blockPosition: Int?,
        itemPosition: Int?,
        productItem: StartPageProductItem,
    ) {
        val productId = productItem.productId
        val productTitle = productItem.title

        val usageTracker = trackingManager.usageTracker
        // A null item position marks a click on a single-item block. Otherwise the collection
        // event also records the item position, product id and title.
        when (itemPosition) {
            null -> {
                usageTracker.trackStartPageSingleBlockClick(
                    AppActionEvent.StartPageSingleBlockClickEvent(
                        blockId, blockTitle, blockPosition, screenView
                    )
                )
            }
            else -> {
                usageTracker.trackStartPageCollectionBlockClick(
                    AppActionEvent.StartPageCollectionBlockClickEvent(
                        blockId,
                        blockTitle,
                        blockPosition,
                        itemPosition,
                        productId,
                        productTitle,
                        screenView
                    )
                )
            }
        }
        // Products open the details screen directly. Link products go to the observer as a URL
        // event, so they do nothing when no observer is attached.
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

    override fun onLinkClick(url: String?) {
        sendEvent(OnNavigateToUrlEvent(url))
    }

    override fun setNavBarVisible(expanded: Boolean) {
        navBarConfiguration.isExpanded = expanded
    }

    /**
     * Reloads only when the current state is a failure; otherwise returns Unit.
     */
    override fun onNetworkRestored() = if (getViewState().isFailure) {
        Timber.a.b("Network connected after view state error. Reloading start page.")
        reload()
    } else Unit

    override fun onCategoryClick(category: Category) {
        val categoryTitle = category.title
        trackingManager.usageTracker.trackOpenCategory(
            AppActionEvent.OpenCategoryEvent(
                categoryTitle,
                ScreenView.StartView.instance,
            ),
        )
        // The category open is tracked with StartView as the screen, before this check. Only
        // StartPageViewModel navigates; other subclasses throw IllegalStateException after the
        // event is tracked.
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
        // The click is tracked before this check, so it is recorded even when the throw follows.
        when (this) {
            is CategoryViewModel -> CategoryFragmentDirections.actionCategoryToProductListing(
                SearchQueryMapContainer(category.searchQuery),
                categoryTitle
            )
            else -> throw IllegalStateException("Show all button is only accessible from category page")
        }.also(::navigate)
    }

    /**
     * Only StartPageViewModel can open an age group; other subclasses throw IllegalStateException.
     */
    override fun navigateToAgeGroup(title: String, ageGroup: String) {
        when (this) {
            is StartPageViewModel -> StartPageFragmentDirections.actionStartToAgeGroup(title, ageGroup)
            else -> throw IllegalStateException("Child world age group is only accessible from start page")
        }.also(::navigate)
    }
}
