/*
 * Shows SettingsView over every profile of the default configuration, listed in the order the map
 * yields its values.
 */
package air.se.urplay.android_player.composables.screens

import androidx.compose.runtime.Composable
import se.ur.android_player.domain.configuration.DefaultProfileConfiguration

@Composable
internal fun ProfileListContent() {
    val profiles = DefaultProfileConfiguration.profiles.values.toList()
    SettingsView(profiles, 0)
}
