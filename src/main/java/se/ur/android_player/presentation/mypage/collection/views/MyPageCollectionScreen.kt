/*
 * Shows the saved product collection as a paged list with an empty-state message, and handles edit
 * mode for selecting and deleting items. The selection lives in the view model's checkedIds and
 * deleteConfirmRequested flows. This composable both observes those flows and writes to them
 * directly from the item callbacks, so the selection state is shared with the view model. Delete,
 * click and remove-checked actions go to view-model methods, while share requests are sent as
 * events.
 */
package se.ur.android_player.presentation.mypage.collection.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import se.ur.android_player.presentation.mypage.collection.MyPageCollectionReloader
import se.ur.android_player.presentation.mypage.collection.MyPageCollectionViewModel
import se.ur.android_player.data.provider.network.NetworkUrlProvider
import se.ur.android_player.utils.extensions.isPast
import se.prinotix.android_player.composables.designsystem.components.utils.ComposableLifecycle
import se.prinotix.android_player.composables.designsystem.components.viewstate.URPagedViewStateScreen
import se.prinotix.android_player.composables.screens.mypage.EmptyStateMessage
import se.prinotix.android_player.composables.screens.mypage.MyPageCollectionScreen

@Composable
internal fun MyPageCollectionScreen(viewModel: MyPageCollectionViewModel, windowSizeClass: WindowSizeClass) {
    // collectAsState turns the view model's state flows into Compose state, so toggling edit mode
    // or changing the selection recomposes the list.
    val isEditing = viewModel.isEditing.collectAsState()
    val checkedIds = viewModel.checkedIds.collectAsState()
    val deleteConfirmRequested = viewModel.deleteConfirmRequested.collectAsState()

    // The collection is loaded again on every ON_START, including on return from another screen,
    // not only on first composition.
    ComposableLifecycle { _, event -> if (event == Lifecycle.Event.ON_START) viewModel.editAction.invoke() }
    val items = viewModel.pagedViewState.value

    // Inside the content lambda, an item count of zero selects the empty message instead of the
    // list. The message fades in and out, while the list is simply added or dropped when the count
    // crosses zero.
    URPagedViewStateScreen(items, windowSizeClass, MyPageCollectionReloader(viewModel, 1)) { pagingItems ->
        val isCollectionEmpty = pagingItems.itemCount == 0

        AnimatedVisibility(
            visible = isCollectionEmpty,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            EmptyStateMessage(viewModel.emptyTextResId, viewModel.emptyImageResId)
        }

        if (!isCollectionEmpty) {
            MyPageCollectionScreen(
                pagingItems = pagingItems,
                windowWidthSizeClass = windowSizeClass.widthSizeClass,
                isEditMode = isEditing.value,
                checkedItemIds = checkedIds.value,
                isAllChecked = deleteConfirmRequested.value,
                onDeleteItem = { product ->
                    viewModel.onRemoveProduct(product)
                },
                onShareItem = { product ->
                    // Expired products can't be shared; offer to remove them instead
                    when {
                        product.availability.endDate.isPast() -> {
                            viewModel.sendEvent(MyPageCollectionViewModel.Events.ShowRemoveExpiredItemDialogEvent(product))
                        }

                        else -> {
                            // Otherwise the product's web address is built from the product and
                            // sent as a string in a share event, for the view model to act on.
                            NetworkUrlProvider.productUrl(product).toString().let {
                                viewModel.sendEvent(MyPageCollectionViewModel.Events.ShareItemEvent(it))
                            }
                        }
                    }
                },
                onCheckedChange = { product, newCheckedState ->
                    val programId = product.programNumber
                    val list = viewModel.checkedIds.value.toMutableList()
                    when {
                        // The contains guards keep the list free of duplicates, so checking an
                        // item twice or unchecking one that isn't there changes nothing. For
                        // example, with saved [A, B] and checked [A], checking B gives [A, B].
                        // That list contains every saved ID, so the all-checked flag set after the
                        // when becomes true. Unchecking A afterwards makes it false again.
                        newCheckedState && !list.contains(programId) -> {
                            list.add(programId)
                        }

                        !newCheckedState && list.contains(programId) -> {
                            list.remove(programId)
                        }
                    }

                    viewModel.checkedIds.value = list

                    viewModel.deleteConfirmRequested.value = viewModel.checkedIds.value.containsAll(viewModel.savedProductIds.value)
                },
                onCheckAllChange = { newCheckedState ->
                    viewModel.deleteConfirmRequested.value = newCheckedState

                    when {
                        newCheckedState -> {
                            // Check every saved product that hasn't already been removed
                            viewModel.checkedIds.value = viewModel.savedProductIds.value.filter { id ->
                                !viewModel.removedProductIds.value.contains(id)
                            }
                        }

                        else -> {
                            // Clearing both the flag and the list leaves nothing selected and
                            // shows the select-all control as unchecked.
                            viewModel.deleteConfirmRequested.value = false

                            viewModel.checkedIds.value = emptyList()
                        }
                    }
                },
                onItemClick = { product ->
                    viewModel.onProductClicked(product)
                },
                onRemoveChecked = viewModel::onDeleteCheckedButtonClicked
            )
        }
    }
}
