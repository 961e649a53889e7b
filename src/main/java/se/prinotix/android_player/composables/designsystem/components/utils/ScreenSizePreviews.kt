/*
 * A multipreview annotation that renders a composable on a phone and on a tablet device, both in
 * night mode.
 */
package se.prinotix.android_player.composables.designsystem.components.utils

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Preview(
	name = "Phone",
	device = Devices.PIXEL_7,
	uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
)
@Preview(
	name = "Tablet",
	device = Devices.PIXEL_TABLET,
	uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
)
annotation class ScreenSizePreviews
