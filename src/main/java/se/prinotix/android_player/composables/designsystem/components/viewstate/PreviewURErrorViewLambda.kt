/*
 * Declares a private design-time preview that wraps its content in a Material Surface.
 */
package se.prinotix.android_player.composables.designsystem.components.viewstate

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun Preview_URErrorView() {
	Surface {
		TODO()
	}
}
