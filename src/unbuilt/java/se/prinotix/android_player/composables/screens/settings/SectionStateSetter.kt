/*
 * Turns a MutableState<Section> into a (Section) -> Unit callback: invoking it stores the given
 * section in the state, whatever kind holds.
 */
package se.prinotix.android_player.composables.screens.settings

import androidx.compose.runtime.MutableState
import se.prinotix.android_player.composables.designsystem.components.dialogs.Section

class SectionStateSetter(
    val state: MutableState<Section>,
    val kind: Int
) : (Section) -> Unit {
    override fun invoke(s: Section) {
        when (kind) {
            0 -> state.value = s
            else -> state.value = s
        }
    }
}
