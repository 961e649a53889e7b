/*
 * Lays out a list of categories as a grid of equal-width buttons, using nested Column and Row
 * layouts rather than a lazy grid, so every item is composed at once. A single running index walks
 * the list across rows and columns. It places a CategoryButton for each category and a weighted
 * Spacer in any cell past the end. Each button gets a fixed height read from a dimension resource,
 * and clicks pass the chosen Category straight to the caller's onClick.
 */
package se.prinotix.android_player.composables.screens.explore.browse

import air.se.urplay.android_player.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ur.android_player.domain.model.Category
import se.prinotix.android_player.composables.designsystem.theme.defaultSpacing
import se.prinotix.android_player.composables.designsystem.theme.sectionTopSpacing

@Composable
fun CategoriesView(
    columns: Int,
    categories: List<Category>,
    onClick: (Category) -> Unit
) {
    // An empty list emits nothing at all, not even the padded, tagged Column. columns must be
    // above zero, because the row count divides by it.
    if (categories.isEmpty()) {
        return
    }

    // Rows needed to fit all categories; the last row is filled up with spacers
    val rowCount = categories.size / columns + if (categories.size % columns > 0) 1 else 0
    // getDimension returns pixels, so dividing by the screen density converts the value back to
    // dp; for example, 300 px at density 2.0 gives 150.dp.
    val columnsGridHeight = (LocalContext.current.resources.getDimension(R.dimen.categories_grid_height) / LocalDensity.current.density).dp

    Column(
        modifier = Modifier
            .padding(horizontal = defaultSpacing)
            .padding(top = sectionTopSpacing)
            .testTag("Categories list"),
        verticalArrangement = Arrangement.spacedBy(defaultSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // This index is shared across all rows and also goes up for spacer cells. With 23
        // categories and 2 columns, it reaches 23 on the last row's second cell, which then
        // becomes a spacer.
        var itemIndex = 0
        for (rowIndex in 0 until rowCount) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("Categories row"),
                horizontalArrangement = Arrangement.spacedBy(defaultSpacing),
                verticalAlignment = Alignment.Top
            ) {
                for (column in 0 until columns) {
                    if (itemIndex <= categories.lastIndex) {
                        val category = categories[itemIndex]
                        CategoryButton(
                            modifier = Modifier
                                .testTag(String.format("Category list item %s", itemIndex))
                                .height(columnsGridHeight)
                                .weight(1f),
                            category = category,
                            onClick = onClick
                        )
                    } else {
                        // The spacer takes the same weight as a button, so cells in a partly
                        // filled last row keep the width of the cells above them.
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                                .testTag("Category spacer")
                        )
                    }
                    itemIndex++
                }
            }
        }
    }
}

@Preview
@Composable
private fun CategoriesViewPreview() {
    Surface {
        val categories = ArrayList<Category>()
        for (i in 0 until 23) {
            categories.add(Category(i.toString(), "", HashMap<String, String>(), false, null, null, false, false))
        }
        CategoriesView(2, categories, {})
    }
}

@Preview
@Composable
private fun CategoriesViewFiveColumnsPreview() {
    Surface {
        val categories = ArrayList<Category>()
        // 17 items in 5 columns give 4 rows, and the last row holds two buttons and three spacers.
        for (i in 0 until 17) {
            categories.add(Category(i.toString(), "", HashMap<String, String>(), false, null, null, false, false))
        }
        CategoriesView(5, categories, {})
    }
}
