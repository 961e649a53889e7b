/*
 * Builds the start page rows by merging four repository flows (the page layout, products,
 * continue-playing items and saved items) through StartPageListBuilder, and publishes the result
 * as LiveData. The init block starts collecting the merged flow, and refresh cancels that
 * collection and starts it again with the same steps. Each collection shows loading when it
 * starts, hides it on the first rows, and shows a request error if the flow fails. An Espresso
 * idling resource is incremented as each collection starts and decremented once, on whichever
 * comes first of rows, failure or completion. onResume tracks the screen and pushes fresh
 * continue-playing items into the merge.
 */
package se.ur.android_player.presentation.startpage

import android.content.res.Resources

import java.util.concurrent.atomic.AtomicBoolean

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import se.ur.android_player.domain.model.ContinuePlayingItem
import se.ur.android_player.domain.model.Error
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.domain.repository.AgeGroupRepository
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.domain.repository.SettingsRepository
import se.ur.android_player.domain.repository.StartPageRepository
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.navigation.ExpandedNavBarConfiguration
import se.ur.android_player.statistics.interfaces.RecommendationsTracker
import se.ur.android_player.statistics.managers.StartPageTrackingManager
import se.ur.android_player.statistics.models.ScreenView
import se.ur.android_player.test.espresso.IdlingResource

import timber.log.Timber

/**
 * The constructor parameters without val go to the base class or are used only while fields are
 * initialised; userRepository, for example, is read once to get the saved-items flow.
 */
class StartPageViewModel(
    resources: Resources,
    userRepository: UserRepository,
    trackingManager: StartPageTrackingManager,
    childWorldRepository: ChildWorldRepository,
    ageGroupRepository: AgeGroupRepository,
    private val recommendationsTracker: RecommendationsTracker,
    private val idlingResource: IdlingResource,
    private val startPageRepository: StartPageRepository,
    private val settingsRepository: SettingsRepository,
) : BaseStartPageViewModel(resources, trackingManager, childWorldRepository, ageGroupRepository) {

    override val screenView = ScreenView.StartView
    override val navBarConfiguration = ExpandedNavBarConfiguration()

    /**
     * Holds the latest built rows and is exposed read-only through getMessageLiveData. It is set
     * from viewModelScope, which runs on the main dispatcher, so assigning value directly is
     * allowed.
     */
    private val startPageItems = MutableLiveData<List<StartPageItem>>()
    override fun getMessageLiveData(): LiveData<List<StartPageItem>> = startPageItems

    /**
     * Age groups show only when both child world and the age-group setting are on.
     */
    override fun shouldShowAgeGroups() = childWorldRepository.isChildWorld() && settingsRepository.isAgeGroupsEnabled()

    private val startPageFlow = startPageRepository.startPageFlow
    private val productsFlow: Flow<List<Product>> = startPageRepository.productsFlow
    /**
     * Seeded with an empty list so the combine below can emit before onResume has fetched any
     * continue-playing items; it only emits once every source has produced a value.
     */
    private val startPageState = MutableStateFlow<List<ContinuePlayingItem>>(emptyList())
    private val savedItemsFlow = userRepository.getSavedItemsFlow()

    /**
     * The combined flow is cold, so every collection (init and each refresh) subscribes to all
     * four sources again. isChildWorld is read on each rebuild, so a change to it only shows once
     * one of the sources emits.
     */
    private val combinedStartPageFlow =
        combine(
            startPageFlow,
            productsFlow,
            startPageState,
            savedItemsFlow,
        ) { startPage, products, continuePlaying, savedItems ->
            StartPageListBuilder.build(
                startPage = startPage,
                savedItems = savedItems,
                continuePlaying = continuePlaying,
                productItems = products,
                isChildWorld = childWorldRepository.isChildWorld(),
            )
        }

    /**
     * Keeps the running collection so refresh can cancel it. Without this, two collections would
     * both write rows and toggle loading.
     */
    private var startPageJob: Job? = null

    init {
        startPageJob = viewModelScope.launch {
            // The flag is set after the increment and cleared by the first decrement, so later
            // emissions and the completion step cannot decrement again.
            val idlingPending = AtomicBoolean(false)
            // distinctUntilChanged drops rebuilt lists equal to the previous one, so an unchanged
            // rebuild neither reassigns the LiveData nor hides loading again.
            combinedStartPageFlow
                .distinctUntilChanged()
                .onStart {
                    idlingResource.increment()
                    idlingPending.set(true)
                    viewStateManager.showLoading()
                }
                .catch { throwable ->
                    Timber.d(throwable, "Failed to load start page")
                    viewStateManager.showError(Error.RequestError(throwable))
                    // catch handles only upstream failures. onCompletion still runs afterwards,
                    // but the flag is already false, so the count is not lowered twice.
                    if (idlingPending.getAndSet(false)) idlingResource.decrement()
                }
                .onCompletion {
                    // This covers cancellation before any rows arrive, such as refresh or the
                    // ViewModel being cleared. Without it, the idling resource would stay busy and
                    // Espresso tests would wait forever.
                    if (idlingPending.getAndSet(false)) idlingResource.decrement()
                }
                .collect { startPageRows ->
                    startPageItems.value = startPageRows
                    viewStateManager.hideLoading()
                    // Only the first emission lowers the count. For example, the count goes 0 → 1
                    // at start and back to 0 on the first rows, and later updates leave it at 0.
                    if (idlingPending.getAndSet(false)) idlingResource.decrement()
                }
        }
    }

    override fun refresh() {
        // The old job's onCompletion decrements its own pending count. Each job keeps its own
        // flag, so the increments and decrements of the old and new jobs stay balanced.
        startPageJob?.cancel()
        startPageJob = viewModelScope.launch {
            val idlingPending = AtomicBoolean(false)
            combinedStartPageFlow
                .distinctUntilChanged()
                .onStart {
                    idlingResource.increment()
                    idlingPending.set(true)
                    viewStateManager.showLoading()
                }
                .catch { throwable ->
                    Timber.d(throwable, "Failed to load start page")
                    viewStateManager.showError(Error.RequestError(throwable))
                    if (idlingPending.getAndSet(false)) idlingResource.decrement()
                }
                .onCompletion {
                    if (idlingPending.getAndSet(false)) idlingResource.decrement()
                }
                .collect { startPageRows ->
                    startPageItems.value = startPageRows
                    viewStateManager.hideLoading()
                    if (idlingPending.getAndSet(false)) idlingResource.decrement()
                }
        }
    }

    override fun onResume() {
        trackingManager.trackScreenView(screenView)
        val isChildWorld = childWorldRepository.isChildWorld()
        trackingManager.tracker.setAgeGroupsEnabled(shouldShowAgeGroups())

        viewModelScope.launch {
            // Assigning a new list re-runs the combine and rebuilds the rows. MutableStateFlow
            // skips a list equal to the current one, so an unchanged fetch causes no rebuild.
            startPageState.value = startPageRepository.getContinuePlayingItems()
        }
    }

    override fun onProductClicked(
        id: Long,
        name: String?,
        position: Int?,
        index: Int?,
        productItem: ProductListItem,
    ) {
        // Only recommendation items are reported. A null index is sent as 0, and the product id is
        // sent as a string.
        if (productItem.sourceType == ProductListItem.SourceType.RECOMMENDATION) {
            recommendationsTracker.trackRecommendationClick(
                index ?: 0,
                productItem.product.id.toString(),
                null,
                null,
            )
        }

        // Base handling runs for every click, after any recommendation tracking.
        super.onProductClicked(id, name, position, index, productItem)
    }
}
