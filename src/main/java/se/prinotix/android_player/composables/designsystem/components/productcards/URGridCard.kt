/*
 * Renders a grid tile: a rounded card holding a 16:9 image above a caption, with the card and the
 * caption both calling the same click handler. For accessibility the whole column is merged into
 * one node described only by the label, so a screen reader reads the tile once.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import se.ur.android_player.utils.extensions.clickableNoRipple
import se.prinotix.android_player.composables.designsystem.components.URAsyncUrlImage
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.verticalSpacing

@Composable
fun URGridCard(
    imageUrl: String?,
    imageLabel: String?,
    testTag: String,
    onClick: () -> Unit
) {
    // clearAndSetSemantics drops the children's own semantics and keeps just the label; a null
    // label gives an empty description.
    Column(
        modifier = Modifier.semantics(mergeDescendants = true) {}
            .clearAndSetSemantics { contentDescription = imageLabel ?: "" },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tag is prefixed, so a card built with testTag "abc" is found in tests as "Grid item
        // abc".
        Card(
            shape = RoundedCornerShape(8),
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("Grid item $testTag")
        ) {
            // The description is null because the column already carries the label.
            URAsyncUrlImage(
                url = imageUrl,
                modifier = Modifier
                    .aspectRatio(ratio = 16f / 9f),
                contentDescription = null,
            )
        }
        // minLines and maxLines both set to 2 give every caption the same height, so tiles in a
        // row line up, and longer text ends in an ellipsis; the caption also passes taps to
        // onClick through clickableNoRipple.
        Text(
            text = imageLabel ?: "",
            style = UrTheme.currentTypography.captionMedium,
            modifier = Modifier
                .padding(vertical = verticalSpacing).clickableNoRipple(onClick),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2
        )
    }
}
