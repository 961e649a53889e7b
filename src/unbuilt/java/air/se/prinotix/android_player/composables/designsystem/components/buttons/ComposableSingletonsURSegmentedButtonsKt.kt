/*
 * Holds two composable lambdas: one that renders nothing, and one that renders segmented buttons
 * from two string resource ids, passing 0 and an empty callback.
 */
package air.se.urplay.android_player.composables.designsystem.components.buttons

import air.se.urplay.android_player.R
import androidx.compose.runtime.Composable

object ComposableSingletonsURSegmentedButtonsKt {
    val emptyContent: @Composable () -> Unit = {
    }
    val segmentedButtons: @Composable () -> Unit = {
        URSegmentedButtons(
            listOf(R.string.age_group_format_filter_watch, R.string.age_group_format_filter_listen),
            0,
            {}
        )
    }
}
