/*
 * Search options with a search value and Compose selection state, labelled by literal text or a
 * string resource.
 */
package se.ur.android_player.domain.model

import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf

sealed class FilterOption(val searchValue: String) {

    /**
     * Starts false; composables reading it recompose when setSelected changes it.
     */
    val selectedState = mutableStateOf(false)

    fun setSelected(selected: Boolean) {
        selectedState.value = selected
    }

    class StringOption(val text: String, searchValue: String) : FilterOption(searchValue)

    class StringResourceOption(@StringRes val resId: Int, searchValue: String) : FilterOption(searchValue)
}
