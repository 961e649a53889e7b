/*
 * Maps a window width size class to one fixed set of layout values: card width, card vertical
 * padding, grid column count, placeholder count, screen edge padding, filter section padding,
 * whether the filter section fits on one row, and modal height. Callers pass the size class to
 * ScreenConfiguration.create and read the fields from the returned immutable data class, and no
 * state is kept between calls. Compact and Medium share the 330.dp card width and 28.dp padding
 * constants, while every other size class gets a wider layout.
 */
package air.se.urplay.android_player.composables.screens.agegroup

import air.se.urplay.android_player.composables.designsystem.theme.ScreenPadding
import air.se.urplay.android_player.composables.designsystem.theme.filterSectionVerticalPadding

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Card width shared by compact and medium widths
private val commonFmgCardMinWidth = 330.dp

// Default vertical padding between cards
private val fmgCardsVerticalPadding = 28.dp

// Column count for compact widths
val portraitListCardColumnCount = 2

// Placeholder count for compact widths
private const val defaultCardCarouselPlaceholderCount = 4

/**
 * Every field is a val set once in the constructor, so two configurations built from the same size
 * class are equal under data class equality.
 */
data class ScreenConfiguration(
        val fmgCardWidth: Dp,
        val fmgVerticalPadding: Dp,
        val columnCount: Int,
        val gridCardPlaceholderCount: Int,
        val screenPadding: Dp,
        val filterSectionVerticalPadding: Dp,
        val oneRowFilterSection: Boolean,
        val modalContentHeight: Dp,
) {
    companion object {
        /**
         * Picks a preset by matching the size class, with no arithmetic. The placeholder count is
         * twice the column count for Compact (2 and 4) and Medium (3 and 6), and three times it in
         * the else branch (4 and 12). That branch takes Expanded and any other value, giving
         * 450.dp cards, 48.dp card padding, 36.dp filter padding, a one-row filter section and a
         * 700.dp modal.
         */
        fun create(
                widthSizeClass: WindowWidthSizeClass,
        ): ScreenConfiguration =
                when (widthSizeClass) {

                    // The column count comes from portraitListCardColumnCount, which is public
                    // unlike the other file-level values, so code outside this file can also read
                    // it.
                    WindowWidthSizeClass.Compact ->
                            ScreenConfiguration(
                                    fmgCardWidth = commonFmgCardMinWidth,
                                    fmgVerticalPadding = fmgCardsVerticalPadding,
                                    columnCount = portraitListCardColumnCount,
                                    gridCardPlaceholderCount = defaultCardCarouselPlaceholderCount,
                                    screenPadding = ScreenPadding.Edge,
                                    filterSectionVerticalPadding = filterSectionVerticalPadding,
                                    oneRowFilterSection = false,
                                    modalContentHeight = 400.dp,
                            )
                    // Keeps Compact's card width, card padding, filter padding and 400.dp modal
                    // height, but switches to the larger EdgeLarge padding and a 3-column grid
                    // with 6 placeholders.
                    WindowWidthSizeClass.Medium -> {
                        ScreenConfiguration(
                                fmgCardWidth = commonFmgCardMinWidth,
                                fmgVerticalPadding = fmgCardsVerticalPadding,
                                columnCount = 3,
                                gridCardPlaceholderCount = 6,
                                screenPadding = ScreenPadding.EdgeLarge,
                                filterSectionVerticalPadding = filterSectionVerticalPadding,
                                oneRowFilterSection = false,
                                modalContentHeight = 400.dp,
                        )
                    }
                    else ->
                            ScreenConfiguration(
                                    fmgCardWidth = 450.dp,
                                    fmgVerticalPadding = 48.dp,
                                    columnCount = 4,
                                    gridCardPlaceholderCount = 12,
                                    screenPadding = ScreenPadding.EdgeLarge,
                                    filterSectionVerticalPadding = 36.dp,
                                    oneRowFilterSection = true,
                                    modalContentHeight = 700.dp,
                            )
                }
    }
}
