package air.se.urplay.android_player.composables.screens.agegroup

import air.se.urplay.android_player.composables.designsystem.components.productcards.URGridCardPlaceholder
import air.se.urplay.android_player.composables.screens.agegroup.bottomsheet.previewState
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import se.ur.android_player.domain.model.startpage.StartPageItem

// Preview content: age group screen in a compact window
val lambdaAgeGroupScreenPreviewZero: @Composable () -> Unit = {
    AgeGroupScreen(
        StartPageItem.FeaturedBox(1L, "Title", previewFeaturedItems(), true),
        previewState,
        previewPagingItems(),
        WindowWidthSizeClass.Compact,
    )
}

// Preview content: age group screen in an expanded window
val lambdaAgeGroupScreenPreviewTwo: @Composable () -> Unit = {
    AgeGroupScreen(
        StartPageItem.FeaturedBox(1L, "Title", previewFeaturedItems(), true),
        previewState,
        previewPagingItems(),
        WindowWidthSizeClass.Expanded,
    )
}

// Grid item shown while content is loading
val lambdaGridPlaceholderItem: @Composable LazyGridItemScope.(Int) -> Unit = {
    URGridCardPlaceholder()
}
