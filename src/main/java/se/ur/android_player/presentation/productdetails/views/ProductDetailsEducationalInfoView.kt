/*
 * Draws the educational part of the product details sheet as two headed rows of keyword buttons,
 * one for age groups and one for school subjects, read from LiveData on the bottom-sheet view
 * model. Keywords draws one row and nothing at all when its list is empty.
 * ProductDetailsEducationalInfo observes the view model and picks the gap under the subject row. A
 * tapped button goes back to the view model as a keyword search tagged with that row's field name.
 */
package se.ur.android_player.presentation.productdetails.views

import air.se.urplay.android_player.R
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import se.ur.android_player.domain.model.Keyword
import se.ur.android_player.presentation.productdetails.viewmodel.BottomSheetViewModel
import se.prinotix.android_player.composables.designsystem.components.buttons.URTonalButton
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.spacingLarge
import se.prinotix.android_player.composables.designsystem.theme.spacingSmall

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Keywords(
    @StringRes titleRes: Int,
    keywords: List<Keyword>,
    spacing: Dp = spacingLarge,
    onKeywordClick: (Keyword) -> Unit
) {
    // Skipping the title too means an empty list leaves no heading without buttons.
    if (keywords.isNotEmpty()) {
        Text(
            modifier = Modifier.padding(bottom = spacingSmall),
            text = stringResource(id = titleRes),
            style = UrTheme.currentTypography.subtitle
        )

        // FlowRow wraps the buttons onto new lines when they overflow the width, and the spacing
        // parameter only sets the gap below the whole row.
        FlowRow(
            modifier = Modifier
                .padding(bottom = spacing)
                .wrapContentSize(),
            horizontalArrangement = Arrangement.spacedBy(spacingSmall),
        ) {
            keywords.forEach { keyword ->
                URTonalButton(text = keyword.label, onClick = { onKeywordClick(keyword) })
            }
        }
    }
}


@Composable
fun ProductDetailsEducationalInfo(viewModel: BottomSheetViewModel) {
    // The empty-list start values keep both rows hidden until the LiveData emit.
    val typicalAgeRanges by viewModel.ageGroupKeywords.observeAsState(emptyList())
    val schoolSubjects by viewModel.schoolSubjects.observeAsState(emptyList())
    val educationalLevels by viewModel.educationalDescription.observeAsState()

    Surface {
        Column(
            modifier = Modifier.padding(top = spacingLarge),
        ) {
            // Age group keywords appear under the educational level title and search on
            // "typical_age_range".
            Keywords(
                R.string.product_details_educational_level,
                typicalAgeRanges,
                onKeywordClick = { viewModel.openKeywordSearch(it, "typical_age_range") }
            )

            // A non-empty educational description gives the subject row 0.dp bottom padding, while
            // null or empty gives spacingLarge; the description is read here only for this gap.
            val spacing = if (!educationalLevels.isNullOrEmpty()) 0.dp else spacingLarge

            Keywords(
                R.string.product_details_school_subjects,
                schoolSubjects,
                spacing,
                onKeywordClick = { viewModel.openKeywordSearch(it, "subject_tree") }
            )
        }
    }
}
