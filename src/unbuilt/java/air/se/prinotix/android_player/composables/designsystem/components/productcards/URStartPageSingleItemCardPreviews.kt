/*
 * Previews the three StartPageSingleItemCard layouts: vertical, image on the left and image on the
 * right. All three get identical arguments, so any difference between the previews comes from the
 * layout alone.
 */
package air.se.urplay.android_player.composables.designsystem.components.productcards

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import air.se.urplay.android_player.R

@ThemePreviews
@Composable
private fun singleItemCardPreview1() {
    // The description comes from the test_long_text resource, while date and banner are passed as
    // empty strings.
    StartPageSingleItemCardVertical(
        topic = "Topic",
        title = "Test title",
        description = stringResource(R.string.test_long_text),
        date = "",
        banner = "",
        onClick = {},
    )
}

@ThemePreviews
@Composable
private fun singleItemCardPreview2() {
    // The arguments match the vertical preview so the two layouts can be compared.
    StartPageSingleItemCardHorizontalImageLeft(
        topic = "Topic",
        title = "Test title",
        description = stringResource(R.string.test_long_text),
        date = "",
        banner = "",
        onClick = {},
    )
}

@ThemePreviews
@Composable
private fun singleItemCardPreview3() {
    // The arguments are the same again, so this preview mirrors the image-left layout.
    StartPageSingleItemCardHorizontalImageRight(
        topic = "Topic",
        title = "Test title",
        description = stringResource(R.string.test_long_text),
        date = "",
        banner = "",
        onClick = {},
    )
}
