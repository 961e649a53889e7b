package se.ur.android_player.presentation.productdetails.viewmodel

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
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
import se.ur.android_player.domain.model.Keyword
import se.ur.android_player.domain.model.Link
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.Version
import se.ur.android_player.domain.model.ViewState
import se.ur.android_player.domain.model.toAvailabilityStatus
import se.ur.android_player.domain.model.productpage.ProductDetails
import se.ur.android_player.domain.repository.ProductRepository
import se.ur.android_player.domain.repository.SubjectTreeRepository
import se.ur.android_player.domain.repository.TranslationsRepository
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.IntentActionRoute
import se.ur.android_player.navigation.NavBarConfiguration
import se.ur.android_player.navigation.ShareProductRoute
import se.ur.android_player.presentation.productcollection.SearchQueryMapContainer
import se.ur.android_player.presentation.productdetails.ProductDetailsBuilder
import se.ur.android_player.presentation.productdetails.ProductDetailsFragmentDirections
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.statistics.managers.ProductDetailsTrackingManager
import timber.log.Timber
import air.se.urplay.android_player.R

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
    private val translationsRepository: TranslationsRepository,
    private val subjectTreeRepository: SubjectTreeRepository,
    private val mediaPlayerManager: MediaPlayerManager,
    val resources: Resources,
    trackingManager: ProductDetailsTrackingManager,
    stringBuilder: ProductDetailsStringBuilder,
) : ProductDetailsViewModel() {

    override var observer: EventObserver<ViewEvents>? = null

    override val productDetails: MutableState<ProductDetails?> = mutableStateOf(null)
    override val relatedContent: MutableState<List<ProductListItem>> = mutableStateOf(emptyList())
    override val ageGroupKeywords: MutableState<List<Keyword>> = mutableStateOf(emptyList())
    override val schoolSubjectKeywords: MutableState<List<Keyword>> = mutableStateOf(emptyList())

    private val relatedContentViewModel = RelatedContentViewModel(userRepository, productRepository)

    /** Products shown before the current one, for back presses within the page. */
    private val previousProducts = ArrayDeque<ProductDetails>()

    private val focusedProductId = MutableStateFlow<Int?>(null)

    /** True while the focused product is saved to the profile's list. */
    override val isSaved: Flow<Boolean> = focusedProductId.flatMapLatest { id ->
        if (id == null) flowOf(false)
        else userRepository.observeChildItems(id).map { it?.lastBookmarkTime != null }
    }

    override val navBarConfiguration = NavBarConfiguration(showBottomBar = true, showTitle = false)

    /** productDetails as LiveData, for the data-binding layouts and the sub view models. */
    private val productDetailsLiveData = MediatorLiveData<ProductDetails?>()
    private val focusedProduct = MediatorLiveData<Product?>().apply {
        addSource(productDetailsLiveData) { value = it?.viewFocusedProduct }
    }
    private val focusedSeason = MediatorLiveData<Product?>().apply {
        addSource(productDetailsLiveData) { value = it?.focusedSeason }
    }

    override val playButtonViewModel = PlayButtonViewModel(
        resources, productDetailsLiveData, userRepository::observeChildItems, mediaPlayerManager.currentProgram
    )
    override val availabilityInfoViewModel = AvailabilityInfoViewModel(resources, stringBuilder, productDetailsLiveData, this)
    override val bottomSheetViewModel: BottomSheetViewModel = BottomSheetViewModel(
        resources,
        { bottomSheetViewModel.collapsedItemCount.value = BottomSheetBehavior.STATE_HIDDEN },
        trackingManager,
        stringBuilder,
        translationsRepository,
        subjectTreeRepository,
        focusedProduct,
        focusedSeason,
        this
    )

    override val isAvailable: LiveData<Boolean> = productDetailsLiveData.map { details ->
        details?.viewFocusedProduct?.availability?.toAvailabilityStatus() == AvailabilityStatus.Available
    }
    override val duration: LiveData<Int> = productDetailsLiveData.map { details -> details?.playButtonProgram?.durationMs ?: 0 }
    /** How far the profile has watched the program the play button starts, in milliseconds. */
    override val progress: LiveData<Long> = productDetailsLiveData.switchMap { details ->
        val programId = details?.playButtonProgram?.programId
        if (programId == null) MutableLiveData(0L)
        else userRepository.observeChildItems(programId).map { it?.currentPositionMs ?: 0L }.asLiveData()
    }
    override val infoText: LiveData<String?> = focusedProduct.map { product -> product?.description }
    override val moreInfoButtonText: LiveData<String?> = focusedProduct.map { product ->
        when (product) {
            is Program -> resources.getString(R.string.more_info_button_program)
            is Season -> resources.getString(R.string.more_info_button_series)
            else -> null
        }
    }
    override val isSavedData: LiveData<Boolean> by lazy { isSaved.asLiveData() }

    init {
        load()
    }

    private fun load() {
        viewModelScope.launch {
            viewState.value = ViewState.Loading
            try {
                // The identifier wins over a link, so a page opened from inside the app is not
                // replaced by the link the activity was started with.
                val productIdentifier = identifier
                    ?: uri?.let { ProductLinkParser.productIdentifierFromLink(Link(it)) }
                    ?: throw IllegalArgumentException("No product identifier")
                val product = productRepository.getProduct(productIdentifier)
                    ?: throw IllegalStateException("No product for $productIdentifier")
                // With redirects allowed, a program or season shows on its series' page.
                val parent = if (allowRedirect) {
                    productRepository.getParentProduct(productIdentifier, false) ?: product
                } else {
                    product
                }
                show(productDetailsBuilder.getProductDetails(parent, product, parent === product))
                relatedContent.value = relatedContentViewModel.getRelatedContent(productDetails.value!!)
            } catch (e: Exception) {
                Timber.w(e, "Failed to load product details")
                viewState.value = ViewState.Failure(Error.NoProductError())
            }
        }
    }

    private fun show(details: ProductDetails) {
        productDetails.value = details
        productDetailsLiveData.value = details
        viewState.value = ViewState.Success(details)
        focusedProductId.value = details.viewFocusedProduct.programNumber
        selectedVersion.value = details.viewFocusedProduct.version
        updateKeywords(details.viewFocusedProduct)
    }

    private fun updateKeywords(product: Product) {
        viewModelScope.launch {
            ageGroupKeywords.value = try {
                product.getAgeGroupKeywords(translationsRepository)
            } catch (e: Exception) {
                emptyList()
            }
            schoolSubjectKeywords.value = product.getSchoolSubjectKeywords(subjectTreeRepository, 1)
        }
    }

    private fun focus(product: Product, addToPreviousList: Boolean) {
        val current = productDetails.value ?: return
        viewModelScope.launch {
            if (addToPreviousList) previousProducts.addLast(current)
            show(productDetailsBuilder.getProductDetails(current.parentProduct, product, false))
        }
    }

    override fun retry() = load()

    override fun onVersionSelected(version: Version, calledFrom: String) {
        Timber.d("onVersionSelected(${version.code}, $calledFrom)")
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

    override fun onSeasonSelected(season: Season) = focus(season, false)

    /**
     * A product of this page's series or season is focused here; any other opens its own page.
     */
    override fun onProductSelected(product: Product) {
        val current = productDetails.value ?: return
        val parent = current.parentProduct
        val inPage = product is Program && parent !is Program &&
            (parent as? Season)?.programs?.any { it.programId == product.programId }
                ?: (parent as? se.ur.android_player.domain.model.Series)?.seasons?.any { season ->
                    season.programs.any { it.programId == product.programId }
                } ?: false
        if (inPage) {
            updateProductState(product, true)
        } else {
            navigate(ProductDetailsFragmentDirections.productDetailsAction(product.productIdentifier))
        }
    }

    override fun updateProductState(product: Product, addToPreviousList: Boolean) =
        focus(product, addToPreviousList)

    override fun onShareClicked() {
        val product = productDetails.value?.viewFocusedProduct ?: return
        val url = NetworkUrlProvider.productUrl(product) ?: return
        onViewEvent(ViewEvents.OnShareEvent(ShareProductRoute(product.copyright, url.toString())))
    }

    /** Saves the focused product to the profile's list, or removes it when it is saved. */
    override fun onSaveClicked(saved: Boolean) {
        val product = productDetails.value?.viewFocusedProduct ?: return
        viewModelScope.launch {
            userRepository.setProductOwned(product, !saved)
        }
    }

    override fun onKeywordClicked(keyword: Keyword, key: String) {
        // The keyword's own query parameter is preferred, and the label is the fallback.
        val searchParams = hashMapOf<String, Any?>(key to (keyword.searchQueryParameter ?: keyword.label))
        navigate(
            ProductDetailsFragmentDirections.productListingAction(
                SearchQueryMapContainer(searchParams), keyword.label
            )
        )
    }

    /** Opens a work material or other link of the page. */
    override fun onFileClicked(location: String) {
        onViewEvent(ViewEvents.OnLinkClicked(IntentActionRoute(location)))
    }

    override fun onLinkClicked(links: Uri) {
        Timber.w("No app to open $links")
    }

    override fun onListItemClicked(listItem: ProductListItem) = onProductSelected(listItem.product)

    override fun handleBackPress(): Boolean {
        val previous = previousProducts.removeLastOrNull() ?: return false
        show(previous)
        return true
    }

    override fun play(program: Program, activityLauncher: ActivityResultLauncher<Intent>) {
        viewModelScope.launch {
            try {
                mediaPlayerManager.initMediaPlayer(program.productIdentifier, activityLauncher)
            } catch (e: Exception) {
                Timber.e(e, "Failed to start the player")
            }
        }
    }

    override fun unsubscribe(observer: EventObserver<ViewEvents>?) {
        if (this.observer === observer) this.observer = null
    }

    override fun detach() {
        observer = null
    }

    override fun onViewDestroyed() = detach()

    override fun onMoreInfoClicked() {
        bottomSheetViewModel.collapsedItemCount.value = BottomSheetBehavior.STATE_EXPANDED
    }
}
