/*
 * Acts as a no-argument click callback that toggles one boolean filter in the view model's filter
 * state and then refreshes the paging items so the grid reloads.
 */
package se.ur.android_player.presentation.agegroup

import androidx.paging.compose.LazyPagingItems

internal class BooleanFilterToggle(
    private val viewModel: AgeGroupViewModel,
    private val items: LazyPagingItems<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 means audio-described; every other value, not only 1, means sign language.
        when (kind) {
            0 -> {
                viewModel.toggleBooleanFilter(viewModel.filterState.audioDescribedFilter)
                items.refresh()
            }
            else -> {
                viewModel.toggleBooleanFilter(viewModel.filterState.signLanguageFilter)
                items.refresh()
            }
        }
    }
}
