/*
 * Reads the theme mode once at construction and wraps composable content in the matching theme.
 */
package se.ur.android_player.application

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

import se.ur.android_player.data.datasource.ProfileSettingsDataSource
import se.prinotix.android_player.composables.designsystem.theme.UrTheme

class ThemeProvider(source: ProfileSettingsDataSource) {
    val themeMode: Int = source.getThemeMode()

    @Composable
    fun ProvideTheme(content: @Composable () -> Unit) {
        // Kept across recomposition and recreation. Mode 1 picks the child-world theme, and any
        // other value picks the default theme.
        val mode = rememberSaveable {
            themeMode
        }
        if (mode == 1) {
            UrTheme.childWorld(content)
        } else {
            UrTheme.defaultTheme(content)
        }
    }
}
