/*
 * Holds the current UrAnimations set; reading it with no provider throws.
 */
package se.prinotix.android_player.composables.designsystem.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalUrAnimations = staticCompositionLocalOf<UrAnimations> {
    error("No UrAnimations provided")
}
