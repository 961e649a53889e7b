/*
 * A preview lambda that renders AgeGroupScreen at expanded window width. It uses a sample featured
 * collection, the shared preview state and sample paging items.
 */
package se.prinotix.android_player.composables.screens.agegroup

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.prinotix.android_player.composables.screens.agegroup.bottomsheet.previewState

internal val ageGroupScreenExpandedPreview = @Composable {
        // It differs from ageGroupScreenCompactPreview only in the width class passed last.
        AgeGroupScreen(StartPageItem.FeaturedCollection(1L, "Title", previewItems(), true),
        previewState,
        previewPagingItems(),
        WindowWidthSizeClass.Expanded)
    }
