/*
 * Renders the product details screen from a fixed set of values given at construction. Calling the
 * instance runs ProductDetailsView, which receives two content lambdas. One draws ProductInfo from
 * the stored fields. The other draws SeasonSelectorForSeasons from the shared ProductDetailsState.
 * Every click from the view, the info block and the season selector ends in the single
 * onProductClick callback, so the caller receives all of them through one function. The info block
 * gets the whole window size class, but the season selector gets only its width class.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import se.ur.android_player.domain.model.Image
import se.ur.android_player.domain.model.ProductListItem
import se.prinotix.android_player.composables.screens.productdetails.state.ProductDetailsState

/**
 * Carries every value the product details screen needs and passes each one through to
 * ProductDetailsView and ProductInfo unchanged.
 */
class ProductDetailsMainContent(
    private val windowSizeClass: WindowSizeClass,
    private val configuration: ProductDetailsScreenConfiguration,
    private val state: ProductDetailsState,
    private val onProductClick: (AnnotatedString) -> Unit,
    private val items: List<ProductListItem>,
    private val title: String,
    private val subtitle: String,
    private val description: String,
    private val airTime: String,
    private val category: String,
    private val isLive: Boolean,
    private val isFavorite: Boolean,
    private val playLabel: String,
    private val trailerLabel: String,
    private val isSeries: Boolean,
    private val hasTrailer: Boolean,
    private val annotatedInfo: AnnotatedString?,
    private val isLoading: Boolean,
    private val image: Image?,
    private val showBadge: Boolean,
    private val rating: Float?,
    private val isExpanded: Boolean,
    private val showSeasons: Boolean,
    private val seasonLabel: String,
    private val shareUrl: String,
    private val isAvailable: Boolean,
    private val badge: String,
    private val ageLimit: String,
) {
    /**
     * Declaring invoke as an operator lets an instance be called like a composable function, for
     * example content(), and only from inside a composition. All fields are private vals, so a
     * recomposition redraws the same constructor values, and new text, flags or items need a new
     * instance. The selector lambda instead reads state.hasProgram, state.sections and
     * state.season each time it runs. The testTag gives UI tests a handle for finding the main
     * list. ProductDetailsView supplies the modifier that ProductInfo receives, and seasonLabel
     * reaches ProductInfo under the parameter name seriesTitle.
     */
    @Composable
    operator fun invoke() {
        // Section and episode clicks both forward to onProductClick. The season selector takes its
        // seasons, its current season and its visibility from state, not from the constructor
        // values that ProductInfo receives. Its click handler sends onProductClick an
        // AnnotatedString built from an empty string.
        ProductDetailsView(
            modifier = Modifier.testTag("Product details main list"),
            windowSizeClass = windowSizeClass,
            configuration = configuration,
            state = state,
            onSectionItemClick = { onProductClick(it) },
            onEpisodeClick = { onProductClick(it) },
            productInfoContent = { modifier ->
                ProductInfo(
                    modifier = modifier,
                    configuration = configuration,
                    windowSizeClass = windowSizeClass,
                    items = items,
                    title = title,
                    subtitle = subtitle,
                    description = description,
                    airTime = airTime,
                    category = category,
                    isLive = isLive,
                    isFavorite = isFavorite,
                    playLabel = playLabel,
                    trailerLabel = trailerLabel,
                    isSeries = isSeries,
                    hasTrailer = hasTrailer,
                    annotatedInfo = annotatedInfo,
                    isLoading = isLoading,
                    image = image,
                    showBadge = showBadge,
                    rating = rating,
                    isExpanded = isExpanded,
                    showSeasons = showSeasons,
                    seriesTitle = seasonLabel,
                    shareUrl = shareUrl,
                    isAvailable = isAvailable,
                    badge = badge,
                    ageLimit = ageLimit,
                    onAnnotatedStringClick = onProductClick,
                )
            },
            seasonSelectorContent = {
                SeasonSelectorForSeasons(
                    widthSizeClass = windowSizeClass.widthSizeClass,
                    showSeasons = state.hasProgram,
                    seasons = state.sections,
                    currentSeason = state.season,
                    onAnnotatedStringClick = { onProductClick(AnnotatedString("")) },
                )
            },
        )
    }
}
