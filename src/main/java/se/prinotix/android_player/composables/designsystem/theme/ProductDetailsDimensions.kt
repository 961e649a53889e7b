package se.prinotix.android_player.composables.designsystem.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Space above a product page's product title. */
val topSpacing: Dp = 8.dp

/** Space below a product page's product title. */
val bottomSpacing: Dp = 8.dp

/** Space above a product page's series title. */
val seriesTopSpacing: Dp = 16.dp

/** Space above a product page's action row. */
val actionRowTopPadding: Dp = 16.dp

/** Space between the parts of a product page's info. */
val sectionPadding: Dp = 16.dp

/** Space around a product page's section headings and list items. */
val sectionSpacing: Dp = 16.dp

/** Space on each side of the action row's dividers. */
val dividerSpacing: Dp = 4.dp

/** The play button's least width, and the height of its loader. */
val buttonMinWidth: Dp = 160.dp
val loaderHeight: Dp = 24.dp
