/*
 * Drives a "my page" collection screen that shows either bookmarks or the other collection type.
 * loadContent fetches the collection's item ids from UserRepository, stores them in
 * savedProductIds and builds a paged product flow whose pages are filtered against
 * removedProductIds. Removing items, one at a time or through edit mode, appends ids to
 * removedProductIds so the list and the edit button update at once, while the repository call runs
 * in viewModelScope. One-off UI events go to a single EventObserver, and the idling resource
 * brackets each load for Espresso.
 */
package se.ur.android_player.presentation.mypage.collection

import air.se.urplay.android_player.R
import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.ur.android_player.data.provider.network.NetworkUrlProvider
import se.ur.android_player.domain.model.Error
import se.ur.android_player.domain.model.PagedViewState
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.getProductName
import se.ur.android_player.domain.model.getProgramIdString
import se.ur.android_player.domain.model.getProgramTitle
import se.ur.android_player.domain.model.getSeasonOrProgramNumber
import se.ur.android_player.domain.repository.ProductRepository
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.navigation.CollapsedNavBarConfiguration
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.EventSubject
import se.ur.android_player.statistics.events.interaction.AppActionEvent
import se.ur.android_player.statistics.interfaces.ScreenViewTracker
import se.ur.android_player.statistics.managers.MyPageTrackingManager
import se.ur.android_player.test.espresso.IdlingResource
import se.ur.android_player.utils.extensions.isPast
import timber.log.Timber

class MyPageCollectionViewModel(
    val collectionType: CollectionType,
    val userRepository: UserRepository,
    val productRepository: ProductRepository,
    val networkUrlProvider: NetworkUrlProvider,
    val trackingManager: MyPageTrackingManager,
    val idlingResource: IdlingResource,
    resources: Resources
) : ViewModel(), EventSubject<MyPageCollectionViewModel.Events>, ScreenViewTracker {

    /**
     * These events go straight to the observer and are not kept as state, so they are lost if no
     * observer is set when they are sent.
     */
    sealed class Events {
        class ShareItemEvent(val shareText: String) : Events()
        class ShowRemoveExpiredItemDialogEvent(val product: Product) : Events()
    }

    /**
     * Holds at most one observer: subscribe replaces any earlier one, and sendEvent does nothing
     * while this is null.
     */
    var eventObserver: EventObserver<Events>? = null

    val collapsedNavBarConfiguration = CollapsedNavBarConfiguration()

    /**
     * Starts as Initial. loadContent replaces it with PagerInitialized, which carries the filtered
     * flow, or with Failure if loading throws.
     */
    val pagedViewState = mutableStateOf<PagedViewState<PagingData<ProductListItem>>>(PagedViewState.Initial)

    /**
     * Text resource for the empty collection display.
     */
    val emptyTextResId: Int =
        if (collectionType == CollectionType.BOOKMARKS) R.string.empty_saved_collection_text
        else R.string.empty_history_collection_text

    /**
     * Image resource for the empty collection display.
     */
    val emptyImageResId: Int =
        if (collectionType == CollectionType.BOOKMARKS) R.drawable.img_robot_bookmarks
        else R.drawable.img_robot_history

    /**
     * Holds the ids from the latest load, while removedProductIds collects ids removed since then.
     * loadContent resets the removed list.
     */
    val savedProductIds = MutableStateFlow<List<Int>>(emptyList())
    val removedProductIds = MutableStateFlow<List<Int>>(emptyList())

    /**
     * Compares list sizes only: 3 saved and 1 removed gives true, and 3 saved and 3 removed gives
     * false. Upstream collection stops 5 seconds after the last subscriber leaves, and the value
     * starts as false.
     */
    val showEditActionButton = combine(
        savedProductIds,
        removedProductIds
    ) { saved, removed -> saved.size - removed.size > 0 }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        false
    )

    val editMode = MutableStateFlow(false)
    val isEditing: StateFlow<Boolean> = editMode
    val checkedIds = MutableStateFlow<List<Int>>(emptyList())
    /**
     * Shows the cancel label while editing and the edit label otherwise. Resources are captured
     * when the view model is constructed.
     */
    val editButtonLabel = isEditing.map {
        if (it) {
            resources.getString(R.string.cancel)
        } else {
            resources.getString(R.string.edit)
        }
    }
    val deleteConfirmRequested = MutableStateFlow(false)

    val editAction = MyPageCollectionReloader(this, 0)

    /**
     * Toggles edit mode. The checked ids are captured before the reset below, so the ids ticked
     * while editing are still removed when leaving edit mode.
     */
    fun onDeleteCheckedButtonClicked() {
        val idsToRemove = checkedIds.value.toIntArray()
        val isBecomingEditMode = !editMode.value
        if (!isBecomingEditMode) {
            deleteConfirmRequested.value = false
            checkedIds.value = emptyList()
        }
        editMode.value = !editMode.value
        // Adding the ids here hides them from the pager filter right away, before the repository
        // call finishes.
        removedProductIds.value =
            removedProductIds.value.toMutableList().apply { addAll(idsToRemove.toList()) }
        // Bookmarks pass the ids to removeChildren, and the other collection passes the same ids
        // to loadChildrenByIds.
        viewModelScope.launch {
            if (collectionType == CollectionType.BOOKMARKS) {
                userRepository.removeChildren(idsToRemove)
            } else {
                userRepository.loadChildrenByIds(idsToRemove)
            }
        }
    }

    /**
     * Taps are ignored during editing. An expired product raises the removal dialog event instead
     * of opening details.
     */
    fun onProductClicked(product: Product) {
        if (isEditing.value) {
            return
        }
        if (product.availability.endDate.isPast()) {
            sendEvent(Events.ShowRemoveExpiredItemDialogEvent(product))
            return
        }
        navigate(
            MyPageCollectionFragmentDirections.myCollectionToProductDetails(
                product.productIdentifier,
                true
            )
        )
    }

    /**
     * Uses programNumber, the same field the pager filter compares, so the item disappears from
     * the list immediately.
     */
    fun onRemoveProduct(product: Product) {
        val programId = product.programNumber
        removedProductIds.update {
            val mutable = it.toMutableList()
            mutable.add(programId)
            mutable.toList()
        }
        viewModelScope.launch {
            if (collectionType == CollectionType.BOOKMARKS) {
                // For bookmarks, the removal is also reported to usage tracking with the product's
                // program id, number, title and name.
                userRepository.deleteChild(programId)
                trackingManager.apply {
                    usageTracker.trackBookmarkRemove(
                        AppActionEvent.BookmarkEvent(
                            product.getProgramIdString(),
                            product.getSeasonOrProgramNumber(),
                            product.getProgramTitle(),
                            product.getProductName(),
                            screenView = allProgramsView
                        )
                    )
                }
            } else {
                userRepository.updateAvatar(programId)
            }
        }
    }

    /**
     * Ids are loaded first because the paging source needs the complete id list when it is
     * created.
     */
    fun loadContent() {
        viewModelScope.launch {
            idlingResource.increment()
            pagedViewState.value = try {
                // Start by loading all item ids before creating the paging flow.
                val collectionItems = if (collectionType == CollectionType.BOOKMARKS) {
                    userRepository.refreshUser()
                } else {
                    userRepository.loadChildren()
                }
                // Collect all product ids and save them for later use,
                // i.e. determining if edit button should be shown.
                val itemIds = ArrayList<Int>(collectionItems.size)
                collectionItems.forEach {
                    itemIds.add(it.productId)
                }
                // The edit-button flow reads this list together with removedProductIds, so the
                // button reflects the new load.
                savedProductIds.value = itemIds
                // Earlier removals are cleared because the list just fetched from the repository
                // replaces them.
                removedProductIds.value = emptyList()
                // Then create the paging flow used to create a paged list.
                val pagedFlow = initPager(this@MyPageCollectionViewModel, itemIds)
                PagedViewState.PagerInitialized(pagedFlow)
            } catch (e: Throwable) {
                Timber.d(e, "Failed to load collection due to exception")
                PagedViewState.Failure(Error.RequestError.create("loadContent", e))
            } finally {
                // Decrementing in finally keeps the idling count balanced on both success and
                // failure.
                idlingResource.decrement()
            }
        }
    }

    override fun subscribe(Observer: EventObserver<Events>) {
        eventObserver = Observer
    }

    /**
     * Clears the observer whatever argument is passed.
     */
    override fun unsubscribe(Observer: EventObserver<Events>?) {
        eventObserver = null
    }

    /**
     * Reads and writes the same field that subscribe and unsubscribe use.
     */
    override var observer: EventObserver<Events>?
        get() = eventObserver
        set(value) {
            eventObserver = value
        }

    fun sendEvent(event: Events) {
        eventObserver?.onEvent(event)
    }

    /**
     * Reports the screen view using the tracking manager's allProgramsView.
     */
    override fun onScreenView() {
        trackingManager.apply {
            screenViewTracker.trackScreenView(allProgramsView)
        }
    }

    /**
     * Nothing is held that needs releasing on detach.
     */
    override fun detach() { }

    companion object {
        /**
         * Create a Flow of paged products for the given item ids, leaving out removed ones.
         */
        fun initPager(
            model: MyPageCollectionViewModel,
            collectionItemIds: ArrayList<Int>
        ): Flow<PagingData<ProductListItem>> {
            // Loads 20 items per page, including the first page. The factory builds each new
            // paging source from the same captured id list.
            val pager: Pager<Int, ProductListItem> =
                Pager(PagingConfig(pageSize = 20, initialLoadSize = 20)) {
                    model.productRepository.createProductsPagingSource(collectionItemIds)
                }
            // Caching in viewModelScope keeps loaded pages across re-collection. The removal
            // filter below runs after the cache, so cached pages are filtered again whenever
            // removedProductIds changes, without reloading.
            val flow = pager.flow.cachedIn(model.viewModelScope)
            // Each change to removedProductIds re-emits the latest PagingData with every item
            // whose programNumber is in the removed list left out.
            return flow.combine(model.removedProductIds) { pagingData, removedIds ->
                pagingData.filter { !removedIds.contains(it.product.programNumber) }
            }
        }
    }
}
