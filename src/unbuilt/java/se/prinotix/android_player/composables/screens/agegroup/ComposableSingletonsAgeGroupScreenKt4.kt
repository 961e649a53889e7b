/*
 * Renders AgeGroupScreen at compact width with null as its first argument, to show the screen in
 * that case.
 */
package se.prinotix.android_player.composables.screens.agegroup

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import se.prinotix.android_player.composables.screens.agegroup.bottomsheet.previewState

// Preview without an age group collection
internal val ageGroupScreenEmptyPreview = @Composable {
        // The state, paging items and width class are the same as in the compact preview, so only
        // the null collection differs.
        AgeGroupScreen(null,
        previewState,
        previewPagingItems(),
        WindowWidthSizeClass.Compact)
    }
