/*
 * A static composition local that passes UrTypography down the UI tree, and reading it without a
 * provider throws an error.
 */
package se.prinotix.android_player.composables.designsystem.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalUrTypography = staticCompositionLocalOf<UrTypography> {
    error("No UrTypography provided")
}
