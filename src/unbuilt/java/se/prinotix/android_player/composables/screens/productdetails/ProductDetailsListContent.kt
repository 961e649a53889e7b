package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.productpage.ProductDetailsListSection
import se.prinotix.android_player.composables.designsystem.theme.sectionSpacing

/**
 * Grid variant: header, configuration and footer each fill a whole row via fullLineSpan, and the
 * call order here is the on-screen order.
 */
internal fun LazyGridScope.productDetailsListContent(
    sections: List<ProductDetailsListSection>,
    header: @Composable () -> Unit,
    screenConfiguration: ProductDetailsScreenConfiguration,
    footer: @Composable () -> Unit,
    program: Program,
    product: Product,
    onItemClick: (Product, Int) -> Unit,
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

    // A section with a null titleRes gets no heading row, and its items follow straight after the
    // previous section.
    sections.forEachIndexed { index, section ->
        section.titleRes?.let {
            // The first section heading sits closer to the content above it
            val headerPadding = if (index == 0) {
                sectionSpacing
            } else {
                56.dp
            }
            item(span = fullLineSpan) {
                ProductDetailsLazyGridSectionHeading(headerPadding, it)
            }
        }
        val items = section.items
        // Items take one cell each with no span, so they fill the columns side by side. Only the
        // heading rows stretch across the full width.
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
 * List variant: the header row also carries the screen configuration, and a divider row sits
 * between it and the footer.
 */
internal fun LazyListScope.productDetailsListContent(
    sections: List<ProductDetailsListSection>,
    header: @Composable () -> Unit,
    screenConfiguration: ProductDetailsScreenConfiguration,
    footer: @Composable () -> Unit,
    program: Program,
    product: Product,
    windowSizeClass: WindowSizeClass,
    onItemClick: (Product, Int) -> Unit,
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
        section.titleRes?.let {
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
        // itemIndex restarts at 0 in every section because it is the position within
        // section.items, not within the whole list.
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
