/*
 * Wraps URCheckbox in a Surface with a fixed checked flag, so two lambdas render the checked state
 * and one renders the unchecked state. No click handler is passed.
 */
package se.prinotix.android_player.composables.designsystem.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

private val CheckBoxSurface: @Composable () -> Unit = {
    Surface {
        URCheckbox(checked = true)
    }
}

private val CheckedCheckBoxSurface: @Composable () -> Unit = {
    Surface {
        URCheckbox(checked = true)
    }
}

private val UncheckedCheckBoxSurface: @Composable () -> Unit = {
    Surface {
        URCheckbox(checked = false)
    }
}
