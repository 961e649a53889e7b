/*
 * Renders toggleSwitch in a Surface for four pairings of checked with enabled, where enabled is
 * either passed as false or left at its default. The pairings are unchecked, unchecked and
 * disabled, checked, and checked and disabled.
 */
package se.prinotix.android_player.composables.designsystem.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

private val SwitchSurface: @Composable () -> Unit = {
    Surface {
        toggleSwitch(checked = false)
    }
}

private val CheckedSwitchSurface: @Composable () -> Unit = {
    Surface {
        toggleSwitch(checked = false, enabled = false)
    }
}

private val UncheckedSwitchSurface: @Composable () -> Unit = {
    Surface {
        toggleSwitch(checked = true)
    }
}

private val DisabledSwitchSurface: @Composable () -> Unit = {
    Surface {
        toggleSwitch(checked = true, enabled = false)
    }
}
