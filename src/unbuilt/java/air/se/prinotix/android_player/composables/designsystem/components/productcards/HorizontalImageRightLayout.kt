/*
 * Lays out a card inside a ConstraintLayout scope, with an image on the right and a title block
 * filling the space to its left. Each composition resets the scope and creates two references. It
 * places the image with ImageRightSideConstraints, then places the text box with
 * ImageRightTextConstraints tied to the image's reference.
 */
package air.se.urplay.android_player.composables.designsystem.components.productcards

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.components.UrlImage
import air.se.urplay.android_player.composables.designsystem.theme.UrTypography
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlin.Unit
import kotlin.jvm.functions.Function2

class HorizontalImageRightLayout(
    val constraintScope: ConstraintLayoutScope,
    val onClick: () -> Unit,
    val imageUrl: String,
    val contentDescription: String,
    val flags: Int,
    val title: String,
    val subtitle: String,
    val tag: String,
) : Function2<Composer, Int, Unit> {

    /**
     * The mask keeps bits 0, 1 and 3 of p1. For p1 = 6 that gives 2, and xor 2 gives 0, so the
     * content is skipped when the composer allows it.
     */
    @Composable
    override operator fun invoke(p0: Composer, p1: Int) {
        // Nothing changed since the last composition: skip the content
        if (p1 and 0xb xor 2 == 0 && p0.skipping) {
            p0.skipToGroupEnd()
        } else {
            // Resetting first makes the following createRef calls return the same two references
            // on every recomposition instead of adding new ones.
            constraintScope.reset()
            val image = constraintScope.createRef()
            val text = constraintScope.createRef()

            with(constraintScope) {
                // Width is 60% of the parent and height follows 16:9, so a 400 px parent gives a
                // 240 by 135 px image.
                UrlImage(
                    modifier = Modifier
                        .fillMaxWidth(0.6f)
                        .aspectRatio(16 / 9f)
                        .testTag(stringResource(R.string.test_tag_featured_single_item_image))
                        .constrainAs(
                            image,
                            ImageRightSideConstraints,
                        ),
                    imageUrl = imageUrl,
                    contentDescription = contentDescription,
                )

                // Keyed on the image reference, so the constraint block is rebuilt only when that
                // reference changes.
                val textConstraints = remember(image) { ImageRightTextConstraints(reference = image) }

                Box(
                    modifier = Modifier.constrainAs(
                        ref = text,
                        constrainBlock = textConstraints,
                    ),
                    contentAlignment = Alignment.Center,
                ) {
                    TextBlock(
                        title = title,
                        subTitle = subtitle,
                        textStyle = UrTypography.headlineSmall,
                        tag = tag,
                    )
                }
            }
        }
    }
}
