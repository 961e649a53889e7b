package se.prinotix.android_player.composables.screens.agegroup.bottomsheet

import air.se.urplay.android_player.R
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import se.ur.android_player.domain.model.Filter
import se.prinotix.android_player.composables.designsystem.components.URModalBottomSheet
import se.prinotix.android_player.composables.screens.agegroup.AgeGroupFilterState
import se.prinotix.android_player.composables.screens.agegroup.ScreenConfiguration

/**
 * A null filter opens the sheet for the sign language and audio described switches. Otherwise it
 * opens the options of that value filter.
 */
@Composable
fun FilterBottomSheet(
    filterState: AgeGroupFilterState,
    filter: Filter.ValueFilter?,
    screenConfiguration: ScreenConfiguration,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onValueChange: (Filter.ValueFilter, String) -> Unit,
    onClose: () -> Unit,
) {
    // With no value filter the sheet falls back to the generic filter title.
    URModalBottomSheet(
        titleId = filter?.defaultIndex ?: R.string.age_group_bottom_sheet_filter_title,
        onClose = onClose
    ) {
        // A value filter shows its options as radio buttons, otherwise the boolean filters are shown as switches
        if (filter != null) {
            // Each pick is reported at once with the filter that opened the sheet, since this
            // content gets no confirm callback.
            RadioButtonSheetContent(
                options = filter.options,
                padding = screenConfiguration.screenPadding,
                modifier = Modifier.height(screenConfiguration.modalContentHeight),
                onValueChange = { filterValue -> onValueChange(filter, filterValue) }
            )
        } else {
            // Only the switch content receives onDismiss and onConfirm.
            SwitchSheetContent(
                signLanguageFilterState = filterState.signLanguageFilter,
                audioDescribedFilterState = filterState.audioDescribedFilter,
                padding = screenConfiguration.screenPadding,
                onDismiss = onDismiss,
                onConfirm = onConfirm
            )
        }
    }
}
