/*
 * Shows a modal bottom sheet of filters for the age-group screen, and picks its body by whether a
 * value filter is passed in. A non-null filter gets a radio list, and each click reports that
 * filter's name along with the chosen option. A null filter gets switches bound to the
 * sign-language and audio-described entries of the filter state. The sheet keeps no state of its
 * own: changes leave through the callbacks, and onClose becomes the sheet's close action.
 */
package se.prinotix.android_player.composables.screens.agegroup.bottomsheet

import air.se.urplay.android_player.R
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import se.ur.android_player.domain.model.Filter
import se.ur.android_player.domain.model.FilterOption
import se.prinotix.android_player.composables.designsystem.components.URModalBottomSheet
import se.prinotix.android_player.composables.screens.agegroup.AgeGroupFilterState
import se.prinotix.android_player.composables.screens.agegroup.ScreenConfiguration

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterBottomSheet(
    filterState: AgeGroupFilterState,
    filter: Filter.ValueFilter?,
    screenConfiguration: ScreenConfiguration,
    onSignLanguageToggle: () -> Unit,
    onAudioDescribedToggle: () -> Unit,
    onValueChange: (String, FilterOption) -> Unit,
    onClose: () -> Unit,
) {
    // The value filter's defaultIndex serves as the title, so only a null filter falls back to the
    // generic filter title resource.
    URModalBottomSheet(
        title = filter?.defaultIndex ?: R.string.age_group_bottom_sheet_filter_title,
        closeBottomSheet = onClose
    ) {
        // A value filter shows its options as radio buttons, otherwise the boolean filters are shown as switches
        if (filter != null) {
            // The lambda captures filter.name so the caller knows which filter the option belongs
            // to, and the list height is fixed to modalContentHeight.
            radioButtonSheetContent(
                options = filter.options,
                spacing = screenConfiguration.screenPadding,
                modifier = Modifier.height(screenConfiguration.modalContentHeight),
                onOptionClick = { filterValue -> onValueChange(filter.name, filterValue) }
            )
        } else {
            // Only the switch content receives the two toggles.
            switchSheetContent(
                firstFilter = filterState.signLanguageFilter,
                secondFilter = filterState.audioDescribedFilter,
                spacing = screenConfiguration.screenPadding,
                onFirstToggle = onSignLanguageToggle,
                onSecondToggle = onAudioDescribedToggle
            )
        }
    }
}
