/*
 * Previews StartPageFeaturedListItemCard with a two-line title, a long description from the
 * test_long_text resource, an empty date, badge alignment 0, a gradientWidth of 330 and the RTL
 * large-screen gradient flag switched off.
 */
package air.se.urplay.android_player.composables.designsystem.components.productcards

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import air.se.urplay.android_player.R

@ThemePreviews
@Composable
private fun featuredListItemCardPreview() {
    StartPageFeaturedListItemCard(
        topic = "Nytt avsnitt",
        title = "En titel som är lång och behöver två rader",
        description = stringResource(R.string.test_long_text),
        date = "",
        badgeLabel = "\ue003",
        alignmentForBadge = 0,
        gradientWidth = 330,
        showGradientInsideRtlOnLargeScreens = false,
        onClick = {}
    )
}
