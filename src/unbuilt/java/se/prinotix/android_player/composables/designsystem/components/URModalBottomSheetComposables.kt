/*
 * Builds a ModalSheet titled from a string resource and fills it with one padded Text, all inside
 * a Surface. The SheetState is constructed directly in the lambda. It starts Expanded, keeps both
 * the partially expanded and hidden states available, and accepts every requested value change.
 * The Material3 experimental opt-in is needed because SheetState is marked experimental.
 */
package se.prinotix.android_player.composables.designsystem.components

import air.se.urplay.android_player.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import se.prinotix.android_player.composables.designsystem.theme.contentPadding

@OptIn(ExperimentalMaterial3Api::class)
private val SheetSurface: @Composable () -> Unit = {
    Surface {
        // The SheetState constructor takes a Density, so the current one is read from LocalDensity
        // inside the composition before the state is built.
        val density = LocalDensity.current
        ModalSheet(
            titleRes = R.string.age_group_bottom_sheet_filter_title,
            sheetState = SheetState(
                skipPartiallyExpanded = false,
                density = density,
                initialValue = SheetValue.Expanded,
                confirmValueChange = { true },
                skipHiddenState = false
            )
        ) {
            Text(
                text = "Content",
                modifier = Modifier.padding(contentPadding)
            )
        }
    }
}
