/*
 * Builds the state behind an editable list of saved products, for whichever collection type it is
 * given. The incoming collection is combined with an edit-mode flag and the set of checked ids to
 * produce list items. Derived flows expose the button texts, whether anything is checked and
 * whether the list has items. Leaving edit mode clears the selection, and deletion goes to the
 * repository call that matches the collection type.
 */
package se.ur.android_player.presentation.mypage.collection

import android.content.res.Resources
import air.se.urplay.android_player.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.SavedProductItem
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.utils.extensions.toStateFlow

internal class EditModeViewModelImpl(
    resources: Resources,
    private val scopeProvider: () -> CoroutineScope,
    private val userRepository: UserRepository,
    private val collectionType: CollectionType,
    private val sourceType: ProductListItem.SourceType,
    collection: Flow<List<SavedProductItem>>
) : EditModeViewModel() {

    private val editMode = MutableStateFlow(false)

    /**
     * Holds the ids of checked products, which are compared against each product's id when items
     * are built.
     */
    private val selectedIds = MutableStateFlow<List<Int>>(listOf())

    override val isEditMode: Boolean
        get() = editMode.value

    val editableListItems: StateFlow<List<ProductListItem>> =
        combine(collection, editMode, selectedIds) { products, editMode, selectedIds ->
            products.map {
                // Each item carries the current edit-mode flag and whether it is checked. The last
                // flag is the inverse of edit mode, so it is true only outside edit mode.
                ProductListItem(
                    it.product,
                    it.details,
                    sourceType,
                    editMode,
                    selectedIds.contains(it.product.id),
                    !editMode
                )
            }
        }
            .toStateFlow(scopeProvider(), emptyList())

    /**
     * Starts as true until the collection first emits.
     */
    val hasItems = collection.map { it.isNotEmpty() }.toStateFlow(scopeProvider(), true)

    val editButtonText = editMode.map {
        if (it) resources.getString(R.string.cancel) else resources.getString(R.string.edit)
    }

    val deleteInProgress = MutableStateFlow(false)

    val hasSelection = selectedIds.map {
        it.isNotEmpty()
    }.toStateFlow(scopeProvider(), false)

    val removeCheckedLabel = resources.getString(R.string.remove_checked)

    /**
     * With three ids checked, this yields the label followed by " (3)".
     */
    val removeButtonText = selectedIds.map {
        val text = removeCheckedLabel
        if (it.isNotEmpty()) "$text (${it.size})" else text
    }.toStateFlow(scopeProvider(), removeCheckedLabel)

    /**
     * Leaving edit mode clears the selection first, so re-entering starts with nothing checked.
     */
    fun toggleEditMode() {
        if (editMode.value) {
            selectedIds.value = listOf()
        }
        editMode.value = !editMode.value
    }

    // Removes the given items from the repository list that matches this collection type.
    fun onDeleteButtonClicked(vararg ids: Int) {
        // The removal runs asynchronously on the provided scope and does not change the selection
        // or the edit mode.
        scopeProvider().launch {
            when (collectionType) {
                CollectionType.BOOKMARKS -> userRepository.removeBookmarks(*ids)
                CollectionType.HISTORY -> userRepository.removeHistoryItems(*ids)
            }
        }
    }
}
