package se.prinotix.android_player.composables.designsystem.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Space above a product page's product title. */
val topSpacing: Dp = 8.dp

/** Space below a product page's product title. */
val bottomSpacing: Dp = 8.dp

/** Space above a product page's series title. */
val seriesTopSpacing: Dp = 16.dp
