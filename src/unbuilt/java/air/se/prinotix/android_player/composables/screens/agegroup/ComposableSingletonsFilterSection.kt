/*
 * Preview content for the filter section at expanded and compact widths, each built from
 * ScreenConfiguration.from. Each surface lambda wraps the matching section lambda in a Material
 * Surface so the section is drawn on a themed background.
 */
package air.se.urplay.android_player.composables.screens.agegroup

import air.se.urplay.android_player.composables.screens.agegroup.bottomsheet.previewState
import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable

/**
 * The section lambda is read only when this lambda runs, so declaring it later in the file does
 * not matter.
 */
val lambdaFilterSurfacePreviewExpanded: @Composable () -> Unit = {
    Surface(content = lambdaFilterSectionPreviewExpanded)
}

val lambdaFilterSurfacePreviewCompact: @Composable () -> Unit = {
    Surface(content = lambdaFilterSectionPreviewCompact)
}

val lambdaFilterSectionPreviewExpanded: @Composable () -> Unit = {
    FilterSection(previewState, ScreenConfiguration.from(WindowWidthSizeClass.Expanded))
}

val lambdaFilterSectionPreviewCompact: @Composable () -> Unit = {
    FilterSection(previewState, ScreenConfiguration.from(WindowWidthSizeClass.Compact))
}
