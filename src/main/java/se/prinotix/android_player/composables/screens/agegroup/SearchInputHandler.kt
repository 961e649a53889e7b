package se.prinotix.android_player.composables.screens.agegroup

import androidx.compose.runtime.MutableState

/**
 * Mode 0 stores the search key and sets the flag to true; any other mode stores the input
 * and sets the flag to whether it is not a valid integer.
 */
internal fun SearchInputHandler(
    searchKeyState: MutableState<String>,
    searchInvalidState: MutableState<Boolean>,
    mode: Int,
): (String) -> Unit = {
    when (mode) {
        // Mode 0 flags every input as invalid, even a numeric one, but still stores it.
        0 -> {
            searchKeyState.value = it
            searchInvalidState.value = true
        }

        else -> {
            searchKeyState.value = it
            searchInvalidState.value =
                try {
                    // Only whether parsing succeeds matters. "12" is valid, while "12a", "" or a
                    // number beyond the Int range is invalid.
                    searchKeyState.value.toInt()
                    false
                } catch (e: Exception) {
                    true
                }
        }
    }
}
