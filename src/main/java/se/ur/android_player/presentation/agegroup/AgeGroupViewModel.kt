/*
 * Backs an age-group browsing screen. On creation it records a screen view, then loads three
 * things in parallel: a featured collection, language names and language facet counts. It
 * publishes either a success state with filters or a failure through the Compose-observable
 * viewState. Search results come from a Pager whose sources are built by SearchAction, and the
 * query lives in the mutable searchParams map, whose defaults mirror the options buildFilters
 * preselects. filterState and allLanguages are lateinit and set only when loadContent succeeds, so
 * anything reading them must wait for a Success state; an idling-resource counter brackets each
 * load so instrumented tests can wait for it.
 */
package se.ur.android_player.presentation.agegroup

import air.se.urplay.android_player.R
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import se.ur.android_player.api.service.SearchPagingSource
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import se.ur.android_player.domain.model.Error
import se.ur.android_player.domain.model.Facets
import se.ur.android_player.domain.model.Filter
import se.ur.android_player.domain.model.FilterOption
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.model.ProgramFormat
import se.ur.android_player.domain.model.TranslationSet
import se.ur.android_player.domain.model.ViewState
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.putProductTypes
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.domain.repository.SearchRepository
import se.ur.android_player.domain.repository.StartPageRepository
import se.ur.android_player.domain.repository.TranslationsRepository
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.EventSubject
import se.ur.android_player.navigation.ExpandedNavBarConfiguration
import se.ur.android_player.presentation.startpage.StartPageListBuilder
import se.ur.android_player.statistics.firebase.ScreenType
import se.ur.android_player.statistics.managers.AgeGroupTrackingManager
import se.ur.android_player.statistics.models.ScreenView
import se.ur.android_player.test.espresso.IdlingResource
import se.prinotix.android_player.composables.screens.agegroup.AgeGroupFilterState
import timber.log.Timber

/**
 * ageGroup fixes the age range used by every query this class builds, both for the start page and
 * for search and facets.
 */
class AgeGroupViewModel(
    internal val ageGroup: String,
    title: String,
    private val startPageRepository: StartPageRepository,
    internal val searchRepository: SearchRepository,
    private val translationsRepository: TranslationsRepository,
    private val startPageListBuilder: StartPageListBuilder,
    private val trackingManager: AgeGroupTrackingManager,
    private val idlingResource: IdlingResource,
) : ViewModel(), EventSubject<Any?> {

    /**
     * Built once from the constructor title with a fixed prefix and reported a single time from
     * init.
     */
    val screenView = ScreenView.ChildAgeGroupView(
        "barn: $title", ScreenType.CHILD_AGE_GROUP_PAGE
    )

    val navBarConfiguration = ExpandedNavBarConfiguration()

    /**
     * Starts as Initial. Each loadContent call moves it to Loading and then to Success or Failure,
     * and Compose readers recompose on each change.
     */
    val viewState = mutableStateOf<ViewState<AgeGroupViewState>>(ViewState.Initial)

    lateinit var filterState: AgeGroupFilterState

    lateinit var allLanguages: List<FilterOption>

    /**
     * Default result query: this age group, season products, video, Swedish, most viewed, and both
     * accessibility flags off. These values match the options buildFilters preselects (video,
     * most_viewed, swe), so the first list agrees with the filter UI. toggleBooleanFilter
     * overwrites the two boolean keys by filter name.
     */
    val searchParams = HashMap<String, Any>().apply {
        val ageGroups = listOf(ageGroup)
        if (ageGroups.isNotEmpty()) put("typical_age_range", ageGroups) else remove("typical_age_range")
        putProductTypes(ProductIdentifier.ProductType.SEASON)
        put("format", ProgramFormat.VIDEO.value)
        put("language", "swe")
        put("sort", "most_viewed")
        put("is_audio_described", false)
        put("is_sign_language_interpreted", false)
    }

    /**
     * Facet-only query with the same age range and product type as searchParams but no format,
     * language or sort key, asking just for the languages facet used to prune the language filter.
     */
    private val facetParams = HashMap<String, Any>().apply {
        val ageGroups = listOf(ageGroup)
        if (ageGroups.isNotEmpty()) put("typical_age_range", ageGroups) else remove("typical_age_range")
        putProductTypes(ProductIdentifier.ProductType.SEASON)
        val facetFields = listOf("languages")
        if (facetFields.isNotEmpty()) put("facet_field", facetFields) else remove("facet_field")
    }

    /**
     * Paging calls the factory each time it needs a fresh source, for example after a refresh, so
     * every generation gets a new SearchAction(this, 0) result. The cast throws at runtime if that
     * result is not a SearchPagingSource. Pages hold 50 items.
     */
    val pager = Pager(
        config = PagingConfig(
            pageSize = 50,
        ),
        pagingSourceFactory = { SearchAction(this, 0).invoke() as SearchPagingSource }
    ).apply {
        // The resulting flow is not kept; the pager itself is exposed
        flow.onStart {
            idlingResource.increment(IdlingResource.ResourceName.PAGER_LOAD)
        }.onEach {
            idlingResource.decrement(IdlingResource.ResourceName.PAGER_LOAD)
        }
    }

    /**
     * Invoked by onOnline after a failed load; it is built like the pager factory's action but
     * with 1.
     */
    val retry: () -> Any = SearchAction(this, 1)

    /**
     * Runs on construction, so tracking and the first load happen once per view model instance.
     */
    init {
        trackingManager.screenViewTracker.trackScreenView(screenView)
        loadContent(ageGroup)
    }

    internal fun loadContent(ageGroup: String) {
        // Balanced by the decrement in finally, which runs on success, failure and cancellation
        // alike, so tests waiting on this resource are released.
        idlingResource.increment()
        viewModelScope.launch {
            // Inside supervisorScope a failing async child does not cancel its siblings or the
            // scope. Its exception still surfaces from awaitAll and lands in the catch below.
            supervisorScope {
                viewState.value = ViewState.Loading
                viewState.value = try {
                    val featuredItemsDeferred = async { getFeaturedItems(ageGroup) }
                    val languageTranslationsDeferred = async {
                        translationsRepository.getLanguages()
                    }
                    val availableLanguagesDeferred = async {
                        searchRepository.searchDataSource.searchForFacets(facetParams)
                    }
                    // awaitAll returns results in argument order as a common supertype. The casts
                    // below depend on indices 0, 1 and 2 meaning featured items, translations and
                    // facets, so reordering one list without the other breaks them.
                    val results = awaitAll(
                        featuredItemsDeferred,
                        languageTranslationsDeferred,
                        availableLanguagesDeferred
                    )
                    val featuredItems = results[0] as StartPageItem.FeaturedCollection?
                    val languageTranslations = results[1] as TranslationSet?
                    val availableLanguages = results[2] as Facets?

                    allLanguages =
                        languageTranslations.toSortedFilterOptions()
                    // allLanguages keeps every translated language, while the filter offers only
                    // those with results. buildFilters must run before Success is built because it
                    // is what initializes filterState.
                    buildFilters(
                        allLanguages = availableLanguages.filterLanguagesByFacets(
                            allLanguages
                        )
                    )
                    ViewState.Success(
                        AgeGroupViewState(featuredItems, filterState)
                    )
                } catch (throwable: Throwable) {
                    // Any exception becomes a Failure state, including a failed cast or first() on
                    // an empty item list. onOnline treats that state as retryable.
                    Timber.d(throwable, "Failed to load content for age group $ageGroup")
                    ViewState.Failure(Error.RequestError.create("Failed to load age group.", throwable))
                } finally {
                    idlingResource.decrement()
                }
            }
        }
    }

    /**
     * Returns null when there is no start page or the first built item is not a featured
     * collection. first() throws on an empty list, which loadContent turns into a Failure.
     */
    private suspend fun getFeaturedItems(ageGroup: String): StartPageItem.FeaturedCollection? {
        return startPageRepository.getStartPage(ageGroup)?.let { startPage ->
            val featuredItems =
                startPageListBuilder.buildItems(startPage, true).first()
            if (featuredItems is StartPageItem.FeaturedCollection) {
                featuredItems
            } else {
                null
            }
        }
    }

    /**
     * Turns translation entries into options sorted by text, then moves Swedish to the front
     * (selected) and sign language to index 1. Example: sorted [a, b, sgn-SWE, swe] becomes [swe,
     * sgn-SWE, a, b]. A null set yields an empty list.
     */
    private fun TranslationSet?.toSortedFilterOptions(): List<FilterOption> {
        val translations = this?.translations ?: mapOf()
        val languageOptions = translations.map { (language, value) ->
            FilterOption.StringOption(value, language)
        }.sortedBy { it.text }.toMutableList()
        val swe = languageOptions.find { it.searchValue == "swe" }
        val sgn = languageOptions.find { it.searchValue == "sgn-SWE" }
        if (swe != null) {
            languageOptions.removeAt(languageOptions.indexOf(swe))
            swe.setSelected(true)
            languageOptions.add(0, swe)
        }
        if (sgn != null) {
            languageOptions.removeAt(languageOptions.indexOf(sgn))
            languageOptions.add(1, sgn)
        }
        return languageOptions.toList()
    }

    /**
     * Rebuilds filterState with fresh selections on every successful load. Format starts on video
     * and sort on most viewed, matching the defaults in searchParams.
     */
    private fun buildFilters(allLanguages: List<FilterOption>) {
        filterState =
            AgeGroupFilterState(
                formatFilter = Filter.ValueFilter(
                    listOf(
                        FilterOption.StringResourceOption(
                            R.string.age_group_format_filter_watch,
                            ProgramFormat.VIDEO.value
                        ).apply {
                            setSelected(true)
                        },
                        FilterOption.StringResourceOption(
                            R.string.age_group_format_filter_listen,
                            ProgramFormat.AUDIO.value
                        )
                    ), 0, "format"
                ),
                audioDescribedFilter = Filter.BooleanFilter(
                    iconRes = R.drawable.ic_category_visually_impaired,
                    name = "is_audio_described",
                    titleRes = R.string.filter_audio_described_title,
                    descriptionRes = R.string.filter_audio_described_description
                ),
                signLanguageFilter = Filter.BooleanFilter(
                    iconRes = R.drawable.ic_category_sign_language,
                    name = "is_sign_language_interpreted",
                    titleRes = R.string.filter_sign_language_title,
                    descriptionRes = R.string.filter_sign_language_description
                ),
                languageFilter = Filter.ValueFilter(
                    allLanguages,
                    R.string.product_details_languages,
                    "language"
                ),
                sortFilter = Filter.ValueFilter(
                    listOf(
                        FilterOption.StringResourceOption(
                            R.string.age_group_bottom_sheet_sort_filter_sort_most_viewed,
                            "most_viewed"
                        ).apply { setSelected(true) },
                        FilterOption.StringResourceOption(
                            R.string.age_group_bottom_sheet_sort_filter_sort_published,
                            "published"
                        ),
                        FilterOption.StringResourceOption(
                            R.string.age_group_bottom_sheet_sort_filter_sort_title,
                            "title"
                        )
                    ),
                    R.string.age_group_bottom_sheet_sort_filter_title,
                    "sort"
                )
            )
    }

    /**
     * Keeps options whose searchValue has a positive count in the languages facet, preserving
     * allLanguages order so Swedish and sign language stay in front. Example: counts {swe: 12,
     * eng: 0} keep only the swe option. Null facets give an empty list, and non-Int counts throw a
     * ClassCastException that loadContent catches.
     */
    private fun Facets?.filterLanguagesByFacets(
        allLanguages: List<FilterOption>
    ): java.util.ArrayList<FilterOption> {
        val availableLanguages: List<String> =
            this?.languages?.filterValues { (it as Int) > 0 }?.keys?.map { it as String } ?: listOf()
        val list: java.util.ArrayList<FilterOption> = ArrayList()
        for (filter in allLanguages) {
            if (availableLanguages.contains(filter.searchValue)) {
                list.add(filter)
            }
        }
        list.find { it.searchValue == "swe" }?.setSelected(true)
        return list
    }

    /**
     * Reloads when the network comes back after a failed load.
     */
    fun onOnline() {
        // Only a Failure state triggers retry, so coming online while Loading or after Success
        // does nothing.
        if (viewState.value.isFailure) retry()
    }

    /**
     * Needs filterState, so it must only be called after a successful load. Example: checking sign
     * language disables the audio-described filter, and unchecking it while audio is still off
     * re-enables both. The new value is also written into searchParams under the filter name.
     */
    fun toggleBooleanFilter(filter: Filter.BooleanFilter) {
        filter.isChecked = !filter.isChecked
        searchParams[filter.name] = filter.isChecked
        // Audio description and sign language exclude each other
        with(filterState) {
            if (signLanguageFilter.isChecked) audioDescribedFilter.isEnabled = false
            else if (audioDescribedFilter.isChecked) signLanguageFilter.isEnabled = false
            else {
                signLanguageFilter.isEnabled = true
                audioDescribedFilter.isEnabled = true
            }
        }
    }

    /**
     * Keeps a single observer; a new subscription replaces the previous one.
     */
    override fun subscribe(eventObserver: EventObserver<Any?>) {
        this.observer = eventObserver
    }

    override fun unsubscribe(eventObserver: EventObserver<Any?>?) {
        throw NullPointerException()
    }

    override fun detach() {
        throw NullPointerException()
    }

    override var observer: EventObserver<Any?>? = null

    companion object
}
