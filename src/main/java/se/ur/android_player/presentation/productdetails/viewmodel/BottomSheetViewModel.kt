package se.ur.android_player.presentation.productdetails.viewmodel

import air.se.urplay.android_player.R
import android.content.res.Resources
import android.text.Spannable
import android.util.TypedValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import java.text.SimpleDateFormat
import kotlin.math.roundToInt
import se.ur.android_player.domain.model.Keyword
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.repository.SubjectTreeRepository
import se.ur.android_player.domain.repository.TranslationsRepository
import se.ur.android_player.presentation.productcollection.SearchQueryMapContainer
import se.ur.android_player.presentation.productdetails.ProductDetailsFragmentDirections
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.statistics.events.interaction.AppActionEvent
import se.ur.android_player.statistics.managers.ProductDetailsTrackingManager
import se.ur.android_player.utils.StringBuilderUtil

class BottomSheetViewModel(
    val resources: Resources,
    private val dismissCallback: () -> Unit,
    val trackingManager: ProductDetailsTrackingManager,
    private val productStringBuilder: ProductDetailsStringBuilder,
    private val translationsRepository: TranslationsRepository,
    private val subjectTreeRepository: SubjectTreeRepository,
    val productDetails: MediatorLiveData<Product?>,
    selectedSeason: MediatorLiveData<Product?>,
    private val eventSubject: ProductDetailsViewModelImpl
) {

    val currentProduct = productDetails.map { product -> product }

    // Product List Label
    val collapsedItemCount = MutableLiveData(5)
    val expandedItemCount = MutableLiveData(5)
    /**
     * With a count of 5, collapsedVisibleCount is true and expandedVisibleCount is false. With 10,
     * both are true. From 20 up, both are false.
     */
    val collapsedVisibleCount = collapsedItemCount.map { count -> count < 20 }
    val expandedVisibleCount = expandedItemCount.map { count -> count!=5 && count<20 }

    /**
     * The sheet's height in pixels, set by the view that hosts the sheet; null before it is known.
     */
    val screenHeight = MutableLiveData<Int?>()

    /**
     * Without a height, the fallback dimension is used in pixels. Otherwise the height is scaled
     * by the resource fraction and rounded, e.g. 2000 × 0.4 = 800.
     */
    val peekHeight = screenHeight.map { height ->
        height?.let {
            val outValue = TypedValue()
            resources.getValue(R.dimen.bottom_sheet_peek_height_percent, outValue, true)
            (it * outValue.float).roundToInt()
        } ?: resources.getDimensionPixelSize(R.dimen.bottom_sheet_fallback_peek_height)
    }

    /**
     * How far the sheet is pulled open, 0 collapsed to 1 expanded; drives the header's motion.
     */
    val slideOffset = MutableLiveData(0f)

    // Product category filters
    val searchQuery = MutableLiveData<String>()
    val selectedAgeGroup = MutableLiveData<String>()
    val selectedSchoolSubject = MutableLiveData<String>()
    /**
     * This re-emits whenever either filter changes. A filter that was never set stays null in the
     * pair.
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

    val combinedFilters = MediatorLiveData<Pair<String?,Pair<String?,String?>?>>().apply {
        fun updateCombinedFilters() {
            value = Pair(searchQuery.value, selectedFilters.value)
        }
        addSource(searchQuery) { updateCombinedFilters() }
        addSource(selectedFilters) { updateCombinedFilters() }
    }

    /**
     * This recomputes only when searchQuery changes. Changing the age group or school subject
     * alone does not re-emit it.
     */
    val hasFilters = searchQuery.map { query ->
        !query.isNullOrEmpty() ||
                !selectedAgeGroup.value.isNullOrEmpty() ||
                !selectedSchoolSubject.value.isNullOrEmpty()
    }

    // Keyword selection
    val selectedKeyword = MutableLiveData<Keyword>()
    val keywordSelection = MediatorLiveData<Pair<Pair<String?,String?>?,Keyword?>>().apply {
        fun updateKeywordSelection() {
            // The search query is dropped here. Only the age group and school subject pair is
            // kept, together with the keyword.
            value = Pair(combinedFilters.value?.second, selectedKeyword.value)
        }
        addSource(combinedFilters) { updateKeywordSelection() }
        addSource(selectedKeyword) { updateKeywordSelection() }
    }

    val isLoading = currentProduct.map { product -> product == null }

    // Description handler
    val descriptionVisible = currentProduct.map { product ->
        product?.let {
            !it.description.isNullOrEmpty() ||
                    !productStringBuilder.run { it.durationText }.isNullOrEmpty()
        } ?: false
    }

    // Age group list handler; falls back to an empty list when loading fails
    private val ageGroups = currentProduct.switchMap { product ->
        liveData {
            // Any exception while loading age groups gives an empty list, so the labels below show
            // nothing instead of failing.
            try {
                emit(product?.getAgeGroupKeywords(translationsRepository).orEmpty())
            } catch (e: Exception) {
                emit(emptyList())
            }
        }
    }

    private val descriptionHelper = currentProduct.map { product ->
        product?.let {
            Description(
                title = descriptionHeading(it) ?: "",
                description = it.description ?: ""
            )
        }
    }

    val descriptionTitle = descriptionHelper.map { it?.title }
    val tagList = descriptionHelper.map { it?.description }

    /**
     * ageGroups.value is read as a snapshot when the product changes. A later load of ageGroups
     * does not re-emit this.
     */
    private val ageGroupHelper = currentProduct.map { product ->
        Triple(ageGroups.value.orEmpty(), selectedSeason.value, product)
    }

    val ageGroupKeywords = ageGroupHelper.map { it.first }

    /**
     * Keywords ["7-9", "10-12"] give "7-9, ..", and no keywords give "".
     */
    val ageGroupLabel = ageGroupHelper.map { helper ->
        helper.first.firstOrNull()?.let { keyword ->
            "${keyword.label}${if (helper.first.size > 1) ", .." else ""}"
        } ?: ""
    }
    val ageGroupVisible = ageGroupHelper.map { it.first.isNotEmpty() }
    val ageGroupsText = ageGroupKeywords.map { keywords -> keywords.joinToString(", ") { it.label }.ifEmpty { null } }

    // Product text fields
    val descriptionText = currentProduct.map { product ->
        product?.let { descriptionHeading(product) }
    }

    // Labelled fields, each "Label: value" or null when the product has no value
    val creditsText: LiveData<Spannable?> = currentProduct.map { product ->
        (product as? Program)?.participants?.let { participants ->
            productStringBuilder.labelWithValue(
                R.string.product_details_participants,
                participants.filterNotNull().joinToString(", ") { "${it.firstname} ${it.lastname}" }
            )
        }
    }
    val creditsVisible = creditsText.map { it != null }
    val durationText: LiveData<Spannable?> = currentProduct.map { product ->
        product?.let { productStringBuilder.labelWithValue(R.string.product_details_duration, productStringBuilder.run { it.durationText }) }
    }

    val licenseText: LiveData<Spannable?> = currentProduct.map { product ->
        (product as? Program)?.let {
            productStringBuilder.labelWithValue(
                R.string.product_details_available_until,
                SimpleDateFormat("d MMMM yyyy", productStringBuilder.dateFormatter.locale).format(it.availability.endDate)
            )
        }
    }

    val internationalTitleText: LiveData<Spannable?> = currentProduct.map { product ->
        productStringBuilder.labelWithValue(R.string.product_details_international_title, (product as? Program)?.internationalTitle)
    }
    val languagesText: LiveData<Spannable?> = currentProduct.map { product ->
        productStringBuilder.labelWithValue(R.string.product_details_languages, product?.languageLabels?.let { StringBuilderUtil.joinNonBlank(", ", it) })
    }
    val subtitlesText: LiveData<Spannable?> = currentProduct.map { product ->
        productStringBuilder.labelWithValue(R.string.product_details_subtitles, product?.subtitleLanguageLabels?.let { StringBuilderUtil.joinNonBlank(", ", it) })
    }

    // School subjects handler
    val schoolSubjects = currentProduct.switchMap { product ->
        liveData {
            emit(product?.getSchoolSubjectKeywords(subjectTreeRepository, 1).orEmpty())
        }
    }
    val schoolSubjectsText = schoolSubjects.map { keywords -> keywords.joinToString(", ") { it.label }.ifEmpty { null } }

    /**
     * The educational description of the chosen season, shown in the educational info.
     */
    val educationalDescription = selectedSeason.map { season -> (season as? Season)?.educationalDescription }

    // Season selected tooltip
    val seasonSelected = selectedSeason.map { season -> season != null }

    val titleVisible = currentProduct.map { product ->
        product?.let {
            !it.description.isNullOrEmpty()
        } ?: false
    }

    val productTitle = currentProduct.map { product ->
        when (product) {
            is Program -> product.mainItemTitle ?: product.title
            is Season -> product.title
            else -> product?.copyright
        }
    }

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
     * The heading above a description: about the series, the program or the episode.
     */
    private fun descriptionHeading(product: Product): String? = when (product) {
        is Season -> resources.getString(R.string.about_the_series)
        is Program -> resources.getString(if (product.episodeNumber == null) R.string.about_the_program else R.string.about_the_episode)
        else -> null
    }

    /**
     * Keyword callback
     */
    fun openKeywordSearch(keyword: Keyword, key: String) {
        // Before a product has loaded, this does nothing, so nothing is tracked and there is no
        // navigation.
        val product = currentProduct.value ?: return
        val searchQuery = keyword.label
        trackingManager.usageTracker.trackNavigation(
            AppActionEvent.NavigationEvent(
                ProductDetailsTrackingManager.buildProductLabel(product),
                ProductDetailsTrackingManager.getScreenTypeName(product),
                "tag",
                searchQuery
            )
        )
        // The keyword's own query parameter is preferred, and the label is the fallback. The label
        // is still used for tracking and as the listing title.
        val searchParams = hashMapOf<String, Any?>(
            key to (keyword.searchQueryParameter ?: searchQuery)
        )
        val direction = ProductDetailsFragmentDirections.productListingAction(
            SearchQueryMapContainer(searchParams), searchQuery
        )
        eventSubject.navigate(direction)
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    data class Description(
        val title: String,
        val description: String
    )
}
