/*
 * A preview lambda that renders AgeGroupScreen at compact window width. It uses a sample featured
 * collection, the shared preview state and sample paging items.
 */
package se.prinotix.android_player.composables.screens.agegroup

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.prinotix.android_player.composables.screens.agegroup.bottomsheet.previewState

internal val ageGroupScreenCompactPreview = @Composable {
        // The arguments match the expanded preview except for the last one,
        // WindowWidthSizeClass.Compact.
        AgeGroupScreen(StartPageItem.FeaturedCollection(1L, "Title", previewItems(), true),
        previewState,
        previewPagingItems(),
        WindowWidthSizeClass.Compact)
    }
