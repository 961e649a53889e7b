/*
 * Bridges BrowseViewModel to a Compose categories grid: it observes the category list, reads the
 * column count, and sends each click to a remembered action handler.
 */
package se.ur.android_player.presentation.explore.browse

import air.se.urplay.android_player.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun CategoriesView(viewModel: BrowseViewModel) {
    // Shows an empty list until the LiveData first emits.
    val categories by viewModel.categories.observeAsState(listOf())

    // The column count comes from a resource, so it can differ by device configuration.
    val columns = LocalContext.current.resources.getInteger(R.integer.category_column_count)
    // Keyed on the view model, so a new handler is created only when the view model changes.
    val actionHandler = remember(viewModel) { BrowseActionHandler(viewModel, 0) }
    se.prinotix.android_player.composables.screens.explore.browse.CategoriesView(
        columns = columns,
        categories = categories,
        onClick = { actionHandler(it) }
    )
}
