/*
 * Renders FilterSection with the shared preview state and a ScreenConfiguration built from the
 * Compact width class. It serves as the content of filterSectionCompactSurface.
 */
package se.prinotix.android_player.composables.screens.agegroup

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import se.prinotix.android_player.composables.screens.agegroup.bottomsheet.previewState

internal val filterSectionCompactContent = @Composable {
            FilterSection(previewState,
            ScreenConfiguration.forWindowWidth(WindowWidthSizeClass.Compact))
        }
