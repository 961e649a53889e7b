/*
 * Renders radioButtonWithText in a Surface for four settings. These are selected with enabled left
 * at its default, selected and disabled, unselected at the default, and unselected and disabled.
 */
package se.prinotix.android_player.composables.designsystem.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

private val RadioButtonSurface: @Composable () -> Unit = {
    Surface {
        radioButtonWithText(text = "Radio button", selected = true)
    }
}

private val SelectedRadioButtonSurface: @Composable () -> Unit = {
    Surface {
        // Unlike the lambda above, this one also passes enabled = false, so what it shows is the
        // disabled selected state.
        radioButtonWithText(text = "Radio button", selected = true, enabled = false)
    }
}

private val UnselectedRadioButtonSurface: @Composable () -> Unit = {
    Surface {
        radioButtonWithText(text = "Radio button", selected = false)
    }
}

private val DisabledRadioButtonSurface: @Composable () -> Unit = {
    Surface {
        radioButtonWithText(text = "Radio button", selected = false, enabled = false)
    }
}
