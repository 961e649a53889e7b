/*
 * Renders a left-aligned, top-down header inside a Surface from three optional texts: a series
 * title, a product title and a meta row. Each part is drawn only when its text is non-null, so any
 * mix of the three can appear, including none. The two title helpers wrap their text in a Row with
 * theme spacing, typography and a test tag.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import se.prinotix.android_player.composables.designsystem.components.ProductMetaRow
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.bottomSpacing
import se.prinotix.android_player.composables.designsystem.theme.seriesTopSpacing
import se.prinotix.android_player.composables.designsystem.theme.topSpacing

@Composable
fun InfoHeaderView(seriesTitle: String?, productTitle: String?, metaText: String?, metaDetail: String) {
    Surface() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            seriesTitle?.let {
                SeriesTitle(seriesTitle)
            }
            productTitle?.let {
                ProductTitle(productTitle)
            }
            // metaDetail is never null, yet it appears only as the subtitle of this row, so it
            // stays hidden whenever metaText is null.
            metaText?.let {
                ProductMetaRow(title = it, subtitle = metaDetail)
            }
        }
    }
}

@Composable
fun ProductTitle(text: String) {
    Row(
            Modifier
                    .padding(top = topSpacing, bottom = bottomSpacing)
                    .testTag("Product title"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
        Text(text = text, style = UrTheme.currentTypography.title)
    }
}


@Composable
fun SeriesTitle(text: String) {
    Row(
            Modifier
                    .padding(top = seriesTopSpacing)
                    .testTag("Series title"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
        Text(text = text, style = UrTheme.currentTypography.subtitle)
    }
}
