/*
 * Renders the My Page collection as a paged, swipeable list with an optional edit mode for
 * selecting several items and removing them. MyPageCollectionScreen stacks an EditModeHeader, a
 * LazyColumn built from LazyPagingItems, and an EditModeFooter. Each row pairs its own swipe state
 * with a CheckboxWithCard inside SwipeProductCardBox. All selection state is hoisted: the caller
 * passes isEditMode, checkedItemIds and isAllChecked, and every change comes back through
 * callbacks, so nothing on screen changes until the caller recomposes with new values.
 * EmptyStateMessage and createPreviewPagingItems stand alone, one for an empty collection and one
 * for previews.
 */
package se.prinotix.android_player.composables.screens.mypage

import air.se.urplay.android_player.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.flowOf
import se.ur.android_player.domain.model.Availability
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.totalDuration
import se.ur.android_player.utils.extensions.rememberLazyListState
import se.prinotix.android_player.composables.designsystem.components.URCheckbox
import se.prinotix.android_player.composables.designsystem.components.buttons.URButton
import se.prinotix.android_player.composables.designsystem.components.productcards.URHorizontalProductCardForProduct
import se.prinotix.android_player.composables.designsystem.components.utils.calculateProgress
import se.prinotix.android_player.composables.designsystem.components.utils.previewEndDate
import se.prinotix.android_player.composables.designsystem.components.utils.previewStartDate
import se.prinotix.android_player.composables.designsystem.theme.BackgroundColor
import se.prinotix.android_player.composables.designsystem.theme.PaddingDefault
import se.prinotix.android_player.composables.designsystem.theme.PaddingLarge
import se.prinotix.android_player.composables.designsystem.theme.UrTheme

/**
 * Lays out header, list and footer in a Column. The list's Box takes weight 1f, so it fills
 * whatever height the two animated edit bars leave and shrinks while they expand.
 * ExperimentalFoundationApi is opted into for animateItemPlacement on each row.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MyPageCollectionScreen(
    pagingItems: LazyPagingItems<ProductListItem>,
    windowWidthSizeClass: WindowWidthSizeClass,
    isEditMode: Boolean,
    checkedItemIds: List<Int>,
    isAllChecked: Boolean,
    onDeleteItem: (Product) -> Unit = {},
    onShareItem: (Product) -> Unit = {},
    onCheckedChange: (Product, Boolean) -> Unit = { _, _ -> },
    onCheckAllChange: (Boolean) -> Unit = {},
    onItemClick: (Product) -> Unit = {},
    onRemoveChecked: () -> Unit = {},
) {
    val listState = pagingItems.rememberLazyListState()
    // screenWidthDp is an Int, so halving it truncates. A 411 dp screen gives 205 dp, which at
    // density 2.625 becomes 538.125 px, the drag distance a swipe must pass before it counts.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Half the screen width, used as the swipe threshold
    val swipeThreshold = with(LocalDensity.current) {
        (screenWidthDp / 2).dp.toPx()
    }

    Column {
        EditModeHeader(
            isVisible = isEditMode,
            isChecked = isAllChecked,
            onToggle = onCheckAllChange
        )

        Box(
            modifier = Modifier.weight(1f),
        ) {
            LazyColumn(
                modifier = Modifier
                    .testTag("My page collection")
                    .wrapContentHeight()
                    .padding(top = PaddingDefault)
                    .background(BackgroundColor, RectangleShape),
                state = listState,
            ) {
                // itemCount also counts positions that have not loaded yet, so a slot can hold
                // null. Keys must be unique among the items, since LazyColumn rejects duplicate
                // keys, so two products sharing a programNumber cannot both be listed.
                items(
                    count = pagingItems.itemCount,
                    // Keyed by product, so a row's swipe state (and the product its delete and
                    // share act on) moves with the product when rows above it are removed.
                    key = pagingItems.itemKey { it.product.programNumber },
                ) { index ->
                    val item = pagingItems[index]
                    // A null entry is a position that has not loaded yet, and its slot emits
                    // nothing until paging fills it. Indexing pagingItems above is also what asks
                    // paging to load around this index.
                    if (item != null) {
                        val product = item.product
                        // Until the saved-item flow emits, savedItem is null and the progress
                        // below falls back to position 0.
                        val savedItem by item.savedItem.collectAsState(initial = null)

                        // Once a swipe passes the threshold, confirmValueChange runs the delete or
                        // share callback and then returns false. The state therefore refuses the
                        // dismissed value and the card springs back. The row only disappears if
                        // the caller removes the product from the paging source. Swiping from end
                        // to start deletes; swiping from start to end shares.
                        val dismissState = rememberSwipeToDismissBoxState(
                            confirmValueChange = { value ->
                                when (value) {
                                    SwipeToDismissBoxValue.EndToStart -> onDeleteItem(product)
                                    SwipeToDismissBoxValue.StartToEnd -> onShareItem(product)
                                    SwipeToDismissBoxValue.Settled -> Unit
                                }
                                false
                            },
                            positionalThreshold = { swipeThreshold },
                        )
                        // When keyed rows above are removed or reordered, the remaining rows slide
                        // into their new places on a medium-low stiffness spring.
                        Column(
                            modifier = Modifier.animateItemPlacement(
                                spring(
                                    stiffness = Spring.StiffnessMediumLow,
                                    visibilityThreshold = IntOffset.VisibilityThreshold,
                                )
                            ),
                        ) {
                            // Each row draws a divider above itself, which puts one divider
                            // between every pair of rows.
                            Divider()
                            SwipeProductCardBox(Modifier, isEditMode, dismissState) {
                                // Only Program rows get progress, computed from the saved playback
                                // position against totalDuration(). Every other product type shows
                                // 0.
                                val progress = if (product is Program) {
                                    calculateProgress(product.totalDuration(), savedItem?.currentPositionMs ?: 0L)
                                } else {
                                    0f
                                }
                                // Selection is looked up by programNumber in the caller-owned
                                // list, the same value the rows are keyed by.
                                val isChecked = checkedItemIds.contains(product.programNumber)
                                CheckboxWithCard(
                                    product = product,
                                    progress = progress,
                                    windowWidthSizeClass = windowWidthSizeClass,
                                    isEditMode = isEditMode,
                                    isChecked = isChecked,
                                    dismissState = dismissState,
                                    onClick = { onItemClick(product) },
                                    onCheckedChange = { onCheckedChange(product, it) }
                                )
                            }

                            // Add divider after the final element
                            if (index == pagingItems.itemCount - 1) {
                                Divider()
                            }
                        }
                    }
                }
            }
        }

        EditModeFooter(
            isVisible = isEditMode,
            checkedItemIds = checkedItemIds,
            onRemove = onRemoveChecked
        )
    }
}

/**
 * Shows one product card, with a checkbox in front of it in edit mode. Checked state is not stored
 * here: a tap or a checkbox change reports the inverse of isChecked to onCheckedChange, and the
 * box only flips once the caller passes the new value back in.
 */
@Composable
fun CheckboxWithCard(
    product: Product,
    progress: Float,
    windowWidthSizeClass: WindowWidthSizeClass,
    isEditMode: Boolean,
    isChecked: Boolean,
    dismissState: SwipeToDismissBoxState,
    onClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
) {
    val direction = dismissState.dismissDirection

    // While the card is dragged in either direction, its outer background is transparent, so
    // whatever sits behind it shows through. At rest the background is painted BackgroundColor.
    val color = if (direction != SwipeToDismissBoxValue.Settled) Color.Transparent else BackgroundColor

    val modifier = Modifier.background(color, RectangleShape)
    // Corners are square in edit mode and rounded by PaddingDefault otherwise.
    val roundedCornerSize = if (isEditMode) 0.dp else PaddingDefault
    Card(
        // In edit mode a tap toggles the checkbox instead of opening the product
        onClick = { if (isEditMode) onCheckedChange(!isChecked) else onClick() },
        modifier = modifier,
        shape = RoundedCornerShape(roundedCornerSize),
    ) {
        // The inner Row is filled with the theme surface colour, whatever colour the outer
        // background takes during a swipe.
        Row(
            modifier = Modifier.background(MaterialTheme.colorScheme.surface, RectangleShape),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isEditMode) {
                URCheckbox(
                    modifier = Modifier.padding(start = PaddingDefault),
                    checked = isChecked,
                    onCheckedChange = { onCheckedChange(!isChecked) },
                )
            }
            // With no interaction source, the inner card does not handle taps. Every tap goes to
            // the surrounding Card.
            URHorizontalProductCardForProduct(
                product,
                progress = progress,
                windowWidthSizeClass = windowWidthSizeClass,
                interactionSource = null,
            )
        }
    }
}

/**
 * Animated bottom bar holding the bulk-remove button, shown only in edit mode. The button is
 * disabled when nothing is checked. Otherwise its label appends the count: three checked ids give
 * the remove_checked string followed by "(3)".
 */
@Composable
fun EditModeFooter(
    isVisible: Boolean,
    checkedItemIds: List<Int>,
    onRemove: () -> Unit,
) {
    val isRemoveEnabled = checkedItemIds.isNotEmpty()
    val text = when {
        isRemoveEnabled -> "${stringResource(id = R.string.remove_checked)} (${checkedItemIds.size})"
        else -> stringResource(id = R.string.remove_checked)
    }
    // When shown, the bar expands from its top edge; when hidden, it collapses toward the top.
    AnimatedVisibility(
        visible = isVisible,
        enter = expandVertically(expandFrom = Alignment.Top),
        exit = shrinkVertically(shrinkTowards = Alignment.Top),
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(1f),
            contentAlignment = Alignment.Center,
        ) {
            // widthIn sets only a 500 dp minimum width, applied before the padding. The
            // surrounding Box centres the button.
            URButton(
                text = text,
                modifier = Modifier
                    .widthIn(min = 500.dp)
                    .padding(PaddingLarge),
                enabled = isRemoveEnabled,
                onClick = onRemove,
            )
        }
    }
}

/**
 * Animated "check all" bar, shown only in edit mode. The whole row is clickable and, like its
 * checkbox, calls onToggle with the inverse of isChecked, so tapping the label or the box gives
 * the same result. The checked state itself comes only from the caller.
 */
@Composable
fun EditModeHeader(
    isVisible: Boolean,
    isChecked: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    // Uses the default expand and shrink animations, unlike the footer, which anchors both to the
    // top.
    AnimatedVisibility(
        visible = isVisible,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        // The interaction source is remembered, so it survives recomposition instead of being
        // replaced on every pass.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = LocalIndication.current,
                ) { onToggle(!isChecked) }
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surface, RectangleShape)
                .fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            URCheckbox(
                modifier = Modifier.padding(start = PaddingDefault),
                checked = isChecked,
                onCheckedChange = { onToggle(!isChecked) },
            )
            Text(text = stringResource(R.string.check_all))
        }
    }
}

/**
 * Centred image and message for an empty collection. The image has no content description, so the
 * text alone carries the meaning.
 */
@Composable
fun EmptyStateMessage(
    @StringRes messageRes: Int,
    @DrawableRes imageRes: Int
) {
    // A vertical bias of -0.3 places the content above centre. With 1000 px of free height, the
    // column's top sits at 1000 / 2 × (1 − 0.3) = 350 px instead of 500.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = BiasAlignment(0f, -0.3f)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null
            )
            Text(
                text = stringResource(id = messageRes),
                modifier = Modifier.padding(PaddingLarge),
                style = UrTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Builds a fixed paging list of two Seasons and two Programs for previews, all sharing one preview
 * availability window. PagingData.from wraps the static list as already-loaded data.
 * collectAsLazyPagingItems is itself composable, so this helper can only be called from
 * composition.
 */
@Composable
fun createPreviewPagingItems(): LazyPagingItems<ProductListItem> {
    val availability = Availability(previewStartDate(), previewEndDate())
    val products = listOf(
        Season(id = 1, title = "En serie", availability = availability),
        Season(id = 2, title = "En annan serie", availability = availability),
        Program(id = 3, aTitle = "Ett program", availability = availability),
        Program(id = 4, aTitle = "Ett annat program", availability = availability),
    )

    return flowOf(
        PagingData.from(
            data = products.map { product ->
                ProductListItem(product)
            }
        )
    ).collectAsLazyPagingItems()
}
