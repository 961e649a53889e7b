/*
 * Calls iconFilterButton at the Small size with a no-op handler and no wrapping Surface.
 */
package se.prinotix.android_player.composables.designsystem.components

import androidx.compose.runtime.Composable

@Composable
private fun IconFilterButtonPreview() {
    iconFilterButton(size = IconButtonSize.Small(), onClick = {})
}
