/*
 * Builds the product details screen in Compose. ProductDetailsScreen picks a list or a grid layout
 * from the window size class. It packs that choice, a padding and a width share into a
 * ProductDetailsScreenConfiguration and hands it to ProductDetailsView. ProductDetailsView turns
 * the ProductDetailsState into up to three item sections and renders them between a header and a
 * footer, through ProductDetailsList or ProductDetailsGrid. The header is ProductInfo, which
 * stacks the image, a two-pane description and play-button area, titles, versions and an action
 * row, and createPreviewState builds sample data for previews.
 */
package se.prinotix.android_player.composables.screens.productdetails

import air.se.urplay.android_player.R
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.flowOf
import se.ur.android_player.domain.model.Availability
import se.ur.android_player.domain.model.Image
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.Series
import se.ur.android_player.domain.model.Version
import se.ur.android_player.domain.model.productpage.ProductDetails
import se.ur.android_player.domain.model.productpage.ProductDetailsListSection
import se.ur.android_player.domain.model.productpage.SectionType
import se.prinotix.android_player.composables.designsystem.components.utils.isLandscapeWindow
import se.prinotix.android_player.composables.designsystem.components.utils.oneYearFromNow
import se.prinotix.android_player.composables.designsystem.components.utils.tomorrow
import se.prinotix.android_player.composables.designsystem.components.utils.yesterday
import se.prinotix.android_player.composables.designsystem.theme.ScreenPadding
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.actionRowTopPadding
import se.prinotix.android_player.composables.designsystem.theme.defaultPadding
import se.prinotix.android_player.composables.designsystem.theme.defaultSpacing
import se.prinotix.android_player.composables.designsystem.theme.gridSpacing
import se.prinotix.android_player.composables.designsystem.theme.sectionPadding
import se.prinotix.android_player.composables.screens.productdetails.state.ProductDetailsState

/**
 * Shows a string resource as a full-width title that accessibility services treat as a heading,
 * and mergeDescendants = false keeps it as its own node. The caller's modifier is chained after
 * fillMaxWidth with then, so its padding or size applies on top of the full width.
 */
@Composable
fun TitleText(
    modifier: Modifier,
    @StringRes id: Int
) {
    // stringResource resolves the id against the current configuration, so the title follows the
    // active locale.
    Text(
        text = stringResource(id),
        modifier = Modifier
            .semantics(mergeDescendants = false) {
                heading()
            }
            .fillMaxWidth()
            .then(modifier),
        style = UrTheme.currentTypography.title,
    )
}

/**
 * Puts two slots side by side or stacks them, chosen only by the width class passed in. Each slot
 * is handed the Modifier it must apply, so the slot decides which of its own elements carries it.
 */
@Composable
fun TwoPaneLayout(
    breakpoint: WindowWidthSizeClass,
    first: @Composable (Modifier) -> Unit,
    second: @Composable (Modifier) -> Unit,
) {
    when {
        // A Compact width stacks the panes at full width, with first above second.
        breakpoint == WindowWidthSizeClass.Compact -> {
            Column {
                first(Modifier.fillMaxWidth())
                second(Modifier.fillMaxWidth())
            }
        }

        else -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(defaultPadding)
            ) {
                // In a Row, weighted children are measured after unweighted ones. So second takes
                // its width first, at least 300dp, and first fills what is left after the
                // defaultPadding gap.
                first(Modifier.weight(1f))
                second(Modifier.widthIn(min = 300.dp))
            }
        }
    }
}

/**
 * The single-column layout is a LazyColumn whose items come from productDetailsListContent. It has
 * no horizontal content padding, unlike the grid, and reserves 56dp below the last item.
 */
@Composable
internal fun ProductDetailsList(
    modifier: Modifier,
    windowSizeClass: WindowSizeClass,
    configuration: ProductDetailsScreenConfiguration,
    sections: List<ProductDetailsListSection>,
    product: Product,
    program: Program?,
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    onProductClick: (Product, SectionType) -> Unit
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = 56.dp),
    ) {
        // This call passes the window size class, while the grid's call passes a span lambda in
        // its place.
        productDetailsListContent(
            sections,
            header,
            configuration,
            footer,
            program,
            product,
            windowSizeClass,
            onProductClick
        )
    }

}

/**
 * The multi-column layout is a LazyVerticalGrid with spanCount equal columns and gridSpacing
 * between rows and between columns. It puts the configuration's screen padding at both sides and
 * 56dp below the last item.
 */
@Composable
internal fun ProductDetailsGrid(
    modifier: Modifier,
    configuration: ProductDetailsScreenConfiguration,
    sections: List<ProductDetailsListSection>,
    spanCount: Int,
    product: Product,
    program: Program?,
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    onProductClick: (Product, SectionType) -> Unit
) {
    // Lets an item take up a whole row of the grid
    val fullLineSpan: LazyGridItemSpanScope.() -> GridItemSpan = { GridItemSpan(spanCount) }
    LazyVerticalGrid(
        modifier = modifier,
        columns = GridCells.Fixed(spanCount),
        verticalArrangement = Arrangement.spacedBy(gridSpacing),
        horizontalArrangement = Arrangement.spacedBy(gridSpacing),
        contentPadding = PaddingValues(start = configuration.screenPadding, end = configuration.screenPadding, bottom = 56.dp)
    ) {
        // This call gets fullLineSpan, so content can span whole rows. For example, with spanCount
        // 4 an item given that lambda takes GridItemSpan(4) and fills all four columns instead of
        // one.
        productDetailsListContent(
            sections,
            header,
            configuration,
            footer,
            program,
            product,
            onProductClick,
            fullLineSpan
        )
    }
}

/**
 * Entry composable that takes already prepared display values, derives the layout and routes every
 * callback into onAction. Most parameters pass unchanged to ProductInfo, which becomes the header.
 */
@Composable
fun ProductDetailsScreen(
    productDetailsState: ProductDetailsState,
    availableVersions: List<Version>?,
    seriesTitle: String?,
    programTitle: String?,
    subheader: String?,
    lastPublishDate: String?,
    seasonTitle: String?,
    isDescriptionExpanded: Boolean,
    isPlayable: Boolean,
    descriptionTitle: String?,
    windowSizeClass: WindowSizeClass,
    detailsUrl: String?,
    isFavorited: Boolean = false,
    showDescription: Boolean = true,
    showPlayButton: Boolean = true,
    description: AnnotatedString?,
    image: Image? = null,
    showImageOverlay: Boolean = true,
    aspectRatio: Float?,
    imageIsDark: Boolean,
    showLiveButton: Boolean = false,
    badgeLabel: String? = null,
    badgeBackground: String? = null,
    showMusicPlayControls: Boolean = false,
    overlayTitle: String? = null,
    overlaySubtitle: String? = null,
    moreInfoLabel: String,
    playLabel: AnnotatedString?,
    hasTrailer: Boolean,
    showAvailabilityOverlay: Boolean,
    showFutureStartOverlay: Boolean,
    futureStartTitle: String?,
    futureStartDate: String?,
    onAction: (UiAction) -> Unit = { },
) {
    val width = windowSizeClass.widthSizeClass

    // A Compact width, or any window for which isLandscapeWindow returns true, gets the list.
    // Otherwise a Medium width gets a 3-column grid and every other width gets 4. Example: a
    // Medium window that is not landscape gives Grid(columnCount = 3).
    val screenType = when {
        width == WindowWidthSizeClass.Compact ||
                windowSizeClass.isLandscapeWindow() -> {
            ScreenType.List
        }

        else -> {
            ScreenType.Grid(columnCount = if (width == WindowWidthSizeClass.Medium) 3 else 4)
        }
    }

    // Share of the screen width taken by the product info
    val heroImageAspectRatio = when {
        // Compact and Medium give the product info the full width, and any other width class gives
        // it 0.8. Since ProductInfo centers its column, an Expanded window leaves 10% free at each
        // side.
        width == WindowWidthSizeClass.Compact -> 1f
        width == WindowWidthSizeClass.Medium -> 1f
        else -> 0.8f
    }

    // The two branches differ only in padding: the list uses ScreenPadding.defaultPadding and the
    // grid uses ScreenPadding.screenPadding, both with the same width share.
    val screenConfiguration = when (screenType) {
        ScreenType.List -> {
            ProductDetailsScreenConfiguration(
                screenType = screenType,
                screenPadding = ScreenPadding.defaultPadding,
                fillScreenFraction = heroImageAspectRatio
            )
        }

        is ScreenType.Grid -> {
            ProductDetailsScreenConfiguration(
                screenType = screenType,
                screenPadding = ScreenPadding.screenPadding,
                fillScreenFraction = heroImageAspectRatio
            )
        }
    }

    // The nested scroll interop connection lets the lazy list or grid inside join nested scrolling
    // with a containing Android View hierarchy.
    Surface(modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
        // Both product callbacks send UiAction.OnProductSelected with the clicked product. So from
        // this screen, episode items and items of other sections reach onAction the same way.
        ProductDetailsView(
            modifier = Modifier.fillMaxSize(),
            windowSizeClass = windowSizeClass,
            configuration = screenConfiguration,
            state = productDetailsState,
            onNavigate = { onAction(UiAction.OnProductSelected(it)) },
            onAction = { onAction(UiAction.OnProductSelected(it)) },
            header = {
                ProductInfo(
                    modifier = Modifier,
                    configuration = screenConfiguration,
                    windowSizeClass = windowSizeClass,
                    availableVersions = availableVersions,
                    seriesTitle = seriesTitle,
                    programTitle = programTitle,
                    subheader = subheader,
                    lastPublishDate = lastPublishDate,
                    seasonTitle = seasonTitle,
                    isDescriptionExpanded = isDescriptionExpanded,
                    isPlayable = isPlayable,
                    descriptionTitle = descriptionTitle,
                    detailsUrl = detailsUrl,
                    isFavorited = isFavorited,
                    showDescription = showDescription,
                    description = description,
                    showPlayButton = showPlayButton,
                    image = image,
                    showImageOverlay = showImageOverlay,
                    aspectRatio = aspectRatio,
                    imageIsDark = imageIsDark,
                    showLiveButton = showLiveButton,
                    badgeLabel = badgeLabel,
                    badgeBackground = badgeBackground,
                    showMusicPlayControls = showMusicPlayControls,
                    overlayTitle = overlayTitle,
                    overlaySubtitle = overlaySubtitle,
                    moreInfoLabel = moreInfoLabel,
                    playLabel = playLabel,
                    hasTrailer = hasTrailer,
                    showAvailabilityOverlay = showAvailabilityOverlay,
                    showFutureStartOverlay = showFutureStartOverlay,
                    futureStartTitle = futureStartTitle,
                    futureStartDate = futureStartDate,
                    onAction = onAction
                )
            },
            // The season selector follows the product info; a click opens the seasons dialog.
            footer = {
                SeasonSelectorForSeasons(
                    widthSizeClass = width,
                    isProgram = productDetailsState.hasProgram,
                    seasons = productDetailsState.sections,
                    season = productDetailsState.season,
                    onClick = { onAction(UiAction.OnSeasonSelectorClick) }
                )
            }
        )
    }
}

/**
 * Turns the state into sections and picks the list or the grid from configuration.screenType.
 * Episode items go to onAction, and items of every other section go to onNavigate.
 */
@Composable
internal fun ProductDetailsView(
    modifier: Modifier,
    windowSizeClass: WindowSizeClass,
    configuration: ProductDetailsScreenConfiguration,
    state: ProductDetailsState,
    onNavigate: (Product) -> Unit,
    onAction: (Product) -> Unit,
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit,
) {

    // Collects currentlyPlaying, starting from null before the first emission. The safe cast turns
    // any emitted value that is not a Program into null as well.
    val program = state.currentlyPlaying.collectAsState(initial = null).value as? Program
    // Mapping uiState to this screen
    val episodesSection = ProductDetailsListSection(
        heading = null,
        items = state.episodeItems,
        sectionType = SectionType.EPISODES
    )
    // Episodes have no heading, while trailers and related content take theirs from string
    // resources.
    val trailersSection = ProductDetailsListSection(
        heading = R.string.product_details_trailer,
        items = state.trailerItems,
        sectionType = SectionType.TRAILERS
    )

    val relatedSection = ProductDetailsListSection(
        heading = R.string.similar_programs,
        items = state.loadedItems.value,
        sectionType = SectionType.RELATED_CONTENT
    )
    // Sections are kept in the order episodes, trailers, related, and each is dropped when its
    // items are empty. Example: no episodes, one trailer and three related items give the list
    // trailers, then related.
    val sections = listOfNotNull(
        episodesSection.takeUnless { state.episodeItems.isEmpty() },
        trailersSection.takeUnless { state.trailerItems.isEmpty() },
        relatedSection.takeUnless { state.loadedItems.value.isEmpty() }
    )

    // This is a local function so both layouts can take it as ::onSectionItemClick. The section
    // type the layout reports decides which callback gets the product.
    fun onSectionItemClick(product: Product, sectionType: SectionType) {
        when (sectionType) {
            SectionType.EPISODES -> onAction(product)
            else -> onNavigate(product)
        }
    }

    // The when binds type so the Grid branch can read its columnCount as the span count.
    when (val type = configuration.screenType) {
        ScreenType.List -> {
            ProductDetailsList(
                modifier = modifier,
                windowSizeClass = windowSizeClass,
                configuration = configuration,
                sections = sections,
                product = state.product,
                program = program,
                header = header,
                footer = footer,
                onProductClick = ::onSectionItemClick
            )
        }

        is ScreenType.Grid -> {
            ProductDetailsGrid(
                modifier = modifier,
                configuration = configuration,
                sections = sections,
                spanCount = type.columnCount,
                product = state.product,
                program = program,
                header = header,
                footer = footer,
                onProductClick = ::onSectionItemClick
            )
        }
    }
}

/**
 * The header block is one column holding the image, description and play buttons, titles, publish
 * date, versions and action row, in that order. It holds no state: every input comes from the
 * parameters, and every interaction is sent as a UiAction.
 */
@Composable
internal fun ProductInfo(
    modifier: Modifier,
    configuration: ProductDetailsScreenConfiguration,
    windowSizeClass: WindowSizeClass,
    availableVersions: List<Version>?,
    seriesTitle: String?,
    programTitle: String?,
    subheader: String?,
    lastPublishDate: String?,
    seasonTitle: String?,
    isDescriptionExpanded: Boolean,
    isPlayable: Boolean,
    descriptionTitle: String?,
    detailsUrl: String?,
    isFavorited: Boolean,
    showDescription: Boolean,
    description: AnnotatedString?,
    showPlayButton: Boolean,
    image: Image?,
    showImageOverlay: Boolean,
    aspectRatio: Float?,
    imageIsDark: Boolean,
    showLiveButton: Boolean,
    badgeLabel: String?,
    badgeBackground: String?,
    showMusicPlayControls: Boolean,
    overlayTitle: String?,
    overlaySubtitle: String?,
    moreInfoLabel: String,
    playLabel: AnnotatedString?,
    hasTrailer: Boolean,
    showAvailabilityOverlay: Boolean,
    showFutureStartOverlay: Boolean,
    futureStartTitle: String?,
    futureStartDate: String?,
    onAction: (UiAction) -> Unit,
) {
    // The Box centers the column, so a fillScreenFraction below 1 leaves equal space at both
    // sides.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // mergeDescendants = true makes the whole column one accessibility node that is read as a
        // group. The background is drawn only within the narrowed width.
        Column(
            modifier = modifier
                .fillMaxWidth(configuration.fillScreenFraction)
                .semantics(mergeDescendants = true) { }
                .background(
                    color = MaterialTheme.colorScheme.background,
                    shape = RectangleShape
                )
        ) {
            // The availability overlay's button sends OnAvailabilityInfoLinkClick.
            ProductImage(
                image = image,
                disableOverlay = !showImageOverlay,
                remainingTime = null,
                showAtmosphereIndicator = showLiveButton,
                showAvailabilityOverlay = showAvailabilityOverlay,
                showFutureStartOverlay = showFutureStartOverlay,
                modifier = Modifier.padding(
                    bottom = sectionPadding
                ),
                futureStartTitle = futureStartTitle,
                futureStartDate = futureStartDate,
                availabilityTitle = overlayTitle,
                availabilityText = overlaySubtitle,
            ) { onAction(UiAction.OnAvailabilityInfoLinkClick) }

            // This uses the width class alone, not the landscape check. So a Medium landscape
            // window gets the list layout but still puts the description and play buttons side by
            // side.
            TwoPaneLayout(
                breakpoint = windowSizeClass.widthSizeClass,
                first = { paneModifier ->
                    ProductDescription(
                        modifier = paneModifier,
                        showDescription = showDescription,
                        title = descriptionTitle,
                        description = description,
                        isExpanded = isDescriptionExpanded,
                        onAction = onAction
                    )
                },
                second = { paneModifier ->
                    PlayButtons(
                        modifier = paneModifier,
                        showPlayButton = showPlayButton,
                        isPlayable = isPlayable,
                        playLabel = playLabel,
                        hasTrailer = hasTrailer,
                        onAction = onAction
                    )
                }
            )
            // The titles follow the buttons, and orEmpty passes a null seasonTitle on as an empty
            // string.
            InfoHeaderView(
                seriesTitle = seriesTitle,
                productTitle = programTitle,
                metaText = subheader,
                metaDetail = seasonTitle.orEmpty()
            )
            // When lastPublishDate is null, the date line is left out entirely, not shown empty.
            if (lastPublishDate != null) {
                Text(
                    modifier = Modifier.padding(top = defaultPadding),
                    text = lastPublishDate,
                    style = UrTheme.currentTypography.captionLight,
                )
            }
            // Versions are shown only for a non-empty list, so a null or empty one adds nothing.
            // Each click forwards the version and its selected flag as OnVersionClick.
            if (!availableVersions.isNullOrEmpty()) {
                AvailableVersions(
                    versions = availableVersions,
                    modifier = Modifier.padding(top = sectionPadding),
                    onClick = { version, selected ->
                        onAction(UiAction.OnVersionClick(version, selected))
                    }
                )
            }
            // Share and more info send fixed actions, while save forwards the value ActionRow
            // passes inside OnBookmarkClick, and saved reflects isFavorited. The test tag lets UI
            // tests find the row.
            ActionRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = actionRowTopPadding, bottom = sectionPadding)
                    .padding(horizontal = defaultPadding)
                    .testTag("Action row"),
                label = moreInfoLabel,
                saved = isFavorited,
                onShare = { onAction(UiAction.OnShareButtonClick) },
                onMoreInfo = { onAction(UiAction.OnMoreInfoButtonClick) },
                onSave = { onAction(UiAction.OnBookmarkClick(it)) },
            )
        }
    }

}

/**
 * The description under its title. Collapsed, it shows its first lines, and a tap opens the more
 * info sheet, which has the whole text.
 */
@Composable
fun ProductDescription(
    modifier: Modifier,
    showDescription: Boolean,
    title: String?,
    description: AnnotatedString?,
    isExpanded: Boolean,
    onAction: (UiAction) -> Unit,
) {
    // Nothing is drawn when the description is hidden, null or empty, so the pane modifier goes
    // unused and the pane takes no space.
    if (!showDescription || description.isNullOrEmpty()) return
    // The click is enabled only while the text is collapsed, so an expanded description never
    // sends OnMoreInfoButtonClick.
    Column(
        modifier = modifier
            .padding(horizontal = defaultPadding, vertical = defaultSpacing)
            .clickable(enabled = !isExpanded) { onAction(UiAction.OnMoreInfoButtonClick) }
    ) {
        // The title is optional and is drawn above the text only when it is non-null.
        title?.let { Text(text = it, style = UrTheme.currentTypography.subtitle) }
        // Collapsed text stops at 4 lines and ends with an ellipsis, while expanded text has
        // Int.MAX_VALUE as its limit, which in effect removes it.
        Text(
            text = description,
            maxLines = if (isExpanded) Int.MAX_VALUE else 4,
            overflow = TextOverflow.Ellipsis,
            style = UrTheme.currentTypography.bodyLight,
        )
    }
}

/**
 * The play button, shown when the product can be played now, and the trailer button when it has
 * a trailer. Each click sends the text its button shows.
 */
@Composable
fun PlayButtons(
    modifier: Modifier,
    showPlayButton: Boolean,
    isPlayable: Boolean,
    playLabel: AnnotatedString?,
    hasTrailer: Boolean,
    onAction: (UiAction) -> Unit,
) {
    // ProductInfoPlayButton and ProductInfoTrailerButton each return a composable that takes a
    // Modifier, and it is invoked right away with full width.
    Column(modifier = modifier.padding(horizontal = defaultPadding)) {
        // The play button shows only when showPlayButton and isPlayable are both true. Without a
        // playLabel it falls back to the product_details_play string, and its loader is always off
        // here.
        ProductInfoPlayButton(
            showPlayButton = showPlayButton && isPlayable,
            icon = "\uE009",
            label = playLabel ?: AnnotatedString(stringResource(R.string.product_details_play)),
            showLoader = false,
            onPlayClick = { onAction(UiAction.OnPlayButtonClick(it.text)) },
        )(Modifier.fillMaxWidth())
        // The trailer button shows only when hasTrailer is true, and its click text is sent as
        // OnTrailerButtonClick.
        ProductInfoTrailerButton(
            showTrailerButton = hasTrailer,
            showLoader = false,
            onTrailerClick = { onAction(UiAction.OnTrailerButtonClick(it.text)) },
        )(Modifier.fillMaxWidth())
    }
}

/**
 * Create a fake state, with series, season and program
 * series
 *    season
 *       program
 */
fun createPreviewState(): ProductDetailsState {

    // A default Season, used below as the focused product.
    val stillSeason = Season()

    // Five episodes, numbered 1 to 5, with durations 1000, 3600, 50, 1000 and 1000. The first four
    // start tomorrow, so only the last has a start date already past.
    val programList = listOf(
        Program(
            id = 0,
            aTitle = "Program title",
            description = "Short description",
            duration = 1000,
            episodeNumber = 1,
            availability = Availability(
                startDate = tomorrow(),
                endDate = oneYearFromNow()
            )
        ),
        Program(
            id = 1,
            aTitle = "Program title",
            description = "Short description",
            duration = 3600,
            episodeNumber = 2,
            availability = Availability(
                startDate = tomorrow(),
                endDate = oneYearFromNow()
            )
        ),
        Program(
            id = 2,
            aTitle = "Program title",
            description = "Short description",
            duration = 50,
            episodeNumber = 3,
            availability = Availability(
                startDate = tomorrow(),
                endDate = oneYearFromNow()
            )
        ),
        Program(
            id = 3,
            aTitle = "Program title",
            description = "Short description",
            duration = 1000,
            episodeNumber = 4,
            availability = Availability(
                startDate = tomorrow(),
                endDate = oneYearFromNow()
            )
        ),
        Program(
            id = 4,
            aTitle = "Program title",
            description = "Short description",
            duration = 1000,
            episodeNumber = 5,
            availability = Availability(
                startDate = yesterday(), // last episode is yesterday
                endDate = oneYearFromNow()
            )
        )
    )

    // The series holds one season that contains all five programs.
    val mainProduct = Series(
        seasons = listOf(Season(programs = programList))
    )

    val stillProgram = Program()

    // parentProduct is the series, and viewFocusedProduct and playButtonProgram get the default
    // Season and Program made above.
    val model = ProductDetails(
        parentProduct = mainProduct,
        viewFocusedProduct = stillSeason,
        playButtonProgram = stillProgram
    )

    // The list is typed List<Product> so a Season and a Program can sit in it together, and both
    // start tomorrow.
    val relatedProductList = listOf<Product>(
        Season(
            id = 1,
            title = "A complementary series",
            availability = Availability(
                startDate = tomorrow(),
                endDate = oneYearFromNow()
            ),
            description = "Short description"
        ),
        Program(
            id = 2,
            aTitle = "A related program",
            parentLabel = "Serietitel",
            description = "Short description",
            duration = 1000,
            episodeNumber = 1,
            availability = Availability(
                startDate = tomorrow(),
                endDate = oneYearFromNow()
            )
        )
    )

    // The two lists are passed empty by position, and flowOf(null) is a flow that emits a single
    // null and then completes.
    return ProductDetailsState(
        model,
        emptyList(),
        emptyList(),
        flowOf(null)
    ).apply {
        // Related content is set after construction through loadedItems.value. A non-empty
        // value is what keeps the related section in the list.
        loadedItems.value = relatedProductList.map {
            // Each related product is wrapped in a ProductListItem with only its product set.
            ProductListItem(
                product = it
            )
        }
    }
}
