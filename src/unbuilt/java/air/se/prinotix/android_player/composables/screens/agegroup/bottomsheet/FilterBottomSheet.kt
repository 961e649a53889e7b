/*
 * Shows a modal bottom sheet whose body depends on whether a value filter is passed. With one, it
 * lists that filter's options as radio choices. Without one, it shows switches set from the
 * sign-language and audio-described flags of the filter state.
 */
package air.se.urplay.android_player.composables.screens.agegroup.bottomsheet

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.components.URModalBottomSheet
import air.se.urplay.android_player.composables.screens.agegroup.AgeGroupFilterState
import air.se.urplay.android_player.composables.screens.agegroup.ScreenConfiguration
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import se.ur.android_player.domain.model.Filter
import se.ur.android_player.domain.model.FilterOption

@Composable
fun FilterBottomSheet(
    filterState: AgeGroupFilterState,
    filter: Filter.ValueFilter? = null,
    screenConfiguration: ScreenConfiguration,
    onSwitchOn: () -> Unit = {},
    onSwitchOff: () -> Unit = {},
    onItemSelected: (String, FilterOption) -> Unit = {_,_ ->},
    onDismiss: () -> Unit = {}
) {

    URModalBottomSheet(
        title = filter?.titleRes ?: R.string.age_group_bottom_sheet_filter_title,
        onDismiss = onDismiss
    ) {
        // The filter parameter defaults to null, so callers that pass no filter get the switch
        // sheet and the default age-group title.
        if (filter != null) {

            val modifier = Modifier.height(screenConfiguration.modalContentHeight)
            RadioButtonSheetContent(
                filterOptions = filter.options,
                contentPadding = screenConfiguration.screenPadding,
                modifier = modifier,
                onItemSelected = { option ->
                    onItemSelected(filter.key, option)
                }
            )

        } else {
            // Sign-language changes call onSwitchOn and audio-described changes call onSwitchOff;
            // both callbacks take no arguments, so the new switch value is not passed on.
            SwitchSheetContent(
                signLanguageAvailable = filterState.signLanguageFilter,
                audioDescribedAvailable = filterState.audioDescribedFilter,
                contentPadding = screenConfiguration.screenPadding,
                onSignLanguageChanged = onSwitchOn,
                onAudioDescribedChanged = onSwitchOff
            )
        }
    }
}
