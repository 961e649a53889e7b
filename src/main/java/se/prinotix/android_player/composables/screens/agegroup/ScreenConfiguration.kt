/*
 * Holds the layout measurements for the age-group screen and builds one of three fixed presets
 * from the window width size class. Callers pass the result down to the grid content, which reads
 * its column count, paddings and filter-section settings.
 */
package se.prinotix.android_player.composables.screens.agegroup

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import se.prinotix.android_player.composables.designsystem.theme.defaultSpacing
import se.prinotix.android_player.composables.designsystem.theme.ScreenPadding

/**
 * columnCount drives both the span of full-row grid items and the number of placeholder cells
 * shown while loading.
 */
data class ScreenConfiguration(
    val fmgCardWidth: Dp,
    val fmgVerticalPadding: Dp,
    val columnCount: Int,
    val screenPadding: Dp,
    val filterSectionVerticalPadding: Dp,
    val oneRowFilterSection: Boolean,
    val modalContentHeight: Dp,
) {
    companion object {
        /**
         * Compact and Medium differ only in columnCount (2 against 3) and screenPadding; every
         * other width class, Expanded included, gets 4 columns, 450.dp cards, larger paddings, a
         * one-row filter section and a 700.dp modal height.
         */
        fun forWindowWidth(windowWidth: WindowWidthSizeClass) = when (windowWidth) {
            WindowWidthSizeClass.Compact -> ScreenConfiguration(
                fmgCardWidth = 330.dp,
                fmgVerticalPadding = 28.dp,
                columnCount = 2,
                screenPadding = ScreenPadding.defaultPadding,
                filterSectionVerticalPadding = defaultSpacing,
                oneRowFilterSection = false,
                modalContentHeight = 400.dp,
            )

            WindowWidthSizeClass.Medium -> ScreenConfiguration(
                fmgCardWidth = 330.dp,
                fmgVerticalPadding = 28.dp,
                columnCount = 3,
                screenPadding = ScreenPadding.screenPadding,
                filterSectionVerticalPadding = defaultSpacing,
                oneRowFilterSection = false,
                modalContentHeight = 400.dp,
            )

            else -> ScreenConfiguration(
                fmgCardWidth = 450.dp,
                fmgVerticalPadding = 48.dp,
                columnCount = 4,
                screenPadding = ScreenPadding.screenPadding,
                filterSectionVerticalPadding = 36.dp,
                oneRowFilterSection = true,
                modalContentHeight = 700.dp,
            )
        }
    }
}
