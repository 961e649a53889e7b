/*
 * Draws a centred show-all button under a category header on the start page, only when the
 * category has a search query. CategoryHeaderBlock decides whether the button appears and binds
 * its click to the header's category. CategoryShowAllButton only lays out and styles the button.
 */
package se.prinotix.android_player.composables.screens.startpage.blocks

import air.se.urplay.android_player.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import se.ur.android_player.domain.model.Category
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.prinotix.android_player.composables.designsystem.components.buttons.URButton
import se.prinotix.android_player.composables.designsystem.theme.verticalPadding

@Composable
fun CategoryShowAllButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The box fills all the space its modifier allows and centres the button, with theme vertical
    // padding above and below.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(vertical = verticalPadding),
        contentAlignment = Alignment.Center,
    ) {
        URButton(
            text = stringResource(R.string.category_show_all_button_text),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
            ),
            onClick = onClick,
        )
    }
}

@Composable
internal fun CategoryHeaderBlock(
    startPageItem: StartPageItem.CategoryHeaderItem,
    modifier: Modifier,
    onCategoryClick: (Category) -> Unit
) {
    val category = startPageItem.category
    // With an empty search query nothing is drawn for this header at all, not even a disabled
    // button.
    if (category.searchQuery.isNotEmpty()) {
        CategoryShowAllButton(
            modifier = modifier,
            onClick = { onCategoryClick(category) },
        )
    }
}
