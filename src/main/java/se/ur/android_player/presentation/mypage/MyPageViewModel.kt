/*
 * Builds the My Page screen's saved and history collections from two user repository flows and
 * keeps them in `viewState` as the flows change. Each flow is cut to its first 24 product ids and
 * only passes on changed id lists. `combine` then fetches all needed products in one repository
 * call and turns them into two `StartPageItem.Collection` blocks. `load` collects that pipeline:
 * it shows Loading at start, Failure on an error, and Success with a new `MyPageState` on the
 * first result, then updates that state's items in place. The click handlers turn a block id or
 * product item into navigation directions.
 */
package se.ur.android_player.presentation.mypage

import air.se.urplay.android_player.R
import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import se.ur.android_player.domain.model.Error
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.ViewState
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.domain.model.startpage.StartPageProductItem
import se.ur.android_player.domain.repository.ProductRepository
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.EventSubject
import se.ur.android_player.navigation.ExpandedNavBarConfiguration
import se.ur.android_player.presentation.mypage.collection.CollectionType
import se.ur.android_player.statistics.interfaces.ScreenViewAnalyticsTracker
import se.ur.android_player.statistics.interfaces.ScreenViewTracker
import se.ur.android_player.statistics.models.ScreenView
import se.prinotix.android_player.composables.screens.mypage.MyPageState
import se.prinotix.android_player.composables.screens.startpage.OnBlockItemClickListener
import se.prinotix.android_player.composables.screens.startpage.OnBlockTitleClickListener
import timber.log.Timber

/**
 * Receives clicks from the My Page blocks and turns them into navigation events passed to
 * `navigate`.
 */
class MyPageViewModel(
    private val resources: Resources,
    private val productRepository: ProductRepository,
    private val screenViewAnalyticsTracker: ScreenViewAnalyticsTracker,
    playerManager: MediaPlayerManager,
    userRepository: UserRepository
) : ViewModel(), EventSubject<Nothing>, ScreenViewTracker, OnBlockItemClickListener, OnBlockTitleClickListener {

    companion object {
        /**
         * Limits each collection to 24 ids before any product lookup, so one fetch asks for at
         * most 48 ids, and fewer when the lists overlap.
         */
        private const val MY_PAGE_COLLECTION_MAX_ITEM_COUNT = 24

        /**
         * These block ids link each built collection to `onBlockTitleClick`, which throws for any
         * other id.
         */
        private const val MY_PAGE_COLLECTION_ID_BOOKMARKS = 0L
        private const val MY_PAGE_COLLECTION_ID_HISTORY = 1L

        // Ids without a fetched product are skipped.
        private fun List<Int>.toProductListItems(
            productsById: Map<Int, Product>,
            childItemRepository: UserRepository,
            productListItemSourceType: ProductListItem.SourceType
        ): ArrayList<ProductListItem> = mapNotNullTo(ArrayList()) { id ->

            productsById[id]?.let { product ->

                val productListItem = ProductListItem(
                    product = product,
                    savedItem = childItemRepository.observeChildItems(
                        product.programNumber
                    ),
                    sourceType = productListItemSourceType
                )

                productListItem

            }

        }

        /**
         * Each item is wrapped with the same block id and title as its collection, so an item
         * click can report which collection it came from. The search query is always null here.
         */
        fun createCollection(
            blockId: Long,
            blockTitle: String,
            collectionItems: ArrayList<ProductListItem>,
            emptyCollectionText: String,
            emptyCollectionDrawable: Int
        ): StartPageItem.Collection {

            return StartPageItem.Collection(
                blockId = blockId,
                blockTitle = blockTitle,
                searchQuery = null,
                collectionItems = collectionItems
                    .map {
                        StartPageItem.SingleProductItem(
                            blockId = blockId,
                            blockTitle = blockTitle,
                            productItem = it
                        )
                    },
                emptyCollectionText = emptyCollectionText,
                emptyCollectionDrawable = emptyCollectionDrawable
            )

        }

    }

    /**
     * `unsubscribe` clears this field whatever observer it is given.
     */
    override var observer: EventObserver<Nothing>? = null

    /**
     * Starts as Initial, and `load` moves it to Loading and then to Success or Failure.
     */
    val viewState = mutableStateOf<ViewState<MyPageState>>(ViewState.Initial)

    val expandedNavBarConfiguration = ExpandedNavBarConfiguration()

    /**
     * Passed into the `MyPageState` that is built on the first successful emission.
     */
    val playerState = playerManager.currentProgram

    /**
     * If the repository emits 30 entries, only the first 24 product ids are kept. An emission with
     * the same 24 ids is dropped, so it does not cause a new product fetch.
     */
    private val historyProductIds = userRepository.getPlayerStateFlow()
        .map { historyItems ->
            historyItems
                .take(MY_PAGE_COLLECTION_MAX_ITEM_COUNT)
                .map { it.productId }
        }
        .distinctUntilChanged()

    private val bookmarkProductIds = userRepository.getProgressFlow()
        .map { bookmarkItems ->
            bookmarkItems
                .take(MY_PAGE_COLLECTION_MAX_ITEM_COUNT)
                .map { it.productId }
        }
        .distinctUntilChanged()

    /**
     * `combine` waits until both id flows have emitted once, then runs again whenever either one
     * changes. For example, bookmarks [5, 7] and history [7, 9] lead to one fetch for [5, 7, 9].
     */
    private val combinedItems = combine(
        bookmarkProductIds,
        historyProductIds
    ) { bookmarkIds, historyIds ->

        val combinedProductIds = (bookmarkIds + historyIds).distinct()
        // Products are keyed by `programNumber`, and the ids are looked up against that key. An id
        // with no fetched product is left out, so a collection can be shorter than its id list.
        val productsById = productRepository.getProductsById(combinedProductIds).associate { it.programNumber to it }

        val bookmarkedProductListItems = bookmarkIds.toProductListItems(productsById, userRepository, ProductListItem.SourceType.BOOKMARK)
        val historyProductListItems = historyIds.toProductListItems(productsById, userRepository, ProductListItem.SourceType.HISTORY)

        // The saved collection comes first and history second, and both are always present even
        // when empty, so the empty text and drawable can show.
        listOf(
            createCollection(
                blockId = MY_PAGE_COLLECTION_ID_BOOKMARKS,
                blockTitle = resources.getString(R.string.saved),
                collectionItems = bookmarkedProductListItems,
                emptyCollectionText = resources.getString(R.string.empty_saved_collection_text),
                emptyCollectionDrawable = R.drawable.img_robot_bookmarks
            ),
            createCollection(
                blockId = MY_PAGE_COLLECTION_ID_HISTORY,
                blockTitle = resources.getString(R.string.history),
                collectionItems = historyProductListItems,
                emptyCollectionText = resources.getString(R.string.empty_history_collection_text),
                emptyCollectionDrawable = R.drawable.img_robot_history
            )
        )

    }

    /**
     * Collection starts as soon as the view model is created.
     */
    init {
        load()
    }

    /**
     * Collects the collections again after a failure ended the previous collection.
     */
    fun onRetry() {
        // Each call starts a new collection, which begins by setting Loading again.
        load()
    }

    private fun load() {

        viewModelScope.launch {

            combinedItems
                .onStart {
                    // Replacing the state with Loading drops any earlier `MyPageState`, so the
                    // next successful emission builds a new one.
                    viewState.value = ViewState.Loading
                }
                .catch { throwable ->
                    Timber.d(throwable, "Failed to get My Page items.")
                    // After `catch` the flow is finished, so nothing updates until `onRetry`
                    // starts a new collection.
                    viewState.value = ViewState.Failure(Error.RequestError.create("Failed to get My Page items.", throwable))
                }
                .collectLatest { myPageItems ->

                    val myPageState = (viewState.value.data as MyPageState?)

                    // A new `MyPageState` is made only when the current view state holds none.
                    // Later emissions change only its `items` value, so observers of `items`
                    // update without the whole state being replaced.
                    if (myPageState == null)
                        viewState.value = ViewState.Success(
                            MyPageState(currentlyPlaying = playerState).apply {
                                items.value = myPageItems
                            }
                        )
                    else
                        myPageState.items.value = myPageItems

                }

        }

    }

    override fun unsubscribe(observer: EventObserver<Nothing>?) {
        // Clears the observer whatever argument is passed.
        this.observer = null
    }

    /**
     * Does nothing when detached.
     */
    override fun detach() { }

    //region ScreenViewTracker

    override fun onScreenView() {
        // Reports a My Page view each time the screen calls this.
        screenViewAnalyticsTracker.trackScreenView(ScreenView.MyPageView)
    }

    //endregion

    //region OnBlockTitleClickListener

    override fun onBlockTitleClick(
        blockId: Long,
        blockType: String?,
        position: Int?,
        data: HashMap<*, *>?
    ) {

        // Block id 0 opens the saved list with BOOKMARKS, and 1 opens history with HISTORY. Any
        // other id throws `IllegalArgumentException` before any navigation.
        val navDirections: NavDirections = when (blockId) {
            MY_PAGE_COLLECTION_ID_BOOKMARKS -> {
                val collectionType = CollectionType.BOOKMARKS
                MyPageFragmentDirections.actionMyPageToMyPageSaved(collectionType)
            }
            MY_PAGE_COLLECTION_ID_HISTORY -> {
                val collectionType = CollectionType.HISTORY
                MyPageFragmentDirections.actionMyPageToHistory(collectionType)
            }
            else -> throw IllegalArgumentException("Invalid block ID. Could not determine My page CollectionType")
        }

        navigate(navDirections)

    }

    //endregion

    //region OnBlockItemClickListener

    override fun onBlockItemClick(
        blockId: Long,
        blockTitle: String?,
        positionInCollection: Int?,
        positionInBlock: Int?,
        item: StartPageProductItem
    ) {

        // Only `ProductListItem` entries open product details. Other `StartPageProductItem` types
        // fall through to the log line below.
        when (val productItem = item) {
            is ProductListItem -> {
                // allowRedirect lets the details screen redirect, as when opened from this page's
                // playback-related lists.
                navigate(
                    MyPageFragmentDirections.actionMyPageToProductDetails(
                        productIdentifier = productItem.product.productIdentifier,
                        allowRedirect = true
                    )
                )
            }
            else -> {
                // Logs the click and does not navigate.
                Timber.w("Link products are not supported in My Page")
            }
        }

    }

    //endregion

}
