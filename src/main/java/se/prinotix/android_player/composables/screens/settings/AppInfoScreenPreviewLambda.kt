/*
 * Renders AppInfoScreen with a fixed version string for the Compose preview.
 */
package se.prinotix.android_player.composables.screens.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun AppInfoScreenPreview() = AppInfoScreen(appVersion = "123")
