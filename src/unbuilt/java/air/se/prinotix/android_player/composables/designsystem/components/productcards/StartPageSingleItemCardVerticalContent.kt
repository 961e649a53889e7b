/*
 * Builds a vertical start-page card in a ConstraintLayout: a 16:9 image pinned to the parent's
 * top, with a block of title, subtitle and caption text on the theme background below it.
 */
package air.se.urplay.android_player.composables.designsystem.components.productcards

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.components.UrlImage
import air.se.urplay.android_player.composables.designsystem.theme.UrTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
internal fun ConstraintLayoutScope.StartPageSingleItemCardVerticalContent(
    imageUrl: String,
    imageDescription: String,
    title: String,
    subtitle: String,
    caption: String,
) {
    // Both references are created before either child is placed, because the text block's
    // constraint refers to the image reference.
    val (image, textBlock) = createRefs()

    UrlImage(
        modifier = Modifier
            .testTag(stringResource(R.string.test_tag_featured_single_item_image))
            .aspectRatio(1.7777778F)
            .constrainAs(image) {
                top.linkTo(parent.top)
            },
        url = imageUrl,
        contentDescription = imageDescription,
    )

    // Text block is placed directly below the image
    Box(
        modifier = Modifier
            .constrainAs(textBlock) {
                top.linkTo(image.bottom)
            }
            .background(MaterialTheme.colorScheme.background),
    ) {
        // The arguments are positional and title, subtitle and caption are all Strings, so
        // reordering TextBlock's parameters would swap the texts without a compile error.
        TextBlock(title, subtitle, UrTypography.titleLarge, caption)
    }
}
