/*
 * Loads one product, turns it into ProductDetails through productDetailsBuilder and sends the
 * result to the Compose state productDetails and its LiveData mirror productDetailsLiveData at
 * once, from which every derived LiveData and sub view model reads. load() runs from init, and
 * retry() runs it again only after a failure. Moving within the page goes through focus(), which
 * stacks the previously shown details so that handleBackPress can restore them. A product outside
 * the page is opened with navigate instead. Every write of page data passes through show(), so the
 * Compose state, the LiveData, the view state, the saved flag and the selected version change
 * together.
 */
package se.ur.android_player.presentation.productdetails.viewmodel

import air.se.urplay.android_player.R
import android.content.res.Resources
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import se.ur.android_player.data.provider.network.NetworkUrlProvider
import se.ur.android_player.data.provider.parser.ProductLinkParser
import se.ur.android_player.domain.model.AvailabilityStatus
import se.ur.android_player.domain.model.Error
import se.ur.android_player.domain.model.Link
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.Version
import se.ur.android_player.domain.model.ViewState
import se.ur.android_player.domain.model.getSeasonList
import se.ur.android_player.domain.model.toAvailabilityStatus
import se.ur.android_player.domain.model.productpage.ProductDetails
import se.ur.android_player.domain.repository.ProductRepository
import se.ur.android_player.domain.repository.SubjectTreeRepository
import se.ur.android_player.domain.repository.TranslationsRepository
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.NavBarConfiguration
import se.ur.android_player.navigation.ShareProductRoute
import se.ur.android_player.presentation.productdetails.ProductDetailsBuilder
import se.ur.android_player.presentation.productdetails.ProductDetailsFragmentDirections
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.statistics.managers.ProductDetailsTrackingManager
import timber.log.Timber

/**
 * The product page's view model: loads the product given by identifier (or by a product link),
 * builds which product the page focuses and which program its play button starts, and handles
 * the page's actions.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ProductDetailsViewModelImpl(
    private val identifier: ProductIdentifier?,
    private val allowRedirect: Boolean,
    private val uri: Uri?,
    private val productRepository: ProductRepository,
    private val userRepository: UserRepository,
    private val productDetailsBuilder: ProductDetailsBuilder,
    translationsRepository: TranslationsRepository,
    subjectTreeRepository: SubjectTreeRepository,
    mediaPlayerManager: MediaPlayerManager,
    val resources: Resources,
    trackingManager: ProductDetailsTrackingManager,
    stringBuilder: ProductDetailsStringBuilder,
) : ProductDetailsViewModel() {

    /**
     * Set by the view that listens for ViewEvents, and cleared again by unsubscribe, detach or
     * onViewDestroyed.
     */
    override var observer: EventObserver<ViewEvents>? = null

    /**
     * Written only by show(), and null until the first load succeeds.
     */
    override val productDetails: MutableState<ProductDetails?> = mutableStateOf(null)

    /**
     * Asked once for each successful load, with the details show() has just set.
     */
    private val relatedContentViewModel = RelatedContentViewModel(userRepository, productRepository)

    /** Products shown before the current one, for back presses within the page. */
    private val previousProducts = ArrayDeque<ProductDetails>()

    /**
     * Holds the programNumber of the focused product, set in show(), and stays null until
     * something is shown.
     */
    private val focusedProductId = MutableStateFlow<Int?>(null)

    /**
     * flatMapLatest drops the previous product's saved-item flow whenever the focus changes, so
     * the flag always describes the product now focused. A product counts as saved only while its
     * item has a lastBookmarkTime, and with no focus the flag is false.
     */
    override val isSaved: Flow<Boolean> = focusedProductId.flatMapLatest { id ->
        if (id == null) flowOf(false)
        else userRepository.observeChildItems(id).map { it?.lastBookmarkTime != null }
    }

    override val navBarConfiguration = NavBarConfiguration(showBottomBar = true, showTitle = false)

    /** productDetails as LiveData, for the sub view models and the data-binding layouts. */
    private val productDetailsLiveData = MediatorLiveData<ProductDetails?>()
    /**
     * Like the other mediators here, it follows its source only while something observes it, and
     * it is null before the first show().
     */
    private val focusedProduct = MediatorLiveData<Product?>().apply {
        addSource(productDetailsLiveData) { value = it?.viewFocusedProduct }
    }
    /**
     * Holds the focused season and is handed to the bottom sheet.
     */
    private val focusedSeason = MediatorLiveData<Product?>().apply {
        addSource(productDetailsLiveData) { value = it?.focusedSeason }
    }

    override val titleLiveData = MediatorLiveData<CharSequence?>().apply {
        addSource(focusedProduct) { value = it?.title }
    }
    override val descriptionLiveData = MediatorLiveData<CharSequence?>().apply {
        addSource(focusedProduct) { value = it?.description }
    }
    /**
     * Takes the parent's image when the focused product has none. Only the 960x540 variant is
     * passed on, and the value is null if neither product has an image.
     */
    override val imageLiveData = MediatorLiveData<String?>().apply {
        addSource(productDetailsLiveData) { value = (it?.viewFocusedProduct?.image ?: it?.parentProduct?.image)?.image960x540 }
    }
    override val seasonLiveData = MediatorLiveData<Season?>().apply {
        addSource(productDetailsLiveData) { value = it?.focusedSeason }
    }
    override val availabilityLiveData = MediatorLiveData<AvailabilityStatus?>().apply {
        // Null while no product is focused or the product has no availability.
        addSource(focusedProduct) { value = it?.availability?.toAvailabilityStatus() }
    }

    /** The focused season's episodes; none on a program's own page. */
    override val programListLiveData = MediatorLiveData<ProgramListDetails?>().apply {
        // Recomputed on every show(). toListItem opens a separate saved-item flow for each
        // episode, so each row can show its own progress.
        addSource(productDetailsLiveData) { details ->
            val season = details?.focusedSeason
            // A non-null season means details is non-null too. The takeIf clears the list whenever
            // the page's parent is itself a Program.
            value = season?.takeIf { details.parentProduct !is Program }?.let {
                ProgramListDetails(it, it.programs.map(::toListItem))
            }
        }
    }
    /**
     * Has no value until a load succeeds, and a failed load leaves it unset.
     */
    override val relatedLiveData = MediatorLiveData<ProductRelatedData>()

    /**
     * Each snackbar is wrapped in an Event, so it is shown once even if observers attach again.
     */
    override val snackbarEvents = MutableLiveData<Event<ShowSnackbarEvent>>()
    override val loadingState = MutableLiveData<Event<Boolean>>()
    /**
     * ErrorState(null) after a successful load, NoProductError after a failed one.
     */
    override val errorState = MutableLiveData<ErrorState>()

    /**
     * Wraps each emission of the player's current program in a new Player, and holds null while
     * nothing is in the player.
     */
    override val playerLiveData = MediatorLiveData<Player?>().apply {
        addSource(mediaPlayerManager.currentProgram.asLiveData()) { value = it?.let(::Player) }
    }

    /**
     * Reads productDetailsLiveData, so it changes with every focus change and every back press.
     */
    override val seasonSelectorViewModel = SeasonSelectorViewModel(resources, trackingManager, productDetailsLiveData)
    /**
     * observeChildItems is passed as the saved-item lookup, so the button's play status follows
     * the stored position of whichever program it plays.
     */
    override val playButtonViewModel = PlayButtonViewModel(
        resources, productDetailsLiveData, userRepository::observeChildItems, mediaPlayerManager.currentProgram,
        trackingManager, mediaPlayerManager
    )
    /**
     * Gives the button's LiveData to flow collectors, and emits only while it is being collected.
     */
    override val combinedPlayingState: Flow<Boolean> = playButtonViewModel.isPlaying.asFlow()
    override val availabilityInfoViewModel = AvailabilityInfoViewModel(resources, stringBuilder, focusedProduct, this)
    override val bottomSheetViewModel: BottomSheetViewModel = BottomSheetViewModel(
        resources,
        ::onBottomSheetDismissed,
        trackingManager,
        stringBuilder,
        translationsRepository,
        subjectTreeRepository,
        focusedProduct,
        focusedSeason,
        this
    )

    /**
     * Length in milliseconds of the play button's program, or 0 when the page has none.
     */
    override val duration: LiveData<Int> = productDetailsLiveData.map { details -> details?.playButtonProgram?.durationMs ?: 0 }
    /**
     * switchMap moves to the new program's stored position whenever the details change. A page
     * without a play button program reports 0.
     */
    override val progress: LiveData<Long> = productDetailsLiveData.switchMap { details ->
        val programId = details?.playButtonProgram?.programId
        if (programId == null) MutableLiveData(0L)
        else userRepository.observeChildItems(programId).map { it?.currentPositionMs ?: 0L }.asLiveData()
    }
    override val infoText: LiveData<String?> = focusedProduct.map { product -> product?.description }
    /**
     * Null for products that are neither a Program nor a Season.
     */
    override val moreInfoButtonText: LiveData<String?> = focusedProduct.map { product ->
        when (product) {
            is Program -> resources.getString(R.string.more_info_button_program)
            is Season -> resources.getString(R.string.more_info_button_series)
            else -> null
        }
    }
    /**
     * Created lazily, so the flow is not turned into LiveData until someone first reads the
     * property.
     */
    override val isSavedData: LiveData<Boolean> by lazy { isSaved.asLiveData() }

    /** True each time the page shows another product, so its sheet starts from the top. */
    override val actionTrigger = MutableLiveData<Boolean>()

    /**
     * Focus changes and back presses also set Success through show(), so this stays true once a
     * load has succeeded.
     */
    override val isLoaded: Boolean get() = viewState.value is ViewState.Success
    override val isAvailable: Boolean
        get() = productDetails.value?.viewFocusedProduct?.availability?.toAvailabilityStatus() == AvailabilityStatus.Available

    /**
     * Loading starts on construction, before any view observes the page.
     */
    init {
        load()
    }

    private fun load() {
        viewModelScope.launch {
            // Loading is signalled before the try block, so the failure path also sees it end
            // further down.
            viewState.value = ViewState.Loading
            loadingState.value = Event(true)
            try {
                // The identifier wins over a link, so a page opened from inside the app is not
                // replaced by the link the activity was started with.
                val productIdentifier = identifier
                    ?: uri?.let { ProductLinkParser.productIdentifierFromLink(Link(it)) }
                    ?: throw IllegalArgumentException("No product identifier")
                // A null product goes to the catch block, just like a missing identifier.
                val product = productRepository.getProduct(productIdentifier)
                    ?: throw IllegalStateException("No product for $productIdentifier")
                // With redirects allowed, a program or season shows on its series' page.
                val parent = if (allowRedirect) {
                    // Falls back to the product itself when the repository finds no parent.
                    productRepository.getParentProduct(productIdentifier, false) ?: product
                } else {
                    product
                }
                // The last argument is true only when no parent replaced the product, meaning
                // redirects were off or no parent was found.
                show(productDetailsBuilder.getProductDetails(parent, product, parent === product))
                errorState.value = ErrorState(null)
                // The !! depends on show() having set productDetails on the line above. The page
                // is already visible before related content is requested.
                relatedLiveData.value = ProductRelatedData(relatedContentViewModel.getRelatedContent(productDetails.value!!))
            } catch (e: Exception) {
                Timber.w(e, "Failed to load product details")
                // Every failure, whatever its cause, is reported as NoProductError, both to the
                // view state and to errorState.
                viewState.value = ViewState.Failure(Error.NoProductError())
                errorState.value = ErrorState(Error.NoProductError())
            }
            // Reached after both the success and the failure path, so the loading indicator always
            // ends.
            loadingState.value = Event(false)
        }
    }

    /**
     * Every write of page data comes through here. Changing focusedProductId is what makes isSaved
     * switch to the new product.
     */
    private fun show(details: ProductDetails) {
        productDetails.value = details
        productDetailsLiveData.value = details
        viewState.value = ViewState.Success(details)
        focusedProductId.value = details.viewFocusedProduct.programNumber
        selectedVersion.value = details.viewFocusedProduct.version
        // LiveData notifies its observers on every setValue, even one with an unchanged value, so
        // each show() triggers once more.
        actionTrigger.value = true
    }

    private fun toListItem(product: Product) =
        ProductListItem(product = product, savedItem = userRepository.observeChildItems(product.programNumber))

    /**
     * Keeps the current parent and passes false as the last argument to the builder. Nothing
     * happens before the first load has succeeded.
     */
    private fun focus(product: Product, addToPreviousList: Boolean) {
        val current = productDetails.value ?: return
        viewModelScope.launch {
            // The current details are pushed before the new ones are built, so Back returns to
            // exactly what was on screen.
            if (addToPreviousList) previousProducts.addLast(current)
            show(productDetailsBuilder.getProductDetails(current.parentProduct, product, false))
        }
    }

    /** A page that failed to load loads again. */
    override fun retry() {
        // Only a failed page reloads, so a retry cannot replace content that has already loaded.
        if (viewState.value is ViewState.Failure) load()
    }

    override fun onBottomSheetDismissed() {
        // Writes BottomSheetBehavior's hidden state constant into the sheet's collapsedItemCount.
        bottomSheetViewModel.collapsedItemCount.value = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onVersionSelected(version: Version, calledFrom: String) {
        Timber.d("onVersionSelected(${version.code}, $calledFrom)")
        // A failed lookup is logged and dropped, and so is a null result; in either case nothing
        // changes on screen.
        viewModelScope.launch {
            // A version's code is the id of the program in that version.
            val program = try {
                productRepository.getProgram(version.code)
            } catch (e: Exception) {
                Timber.w(e, "Failed to get version ${version.code}")
                null
            } ?: return@launch
            // A program page ignores a focused program, so a version not on this page opens its own.
            onProductSelected(program)
        }
    }

    /**
     * Passes false, so Back does not step through earlier season choices.
     */
    override fun onSeasonSelected(season: Season) = focus(season, false)

    /**
     * The index-th season of the page, program of the focused season or trailer of the focused
     * product is selected as a click on it would.
     */
    override fun selectProductType(index: Int, type: ProductIdentifier.ProductType) {
        // An index out of range makes getOrNull return null, which ends the call. Example: index 2
        // on a series with two seasons does nothing, and so does any product type not listed here.
        val details = productDetails.value ?: return
        val product = when (type) {
            ProductIdentifier.ProductType.SEASON -> details.parentProduct.getSeasonList().getOrNull(index)
            ProductIdentifier.ProductType.PROGRAM -> details.focusedSeason?.programs?.getOrNull(index)
            ProductIdentifier.ProductType.TRAILER -> details.viewFocusedProduct.trailers.getOrNull(index)
            else -> null
        } ?: return
        // A season is focused in place, and everything else goes through onProductSelected's check
        // of whether it belongs to this page.
        if (product is Season) onSeasonSelected(product) else onProductSelected(product)
    }

    /**
     * A product of this page's series or season is focused here; any other opens its own page.
     */
    override fun onProductSelected(product: Product) {
        // Nothing happens before the page has loaded.
        val current = productDetails.value ?: return
        val parent = current.parentProduct
        // Programs are matched by programId across all seasons of the parent. Example: a series
        // whose season holds program 42 focuses program 42 in place with an entry for Back, while
        // a season or a program from elsewhere opens a new page.
        val inPage = product is Program && parent !is Program &&
            parent.getSeasonList().any { season -> season.programs.any { it.programId == product.programId } }
        if (inPage) {
            focus(product, true)
        } else {
            navigate(ProductDetailsFragmentDirections.productDetailsAction(product.productIdentifier))
        }
    }

    /** Saves the product to the profile's list (addToPreviousList), or removes it. */
    override fun updateProductState(product: Product, addToPreviousList: Boolean) {
        // The save or removal runs in a fire-and-forget coroutine, and its result is not handled
        // here.
        viewModelScope.launch {
            userRepository.setProductOwned(product, addToPreviousList)
        }
    }

    /** A play click closes the more-info sheet. */
    override fun onPlayClicked() = onBottomSheetDismissed()

    override fun onInfoClicked() {
        // Writes BottomSheetBehavior's expanded state constant, the counterpart of
        // onBottomSheetDismissed.
        bottomSheetViewModel.collapsedItemCount.value = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onShareClicked() {
        // Does nothing before the page has loaded or when productUrl gives no URL for the focused
        // product.
        val product = productDetails.value?.viewFocusedProduct ?: return
        val url = NetworkUrlProvider.productUrl(product) ?: return
        onViewEvent(ViewEvents.OnShareEvent(ShareProductRoute(product.title, url.toString())))
    }

    /** A link no app could open. */
    override fun onLinkClicked(links: Uri) {
        snackbarEvents.value = Event(ShowSnackbarEvent.LinkErrorSnackbarEvent(links))
    }

    override fun onListItemClicked(listItem: ProductListItem) = onProductSelected(listItem.product)

    override fun handleBackPress(): Boolean {
        // Returns false once the stack is empty, so the caller handles Back itself. The stored
        // details are shown again as they were, without being rebuilt or pushed again.
        val previous = previousProducts.removeLastOrNull() ?: return false
        show(previous)
        return true
    }

    override fun unsubscribe(observer: EventObserver<ViewEvents>?) {
        // Clears the observer only if it is the same instance, so an older view unsubscribing late
        // cannot remove a newer one.
        if (this.observer === observer) this.observer = null
    }

    override fun detach() {
        observer = null
    }

    /**
     * Ending the view drops its observer just as detach() does.
     */
    override fun onViewDestroyed() = detach()
}
