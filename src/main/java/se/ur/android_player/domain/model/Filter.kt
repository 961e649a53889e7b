/*
 * Search filters keeping their selection in Compose state: a ValueFilter picks one FilterOption, a
 * BooleanFilter starts unchecked and enabled.
 */
package se.ur.android_player.domain.model

import androidx.compose.runtime.mutableStateOf

sealed class Filter(val name: String) {

    class ValueFilter(val options: List<FilterOption>, val defaultIndex: Int, name: String) : Filter(name) {
        /**
         * First option marked selected wins; with none marked it falls back to the first option,
         * and empty options throw NoSuchElementException.
         */
        val selectedOption: FilterOption
            get() = options.firstOrNull { it.selectedState.value } ?: options.first()

        /**
         * Marks each option whose searchValue equals the argument and clears the rest; with no
         * match, selectedOption falls back to the first option.
         */
        fun selectByValue(searchValue: String) {
            options.forEach { filterOption -> filterOption.setSelected(filterOption.searchValue == searchValue) }
        }
    }

    class BooleanFilter(val titleRes: Int, name: String, val iconRes: Int, val descriptionRes: Int) : Filter(name) {
        /**
         * Compose state, so composables reading isChecked or isEnabled recompose when it changes.
         */
        private val checkedState = mutableStateOf(false)
        private val enabledState = mutableStateOf(true)

        var isChecked: Boolean
            get() = checkedState.value
            set(value) {
                checkedState.value = value
            }

        var isEnabled: Boolean
            get() = enabledState.value
            set(value) {
                enabledState.value = value
            }
    }
}
