/*
 * Draws the product page from ProductDetailsViewModel. Page content appears only while the view
 * state allows it, and a failure can be retried. ProductDetailsContent reads the view model's
 * LiveData and flows as Compose state, packs them into a remembered ProductDetailsState and passes
 * them to the page's parameters. Around the page sit a snackbar host fed by single-use events, and
 * the seasons dialog, which the season selector's open flag controls.
 */
package se.ur.android_player.presentation.productdetails.views

import air.se.urplay.android_player.R
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.map
import se.prinotix.android_player.composables.designsystem.components.viewstate.URViewStateScreen
import se.prinotix.android_player.composables.screens.productdetails.SeasonsDialog
import se.prinotix.android_player.composables.screens.productdetails.state.ProductDetailsState
import se.ur.android_player.domain.model.AvailabilityStatus
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.getSeasonList
import se.ur.android_player.domain.model.productpage.ProductDetails
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel
import se.prinotix.android_player.composables.screens.productdetails.ProductDetailsScreen as ProductDetailsPage

/**
 * The product page: tree A's page fed from the view model, its actions handed to the view model by
 * [UiActionHandler] (play and trailer clicks to the fragment's handlers), the seasons dialog while
 * the season selector is open, and the view model's snackbars.
 */
@Composable
fun ProductDetailsScreen(
    viewModel: ProductDetailsViewModel,
    windowSizeClass: WindowSizeClass,
    onPlayClick: (String) -> Unit,
    onTrailerClick: (String) -> Unit,
) {
    // viewModel.viewState is read through a delegate, so any change of view state recomposes the
    // screen.
    val viewState by viewModel.viewState
    // Keyed on viewModel only, so the handler is rebuilt only when the screen gets a different
    // view model.
    val onAction = remember(viewModel) { UiActionHandler(onPlayClick, onTrailerClick, viewModel, viewModel.productDetails) }
    // Kept across recompositions, so a snackbar that is showing is not lost.
    val snackbarHostState = remember { SnackbarHostState() }

    Box {
        // The content lambda runs only for loaded details. Retry reloads only after a failure.
        URViewStateScreen(viewState, windowSizeClass, onRetry = { viewModel.retry() }) { details ->
            ProductDetailsContent(viewModel, details, windowSizeClass, onAction)
        }
        // Drawn after the page inside the Box, so snackbars appear above it at the bottom.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }

    // Each event is taken once and kept while it shows, whatever recomposes meanwhile.
    val snackbarEvent = viewModel.snackbarEvents.observeAsState().value
    remember(snackbarEvent) { snackbarEvent?.getContentIfNotHandled() }?.let {
        showSnackbarEvent(it, snackbarHostState)
    }

    val seasonSelector = viewModel.seasonSelectorViewModel
    // Reads as false until the selector's LiveData first emits.
    val selectorOpen by seasonSelector.isSelectorOpen.observeAsState(false)
    // Read from Compose state, so the dialog follows focus changes.
    val details = viewModel.productDetails.value
    if (selectorOpen && details != null) {
        // A season click first closes the dialog and then focuses the season, without adding a
        // Back entry.
        SeasonsDialog(
            wsc = windowSizeClass,
            seasons = details.parentProduct.getSeasonList(),
            season = details.focusedSeason,
            onCloseDialogClicked = seasonSelector::toggle,
            onSeasonItemClicked = {
                seasonSelector.toggle()
                viewModel.onSeasonSelected(it)
            }
        )
    }
}

/**
 * Shows a snackbar's message: a link no app could open, or the player's error.
 */
@Composable
fun showSnackbarEvent(event: ProductDetailsViewModel.ShowSnackbarEvent, snackbarHostState: SnackbarHostState) {
    // The message is resolved in composition. A link error puts the link into its text.
    val message = when (event) {
        is ProductDetailsViewModel.ShowSnackbarEvent.LinkErrorSnackbarEvent -> stringResource(R.string.product_details_link_error, event.link)
        is ProductDetailsViewModel.ShowSnackbarEvent.PlayerErrorSnackbarEvent -> stringResource(event.messageResId)
    }
    // The effect is keyed on the event, so the same event is not shown twice. A new event cancels
    // a snackbar that is still waiting and shows its own.
    LaunchedEffect(event) { snackbarHostState.showSnackbar(message) }
}

@Composable
private fun ProductDetailsContent(
    viewModel: ProductDetailsViewModel,
    details: ProductDetails,
    windowSizeClass: WindowSizeClass,
    onAction: UiActionHandler,
) {
    // Comes from the details given to this call, while the texts below come from the view model's
    // LiveData.
    val product = details.viewFocusedProduct
    val title by viewModel.titleLiveData.observeAsState()
    val description by viewModel.descriptionLiveData.observeAsState()
    val season by viewModel.seasonLiveData.observeAsState()
    val programList by viewModel.programListLiveData.observeAsState()
    val related by viewModel.relatedLiveData.observeAsState()
    val availability by viewModel.availabilityLiveData.observeAsState()
    // false until the saved flow's first emission.
    val isSaved by viewModel.isSaved.collectAsState(initial = false)
    val playButton = viewModel.playButtonViewModel
    val playLabel by playButton.text.observeAsState()
    val isPlayable by playButton.enabled.observeAsState(false)
    val availabilityInfo = viewModel.availabilityInfoViewModel
    val availabilityTitle by availabilityInfo.title.observeAsState()
    val availabilityLink by availabilityInfo.subtitle.observeAsState()
    val futureStartDay by availabilityInfo.futureStartPrimaryText.observeAsState()
    val futureStartDate by availabilityInfo.futureStartSecondaryText.observeAsState()

    // Rebuilt only when the details or the episode list change. The player flow is created here
    // once for each rebuild.
    val state = remember(details, programList) {
        ProductDetailsState(
            details,
            programList?.programs.orEmpty(),
            product.trailers.map { ProductListItem(it) },
            viewModel.playerLiveData.asFlow().map { it?.program }
        )
    }
    // Assigned on every recomposition, outside the remember, so related items that arrive after
    // the state was built still reach it.
    state.loadedItems.value = related?.items.orEmpty()
    val program = product as? Program

    // Several inputs are fixed here: no publish date, details URL or aspect ratio, a collapsed
    // description and a light image.
    ProductDetailsPage(
        productDetailsState = state,
        availableVersions = product.availableVersions,
        // A program under a series or season shows that title above its own.
        seriesTitle = details.parentProduct.title.takeIf { program != null && details.parentProduct !== product },
        programTitle = title?.toString(),
        subheader = program?.episodeNumber?.takeIf { it > 0 }?.let { stringResource(R.string.episode, it) },
        lastPublishDate = null,
        seasonTitle = season?.label,
        isDescriptionExpanded = false,
        isPlayable = isPlayable,
        descriptionTitle = null,
        windowSizeClass = windowSizeClass,
        detailsUrl = null,
        isFavorited = isSaved,
        description = description?.let { AnnotatedString(it.toString()) },
        image = product.image ?: details.parentProduct.image,
        aspectRatio = null,
        imageIsDark = false,
        showImageOverlay = availabilityTitle != null || availability is AvailabilityStatus.FutureStart,
        overlayTitle = availabilityTitle,
        overlaySubtitle = availabilityLink,
        moreInfoLabel = stringResource(if (product is Program) R.string.more_info_button_program else R.string.more_info_button_series),
        playLabel = playLabel?.let { AnnotatedString(it.toString()) },
        hasTrailer = product.trailers.isNotEmpty(),
        showAvailabilityOverlay = availabilityTitle != null,
        showFutureStartOverlay = availability is AvailabilityStatus.FutureStart,
        futureStartTitle = futureStartDay,
        futureStartDate = futureStartDate,
        onAction = onAction,
    )
}
