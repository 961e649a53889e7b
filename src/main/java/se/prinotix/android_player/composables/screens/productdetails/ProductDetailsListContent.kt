/*
 * Lays out the product details page as rows of either a lazy grid or a lazy column, built from the
 * same list of sections. Both builders add rows in a fixed order: the header, a divider, the
 * footer, then each section's optional heading followed by one card per item. The grid form shows
 * vertical cards and makes every row that is not a card span the full line. The column form shows
 * horizontal cards with screen padding and the window width class. Every card subscribes to its
 * item's saved-item flow and gets its watched share from progressOf.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.SavedItem
import se.ur.android_player.domain.model.getDurationOrZero
import se.prinotix.android_player.composables.designsystem.components.productcards.URHorizontalProductCardForProduct
import se.prinotix.android_player.composables.designsystem.components.productcards.URVerticalProductCard
import se.prinotix.android_player.composables.designsystem.components.utils.progressFraction
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.productpage.ProductDetailsListSection
import se.ur.android_player.domain.model.productpage.SectionType
import se.prinotix.android_player.composables.designsystem.theme.sectionSpacing

/**
 * Rows other than cards take fullLineSpan so they sit on a line of their own, and cards only fill
 * the cells between one heading and the next; the product argument is accepted here but no grid
 * row reads it.
 */
internal fun LazyGridScope.productDetailsListContent(
    sections: List<ProductDetailsListSection>,
    header: @Composable () -> Unit,
    screenConfiguration: ProductDetailsScreenConfiguration,
    footer: @Composable () -> Unit,
    program: Program?,
    product: Product,
    onItemClick: (Product, SectionType) -> Unit,
    fullLineSpan: LazyGridItemSpanScope.() -> GridItemSpan,
) {
    item(span = fullLineSpan) {
        ProductDetailsLazyGridHeader(header = header)
    }

    item(span = fullLineSpan) {
        ProductDetailsLazyGridConfiguration(screenConfiguration = screenConfiguration)
    }

    item(span = fullLineSpan) {
        ProductDetailsLazyGridFooter(footer = footer)
    }

    // The index counts every section, with or without a heading: for sections [no heading,
    // heading], the second heading still gets 56 dp because only index 0 gets sectionSpacing. A
    // null heading adds no row.
    sections.forEachIndexed { index, section ->
        section.heading?.let {
            // The first section heading sits closer to the content above it
            val headerPadding = if (index == 0) {
                sectionSpacing
            } else {
                // Headings after the first get 56 dp above them to separate them from the previous
                // section's cards.
                56.dp
            }
            item(span = fullLineSpan) {
                ProductDetailsLazyGridSectionHeading(headerPadding, it)
            }
        }
        val items = section.items
        // One cell per item, with no key given, so cells are identified by their position in the
        // grid.
        items(items) { item ->
            ProductDetailsLazyGridItem(
                item,
                section,
                program,
                product,
                onItemClick,
            )
        }
    }
}

/**
 * Builds the same row order as the grid version, but the header carries the screen's horizontal
 * padding and the window size class is passed down so the cards can adapt to the width.
 */
internal fun LazyListScope.productDetailsListContent(
    sections: List<ProductDetailsListSection>,
    header: @Composable () -> Unit,
    screenConfiguration: ProductDetailsScreenConfiguration,
    footer: @Composable () -> Unit,
    program: Program?,
    product: Product,
    windowSizeClass: WindowSizeClass,
    onItemClick: (Product, SectionType) -> Unit,
) {
    item {
        ProductDetailsLazyColumnHeader(header = header, screenConfiguration = screenConfiguration)
    }

    item {
        ProductDetailsLazyColumnDivider()
    }

    item {
        ProductDetailsLazyColumnFooter(footer = footer)
    }

    sections.forEachIndexed { index, section ->
        section.heading?.let {
            // The first section heading sits closer to the content above it
            val headerPadding = if (index == 0) {
                sectionSpacing
            } else {
                56.dp
            }
            item {
                ProductDetailsLazyColumnSectionHeading(headerPadding, screenConfiguration, it)
            }
        }
        val items = section.items
        // itemIndex restarts at 0 in each section, so the first card of every section gets
        // isFirstProgram, not only the first card on the page.
        itemsIndexed(items) { itemIndex, item ->
            ProductDetailsLazyColumnItem(
                itemIndex,
                item,
                section,
                program,
                product,
                windowSizeClass,
                onItemClick,
            )
        }
    }
}

/** The product info, as the list's first row. */
@Composable
internal fun ProductDetailsLazyColumnHeader(
    header: @Composable () -> Unit,
    screenConfiguration: ProductDetailsScreenConfiguration,
) {
    // Only the header is inset here; the divider and footer rows keep the full width.
    Box(modifier = Modifier.padding(horizontal = screenConfiguration.screenPadding)) {
        header()
    }
}

@Composable
internal fun ProductDetailsLazyColumnDivider() {
    HorizontalDivider()
}

@Composable
internal fun ProductDetailsLazyColumnFooter(footer: @Composable () -> Unit) {
    footer()
}

@Composable
internal fun ProductDetailsLazyColumnSectionHeading(
    topPadding: Dp,
    screenConfiguration: ProductDetailsScreenConfiguration,
    @StringRes titleRes: Int,
) {
    // Horizontal screen padding lines the heading up with the header, while the bottom
    // sectionSpacing separates it from the section's first card.
    TitleText(
        modifier = Modifier.padding(
            top = topPadding,
            bottom = sectionSpacing,
            start = screenConfiguration.screenPadding,
            end = screenConfiguration.screenPadding
        ),
        id = titleRes
    )
}

/**
 * One product of a section as a horizontal card, with how far the profile has watched it; the
 * program in the player is marked as playing.
 */
@Composable
internal fun ProductDetailsLazyColumnItem(
    itemIndex: Int,
    item: ProductListItem,
    section: ProductDetailsListSection,
    program: Program?,
    product: Product,
    windowSizeClass: WindowSizeClass,
    onItemClick: (Product, SectionType) -> Unit,
) {
    // Starts as null, so the card first draws with progress from position 0 and updates once the
    // flow emits a saved item.
    val savedItem by item.savedItem.collectAsState(initial = null)
    // Half of sectionSpacing above and below each card adds up to one full sectionSpacing between
    // neighbours. A null program marks no card as playing; otherwise a card is marked when its
    // programNumber equals the program's programId.
    URHorizontalProductCardForProduct(
        product = item.product,
        modifier = Modifier.padding(horizontal = sectionSpacing, vertical = sectionSpacing / 2),
        progress = progressOf(item.product, savedItem),
        isCurrentlyPlaying = program != null && item.product.programNumber == program.programId,
        isFirstProgram = itemIndex == 0,
        windowWidthSizeClass = windowSizeClass.widthSizeClass,
        onClick = { onItemClick(item.product, section.sectionType) }
    )
}

/** The product info, as the grid's first row. */
@Composable
internal fun ProductDetailsLazyGridHeader(header: @Composable () -> Unit) {
    header()
}

@Composable
internal fun ProductDetailsLazyGridConfiguration(screenConfiguration: ProductDetailsScreenConfiguration) {
    // The divider gets half the screen padding above and below it.
    HorizontalDivider(modifier = Modifier.padding(vertical = screenConfiguration.screenPadding / 2))
}

@Composable
internal fun ProductDetailsLazyGridFooter(footer: @Composable () -> Unit) {
    footer()
}

@Composable
internal fun ProductDetailsLazyGridSectionHeading(topPadding: Dp, @StringRes titleRes: Int) {
    // Unlike the column heading, this one has no start or end padding and takes its inset from the
    // grid.
    TitleText(modifier = Modifier.padding(top = topPadding, bottom = sectionSpacing), id = titleRes)
}

/** One product of a section as a grid card. */
@Composable
internal fun ProductDetailsLazyGridItem(
    item: ProductListItem,
    section: ProductDetailsListSection,
    program: Program?,
    product: Product,
    onItemClick: (Product, SectionType) -> Unit,
) {
    val savedItem by item.savedItem.collectAsState(initial = null)
    // fixedWidth false lets the card fill its cell, and episode text appears only in sections of
    // type EPISODES.
    URVerticalProductCard(
        product = item.product,
        fixedWidth = false,
        progress = progressOf(item.product, savedItem),
        showProgress = true,
        showEpisodeText = section.sectionType == SectionType.EPISODES,
        onClick = { onItemClick(item.product, section.sectionType) }
    )
}

/** A program's watched share from the profile's saved position; other products have none. */
private fun progressOf(product: Product, savedItem: SavedItem?): Float =
    progressFraction((product as? Program).getDurationOrZero(), savedItem?.currentPositionMs ?: 0L)
