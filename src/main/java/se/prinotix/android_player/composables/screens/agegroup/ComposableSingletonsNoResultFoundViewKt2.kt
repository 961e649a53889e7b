/*
 * Wraps noResultFoundViewContent in a Material 3 Surface, so it gets the theme's surface
 * background.
 */
package se.prinotix.android_player.composables.screens.agegroup

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal val noResultFoundViewSurface = @Composable {
        Surface(content = noResultFoundViewContent)
    }
