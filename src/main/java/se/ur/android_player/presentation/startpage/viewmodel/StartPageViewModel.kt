/*
 * Loads and publishes the start screen's content: the page list, an optional navigation bar and
 * two side lists, continue-playing items and recommendations. The page load writes Loading, then
 * Success or Failure, into the inherited viewState. The side lists load in their own coroutines
 * and are cached in fields, so either arrival order works. If they arrive first, the page load
 * copies the cached lists into its new state. If they arrive later, they write straight into an
 * existing Success state. Each increment of the idling resource in init or reload is paired with a
 * decrement when getStartPage finishes.
 */
package se.ur.android_player.presentation.startpage.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import se.ur.android_player.data.datasource.RemoteConfigDataSource
import se.ur.android_player.domain.model.BadgeType
import se.ur.android_player.domain.model.Category
import se.ur.android_player.domain.model.Error
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.ViewState
import se.ur.android_player.domain.model.defaultLanguages
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.domain.model.startpage.StartPageNavBarType
import se.ur.android_player.domain.model.startpage.StartPageProductItem
import se.ur.android_player.domain.repository.CategoryRepository
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.domain.repository.StartPageRepository
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.navigation.ExpandedNavBarConfiguration
import se.ur.android_player.presentation.startpage.StartPageListBuilder
import se.ur.android_player.statistics.interfaces.RecommendationsTracker
import se.ur.android_player.statistics.managers.StartPageTrackingManager
import se.ur.android_player.statistics.models.ScreenView
import se.ur.android_player.test.espresso.IdlingResource
import se.prinotix.android_player.composables.screens.startpage.StartPageState
import timber.log.Timber

class StartPageViewModel(
    trackingManager: StartPageTrackingManager,
    childWorldRepository: ChildWorldRepository,
    mediaPlayerManager: MediaPlayerManager,
    private val remoteConfigDataSource: RemoteConfigDataSource,
    private val recommendationsTracker: RecommendationsTracker,
    private val idlingResource: IdlingResource,
    private val startPageRepository: StartPageRepository,
    private val startPageListBuilder: StartPageListBuilder,
    private val categoryRepository: CategoryRepository
) : BaseStartPageViewModel(
    trackingManager,
    childWorldRepository,
    mediaPlayerManager
) {

    /**
     * Last program reported to onProgramChanged; it is compared with the next report to detect a
     * switch to a different program.
     */
    private var currentlyPlaying: Program? = null
    /**
     * Cache of the latest continue-playing list, kept so that a start page built later can be
     * seeded with it.
     */
    private var continuePlayingItems: List<ProductListItem> = emptyList()
    private var recommendations: List<ProductListItem> = emptyList()

    override val navBarConfiguration = ExpandedNavBarConfiguration()
    override val screenView = ScreenView.StartView

    /**
     * The increment is balanced by the decrement in getStartPage's finally block. The two launches
     * below run independently, so recommendations may finish before or after the page.
     */
    init {
        idlingResource.increment()

        viewModelScope.launch {
            getStartPage()
        }

        viewModelScope.launch {
            recommendations = startPageRepository.getRecommendations().map { product ->
                ProductListItem(
                    product = product,
                    savedItem = startPageListBuilder.userRepository.observeChildItems(product.programNumber),
                    sourceType = ProductListItem.SourceType.RECOMMENDATION
                )
            }
            (viewState.value as? ViewState.Success<StartPageState>)?.let { success ->
                success.data.categories.value = recommendations
            }
        }
    }

    /**
     * Maps each entry to a list item and marks it with the next-in-series badge when applicable.
     * It then pushes the list into the current Success state, if there is one.
     */
    private suspend fun getContinuePlaying() {
        continuePlayingItems = startPageRepository.getContinuePlaying().map {
            val program = it.program
            ProductListItem(
                product = program,
                savedItem = startPageListBuilder.userRepository.observeChildItems(program.programId),
                badgeType = if (it.isNextInSeries) BadgeType.CONTINUE_PLAYING_NEXT else BadgeType.DEFAULT
            )
        }
        (viewState.value as? ViewState.Success<StartPageState>)?.let { success ->
            success.data.programs.value = continuePlayingItems
        }
    }

    private suspend fun getStartPageList(): List<StartPageItem> {
        val startPage = startPageRepository.getStartPage()
        return startPageListBuilder.buildItems(startPage, childWorldRepository.isChildWorldEnabled())
    }

    /**
     * Returns null instead of throwing when categories fail to load, so a category error leaves
     * the page without this bar rather than failing the whole page.
     */
    private suspend fun getCategoriesNavBar(): StartPageNavBarType.CategoriesNavBar? {
        val categories = try {
            categoryRepository.getCategories()
        } catch (e: Exception) {
            Timber.d(e, "Failed to load categories.")
            return null
        }

        // Holds at most one category, the one whose webPath is "poddar"; it is excluded from
        // moreCategories below so it is not shown twice.
        val categoriesDisplayedFirst = listOfNotNull(
            categories.find { it.webPath == "poddar" }
        )

        val navBarCategories = categories
            .asSequence()
            .filterNot { it.hideCategory }
            .filter { it.isSchoolCategory }
            .filter { it !in categoriesDisplayedFirst }
            .sortedWith(
                compareBy(
                    Category::isSchoolCategory,
                    Category::title
                )
            )
            .toList()
        // Only shown when every default language has a category
        val languages = categories
            .filter { it.webPath in defaultLanguages() }
            .distinct()
            .sortedBy { it.title }
            .run { if (map { it.webPath }.containsAll(defaultLanguages())) this else emptyList() }
        // Unlike moreCategories, this list keeps the "poddar" category and keeps the source order.
        val schoolCategories = categories
            .filterNot { it.hideCategory }
            .filter { it.isSchoolCategory }

        return StartPageNavBarType.CategoriesNavBar(
            categories = categoriesDisplayedFirst,
            moreCategories = navBarCategories,
            natMinCategories = languages,
            schoolCategories
        )
    }

    /**
     * supervisorScope keeps a failing async child from cancelling its sibling and the enclosing
     * viewModelScope. The child's exception is rethrown at await and turns into a Failure state.
     */
    private suspend fun getStartPage() {
        supervisorScope {
            viewState.value = ViewState.Loading
            try {
                val startPageList = async { getStartPageList() }
                val navBar = async {
                    // The child-world check comes first, so child world gets the fixed age-group
                    // bar even when ads are enabled. With neither condition true, no nav bar is
                    // shown.
                    when {
                        childWorldRepository.isChildWorldEnabled() -> StartPageNavBarType.AgeGroupsNavBar(
                            listOf("preschool", "primary0-3", "primary4-6")
                        )
                        remoteConfigDataSource.isAdsEnabled() -> getCategoriesNavBar()
                        else -> null
                    }
                }

                val startPageState =
                    StartPageState(
                        startPageList = startPageList.await(),
                        navBarType = navBar.await(),
                        currentlyPlaying = mediaFlow
                    )
                val success = ViewState.Success(startPageState)

                // Seeds the new state with lists that finished loading before the page did, so
                // they are not dropped when the state is replaced.
                startPageState.programs.value = continuePlayingItems
                startPageState.categories.value = recommendations

                viewState.value = success
            } catch (e: Exception) {
                viewState.value =
                    ViewState.Failure(Error.RequestError.create("Failed to load start page", e))
            } finally {
                // Runs on both success and failure, so the idling resource is decremented on
                // either outcome.
                idlingResource.decrement()
            }
        }
    }

    /**
     * Increments before launching so that getStartPage's decrement is balanced, as in init.
     */
    override fun reload() {
        idlingResource.increment()
        viewModelScope.launch {
            getStartPage()
        }
    }

    /**
     * The continue-playing list is refreshed only when one program replaces a different, non-null
     * one. For example, after null then A, no refresh happens; after A then B, it refreshes; after
     * A then A, it does not.
     */
    override fun onProgramChanged(program: Program?) {
        val lastPlayed = currentlyPlaying

        Timber.d("Currently playing updated: ${program?.title} (last played = ${lastPlayed?.title})")

        if (program != null) {
            if (lastPlayed != null && program.programId != lastPlayed.programId) {
                viewModelScope.launch {
                    getContinuePlaying()
                }
            }
        }

        currentlyPlaying = program
    }

    /**
     * Refreshes continue-playing on every resume, in addition to the refreshes triggered by
     * program changes.
     */
    override fun onResume() {
        trackingManager.trackScreenView(screenView)
        trackingManager.usageTracker.setMediaTrackingConsent(childWorldRepository.isChildWorldEnabled())

        viewModelScope.launch {
            getContinuePlaying()
        }
    }

    override fun onBlockItemClick(
        blockId: Long,
        blockTitle: String?,
        blockIndex: Int?,
        itemIndex: Int?,
        productItem: StartPageProductItem
    ) {
        // Only items built from recommendations are reported. The position falls back to 0 when
        // itemIndex is null, and the program number is sent as a string id. Normal click handling
        // in the base class runs for every item afterwards.
        if (productItem is ProductListItem && productItem.sourceType == ProductListItem.SourceType.RECOMMENDATION) {
            val contentId = productItem.product.programNumber.toString()
            recommendationsTracker.trackRecommendationsImpression(
                index = itemIndex ?: 0,
                itemId = contentId,
                contextId = null,
                contextType = null
            )
        }

        super.onBlockItemClick(blockId, blockTitle, blockIndex, itemIndex, productItem)
    }

    /**
     * Forwards the displayed item ids to the recommendations tracker with no context id or type.
     */
    override fun updateItems(itemsDisplayed: List<String>) {
        recommendationsTracker.trackRecommendationsList(
            contextId = null,
            contextType = null,
            itemsDisplayed = itemsDisplayed
        )
    }
}
