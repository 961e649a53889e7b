/*
 * Renders a product details header as a vertical stack of up to three optional lines: a secondary
 * title, a main title and a meta text line. Each line is drawn only when its argument is non-null,
 * so the order is always secondary, main, meta, but any subset may appear. The two title rows
 * carry test tags read from string resources, and the previews wrap the header in the app theme
 * with sample text.
 */
package air.se.urplay.android_player.composables.screens.productdetails

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.components.URProductMetaTextBig
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import air.se.urplay.android_player.composables.designsystem.theme.UrTypography
import air.se.urplay.android_player.composables.designsystem.theme.mainTitleBottomPadding
import air.se.urplay.android_player.composables.designsystem.theme.mainTitleTopPadding
import air.se.urplay.android_player.composables.designsystem.theme.secondaryTitleTopPadding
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun ProductDetailsInfoHeaderView(
    secondaryTitle: String?,
    mainTitle: String?,
    metaText: String?,
    metaTag: String? = null
) {
    Surface {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null argument simply omits its row; with all three arguments null, nothing is
            // drawn inside the Surface.
            secondaryTitle?.let { SecondaryTitleRow(it) }
            mainTitle?.let { MainTitleRow(it) }
            // metaTag is only forwarded together with metaText, so when metaText is null any
            // metaTag passed in is ignored.
            metaText?.let { URProductMetaTextBig(it, metaTag = metaTag) }
        }
    }
}

@Composable
fun MainTitleRow(title: String) {
    // The test tag is resolved from a string resource during composition, so tests that look up
    // the same resource find this row.
    Row(
        modifier = Modifier
            .padding(
                top = mainTitleTopPadding,
                bottom = mainTitleBottomPadding
            )
            .testTag(stringResource(R.string.test_tag_product_title)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(text = title, style = UrTypography.headlineMedium)
    }
}

@Composable
fun SecondaryTitleRow(title: String) {
    // Only top padding is set here; when the main title follows, the gap between them comes from
    // the main title's top padding.
    Row(
        modifier = Modifier
            .padding(top = secondaryTitleTopPadding)
            .testTag(stringResource(R.string.test_tag_series_title)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(text = title, style = UrTypography.titleSmall)
    }
}

@Composable
@Preview
private fun Preview_ProductDetailsInfoHeaderViewRadioIconPreview() {
    UrTheme.defaultTheme {
        Surface {
            // metaTag is not passed, so the header falls back to its default of null.
            ProductDetailsInfoHeaderView(
                "Levande vatten", "Fisken vi Μ2tt efter",
                "Finska viken"
            )
        }
    }
}

@Composable
@Preview
private fun Preview_ProductDetailsInfoHeaderViewSignLanguageIconPreview() {
    UrTheme.defaultTheme {
        Surface {
            ProductDetailsInfoHeaderView(
                "Levande vatten", "Fisken vi Μ2tt efter",
                "Finska viken"
            )
        }
    }
}
