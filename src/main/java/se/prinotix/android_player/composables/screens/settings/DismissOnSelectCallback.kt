package se.prinotix.android_player.composables.screens.settings

import androidx.compose.runtime.MutableState

/**
 * Forwards a selection and closes the dialog. [kind] 0 handles an index selection,
 * any other value a category selection.
 */
class DismissOnSelectCallback(
    val onSelected: (Any?) -> Unit,
    val dismissState: MutableState<Boolean>,
    val kind: Int
) :
    (Any?) -> Unit {
    /**
     * Both kinds forward the selection first, then set dismissState to false to close the dialog.
     */
    override fun invoke(selected: Any?) {
        when (kind) {
            0 -> {
                onSelected(selected)
                dismissState.value = false
            }
            else -> {
                onSelected(selected)
                dismissState.value = false
            }
        }
    }
}
