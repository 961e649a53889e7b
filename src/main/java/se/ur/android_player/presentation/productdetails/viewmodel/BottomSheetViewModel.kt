/*
 * Derives the product details bottom sheet's state from the shared product LiveData: texts,
 * visibility flags, keyword lists, the sheet's peek height, filter selections and the
 * work-materials status. currentProduct heads most chains and calls trackingManager.init for each
 * non-null product it passes on. Age groups and school subjects load in coroutine-backed liveData
 * blocks that switch per product. Search query, age group, school subject and keyword combine
 * through nested MediatorLiveData into keywordSelection. openKeywordSearch needs a current
 * product; it records a tag query and then navigates to the product listing through the event
 * subject.
 */
package se.ur.android_player.presentation.productdetails.viewmodel

import air.se.urplay.android_player.R
import android.content.res.Resources
import android.util.TypedValue
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import se.ur.android_player.domain.model.Keyword
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.repository.SubjectTreeRepository
import se.ur.android_player.domain.repository.TranslationsRepository
import se.ur.android_player.presentation.productcollection.SearchQueryMapContainer
import se.ur.android_player.presentation.productdetails.ProductDetailsFragmentDirections
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.statistics.managers.ProductDetailsTrackingManager
import se.ur.android_player.utils.StringBuilderUtil
import se.prinotix.android_player.composables.screens.productdetails.WorkMaterialsStatus
import kotlin.math.roundToInt

/**
 * selectedSeason is not stored; only the maps built below from it or reading its value use it.
 */
class BottomSheetViewModel(
    val resources: Resources,
    private val dismissCallback: () -> Unit,
    val trackingManager: ProductDetailsTrackingManager,
    private val productStringBuilder: ProductDetailsStringBuilder,
    private val translationsRepository: TranslationsRepository,
    private val subjectTreeRepository: SubjectTreeRepository,
    val productDetails: MediatorLiveData<Product?>,
    selectedSeason: MediatorLiveData<Product?>,
    val eventSubject: ProductDetailsViewModelImpl
) {

    /**
     * The tracking init runs inside the map, so it repeats each time productDetails emits a
     * non-null product, even the same one again.
     */
    val currentProduct = productDetails.map { product ->
        product?.also { trackingManager.init(it, dismissCallback) }
    }

    // Product List Label
    val collapsedItemCount = MutableLiveData(5)
    val expandedItemCount = MutableLiveData(5)
    /**
     * Both counts start at 5. collapsedVisibleCount is true below 20. expandedVisibleCount also
     * needs a count other than 5: 5 gives false, 10 true, 20 false.
     */
    val collapsedVisibleCount = collapsedItemCount.map { count -> count < 20 }
    val expandedVisibleCount = expandedItemCount.map { count -> count!=5 && count<20 }

    /**
     * How far the sheet is pulled open, 0 collapsed to 1 expanded; drives the header's motion.
     */
    val slideOffset = MutableLiveData(0f)

    // Pixel heights of the sheet, its content and its header, set by the hosting fragment's layout
    // listeners.
    val sheetHeight = MutableLiveData<Int>()
    val moreInfoHeight = MutableLiveData<Int>()
    val keywordsHeight = MutableLiveData<Int>()

    /**
     * The collapsed sheet shows its header and content up to a share of the sheet's height, e.g. at
     * most 800 of 2000 at 0.4; never less than the header. Without heights, the fallback dimension.
     */
    val peekHeight = MediatorLiveData<Int>().apply {
        // Recomputes from the latest of all three heights whenever any one of them emits.
        fun update() {
            val sheet = sheetHeight.value
            value = if (sheet == null) {
                resources.getDimensionPixelSize(R.dimen.bottom_sheet_fallback_peek_height)
            } else {
                // Reads the share as a float from a TypedValue, resolving references.
                val share = TypedValue().also { resources.getValue(R.dimen.bottom_sheet_peek_height_percent, it, true) }.float
                val header = keywordsHeight.value ?: 0
                // With a header taller than the share the header wins: header 900, content 1000,
                // sheet 2000 at 0.4 gives min(1900, 800) = 800, raised to 900.
                minOf(header + (moreInfoHeight.value ?: 0), (sheet * share).roundToInt()).coerceAtLeast(header)
            }
        }
        // The three height sources start empty, so peekHeight holds no value, not even the
        // fallback, until one of them is first set.
        addSource(sheetHeight) { update() }
        addSource(moreInfoHeight) { update() }
        addSource(keywordsHeight) { update() }
    }

    // Product category filters
    val searchQuery = MutableLiveData<String>()
    val selectedAgeGroup = MutableLiveData<String>()
    val selectedSchoolSubject = MutableLiveData<String>()
    /**
     * Pairs the age group and the school subject; either side is null until set, and nothing emits
     * until one of them is set.
     */
    val selectedFilters = MediatorLiveData<Pair<String?,String?>>().apply {
        fun updateSelectedFilters() {
            val ageGroup = selectedAgeGroup.value
            val schoolSubject = selectedSchoolSubject.value
            value = Pair(ageGroup, schoolSubject)
        }
        addSource(selectedAgeGroup) { updateSelectedFilters() }
        addSource(selectedSchoolSubject) { updateSelectedFilters() }
    }

    /**
     * Pairs the search query with the filter pair; emits once either source has a value.
     */
    val combinedFilters = MediatorLiveData<Pair<String?,Pair<String?,String?>?>>().apply {
        fun updateCombinedFilters() {
            value = Pair(searchQuery.value, selectedFilters.value)
        }
        addSource(searchQuery) { updateCombinedFilters() }
        addSource(selectedFilters) { updateCombinedFilters() }
    }

    /**
     * Only a change of searchQuery re-evaluates this; the age group and school subject are read by
     * value at that moment.
     */
    val hasFilters = searchQuery.map { query ->
        !query.isNullOrEmpty() ||
                !selectedAgeGroup.value.isNullOrEmpty() ||
                !selectedSchoolSubject.value.isNullOrEmpty()
    }

    // Keyword selection
    val selectedKeyword = MutableLiveData<Keyword>()
    /**
     * Keeps only the filter pair from combinedFilters, dropping the query, alongside the selected
     * keyword.
     */
    val keywordSelection = MediatorLiveData<Pair<Pair<String?,String?>?,Keyword?>>().apply {
        fun updateKeywordSelection() {
            value = Pair(combinedFilters.value?.second, selectedKeyword.value)
        }
        addSource(combinedFilters) { updateKeywordSelection() }
        addSource(selectedKeyword) { updateKeywordSelection() }
    }

    val isLoading = currentProduct.map { product -> product == null }

    // Description handler
    val descriptionVisible = currentProduct.map { product ->
        product?.let {
            // The description shows when either the program description or the duration text is
            // non-empty.
            !productStringBuilder.parseProgramDescription(it).isNullOrEmpty() ||
                    !productStringBuilder.parseDuration(it, resources).isNullOrEmpty()
        } ?: false
    }

    // Age group list handler; falls back to an empty list when loading fails
    private val ageGroups = currentProduct.switchMap { product ->
        liveData {
            // Any exception while loading the keywords emits an empty list, so the age-group
            // fields below show nothing instead of staying unset.
            try {
                emit(product?.getAgeGroupKeywords(translationsRepository).orEmpty())
            } catch (e: Exception) {
                emit(emptyList())
            }
        }
    }

    /**
     * Missing parsed texts become empty strings, while a null product stays null.
     */
    private val descriptionHelper = currentProduct.map { product ->
        product?.let {
            Description(
                title = productStringBuilder.parseDescription(it) ?: "",
                description = productStringBuilder.parseProgramDescription(it) ?: ""
            )
        }
    }

    val descriptionTitle = descriptionHelper.map { it?.title }
    val tagList = descriptionHelper.map { it?.description }

    /**
     * This re-emits whenever ageGroups loads for the current product.
     */
    private val ageGroupHelper = ageGroups.map { groups ->
        Triple(groups.orEmpty(), selectedSeason.value, currentProduct.value)
    }

    /**
     * ageGroupHelper reads the season and product by value, so only a new age-group load re-emits
     * these fields.
     */
    val ageGroupKeywords = ageGroupHelper.map { it.first }

    /**
     * Two or more groups show the first label plus ", ..", e.g. "A, .."; one group shows "A"; none
     * gives an empty string.
     */
    val ageGroupLabel = ageGroupHelper.map { helper ->
        helper.first.firstOrNull()?.let { keyword ->
            "${keyword.label}${if (helper.first.size > 1) ", .." else ""}"
        } ?: ""
    }
    val ageGroupVisible = ageGroupHelper.map { it.first.isNotEmpty() }
    /**
     * Labels joined with ", ", or null when there are no keywords.
     */
    val ageGroupsText = ageGroupKeywords.map { keywords -> keywords.joinToString(", ") { it.label }.ifEmpty { null } }

    // Product text fields
    val descriptionText = currentProduct.map { product ->
        product?.let { productStringBuilder.parseDescription(product) }
    }

    val creditsText = currentProduct.map { product ->
        product?.let { productStringBuilder.parseCredits(product, resources) }
    }
    /**
     * True for any non-null credits text, including an empty one.
     */
    val creditsVisible = creditsText.map { it != null }
    val durationText = currentProduct.map { product ->
        product?.let { productStringBuilder.parseDuration(product, resources) }
    }

    val licenseText = currentProduct.map { product ->
        product?.let { productStringBuilder.parseLicenseDate(product) }
    }

    /**
     * Passes false as parseAvailabilityPeriod's second argument.
     */
    val availabilityText = currentProduct.map { product ->
        product?.let { productStringBuilder.parseAvailabilityPeriod(product, false) }
    }

    // Labelled fields, each "Label: value" or null when the product has no value
    val internationalTitleText = currentProduct.map { product ->
        productStringBuilder.labelWithValue(R.string.product_details_international_title, (product as? Program)?.internationalTitle)
    }
    /**
     * Blank language labels are skipped in the join; labelWithValue receives null when the product
     * or its labels are missing.
     */
    val languagesText = currentProduct.map { product ->
        productStringBuilder.labelWithValue(R.string.product_details_languages, product?.languageLabels?.let { StringBuilderUtil.joinNonBlank(", ", it) })
    }
    val subtitlesText = currentProduct.map { product ->
        productStringBuilder.labelWithValue(R.string.product_details_subtitles, product?.subtitleLanguageLabels?.let { StringBuilderUtil.joinNonBlank(", ", it) })
    }

    // Subject list handler
    val subjectChain = currentProduct.map { product ->
        getSubjectCategories(
            product?.subjectSeries, product?.subjectCategory, product?.subject, resources
        )
    }
    /**
     * Drops the first keyword and wraps the rest, e.g. [A, B, C] gives "\t(B)\t(C)". A single
     * keyword leaves an empty list, which still gives "\t()"; a null chain gives "".
     */
    val subjectTitles = subjectChain.map { it?.mapIndexedNotNull { index, keyword ->
        if (index == 0) null else keyword.label
    }?.joinToString(prefix = "\t(", separator = ")\t(", postfix = ")") ?: "" }

    // School subjects handler
    val schoolSubjects = currentProduct.switchMap { product ->
        liveData {
            // Loads school-subject keywords from the subject tree with argument 1; a null product
            // emits an empty list.
            emit(product?.getSchoolSubjectKeywords(subjectTreeRepository, 1).orEmpty())
        }
    }
    val schoolSubjectsText = schoolSubjects.map { keywords -> keywords.joinToString(", ") { it.label }.ifEmpty { null } }

    /**
     * The educational description of the chosen season, shown in the educational info.
     */
    val educationalDescription = selectedSeason.map { season -> (season as? Season)?.educationalDescription }

    // Work materials: the product's files, and the message when it has none of its own
    val files = currentProduct.map { product -> product?.files }
    /**
     * Null for a null product and for products that fit no work-materials case.
     */
    val workMaterialsStatus = currentProduct.map { product -> product?.let(::workMaterialsStatus) }

    // Season selected tooltip
    val seasonSelected = selectedSeason.map { season -> season != null }

    /**
     * Joins the non-null rating values; a product without ratings gives "", no product gives null.
     */
    val ratingText = currentProduct.map { product ->
        product?.ageRatings?.values?.filterNotNull()?.joinToString(", ")
    }

    /**
     * Unlike descriptionVisible, only the program description counts here, not the duration.
     */
    val titleVisible = currentProduct.map { product ->
        product?.let {
            !productStringBuilder.parseProgramDescription(it).isNullOrEmpty()
        } ?: false
    }

    val productTitle = currentProduct.map { product -> product?.title }

    /**
     * A program's episode label and title ("Avsnitt 2 · Title"), a season's label.
     */
    val productSubtitle = currentProduct.map { product ->
        when (product) {
            is Program -> StringBuilderUtil.joinNonBlankVarargs(
                resources.getString(R.string.separator_dot),
                productStringBuilder.run { product.episodeNumber.toEpisodeLabel() },
                if (product.mainItemTitle != null) product.title else null
            )
            is Season -> product.label
            else -> null
        }
    }

    /**
     * Products with files have work materials; a season without files has them on its episodes; a
     * program whose materials are planned gets them later. Other products show none.
     */
    private fun workMaterialsStatus(product: Product): WorkMaterialsStatus? = when {
        // Own files are checked first, so a season with its own files never reports the episodes
        // case.
        product.files.isNotEmpty() -> WorkMaterialsStatus.HAS_WORK_MATERIALS
        product is Season && product.programs.any { it.files.isNotEmpty() } -> WorkMaterialsStatus.FIND_MATERIALS_ON_EPISODES
        product is Program && product.hasInstructionalMaterialPlanned -> WorkMaterialsStatus.LACKS_BY_RELEASE
        else -> null
    }

    /**
     * Keyword callback
     */
    fun openKeywordSearch(keyword: Keyword, key: String) {
        // Does nothing, neither tracking nor navigation, while no product is loaded.
        val product = currentProduct.value ?: return
        val searchQuery = keyword.label
        trackingManager.trackQuery(
            "tag",
            product, searchQuery
        )
        // The given key maps to the keyword's own search parameter, falling back to its label.
        val searchParams = hashMapOf<String, Any?>(
            key to (keyword.searchQueryParameter ?: searchQuery)
        )
        val direction = ProductDetailsFragmentDirections.productListingAction(
            SearchQueryMapContainer(searchParams), searchQuery
        )
        // Navigation goes out through the product details view model rather than from here.
        eventSubject.navigate(direction)
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    data class Description(
        val title: String,
        val description: String
    )
}
