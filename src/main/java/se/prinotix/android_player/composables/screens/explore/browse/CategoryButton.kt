/*
 * Draws one category as a clickable tile: the category image, dimmed, fills the button and the
 * title sits centered on top of it. The caller's modifier decides the tile's size, and a click
 * hands the whole Category back through onClick rather than an index.
 */
package se.prinotix.android_player.composables.screens.explore.browse

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ur.android_player.domain.model.Category
import se.prinotix.android_player.composables.designsystem.components.URAsyncUrlImage
import se.prinotix.android_player.composables.designsystem.theme.UrTheme

@Composable
fun CategoryButton(
    modifier: Modifier = Modifier,
    category: Category,
    onClick: (Category) -> Unit
) {
    // The rectangle shape and zero content padding let the image reach the button's edges, and
    // onSurface sets the title color.
    TextButton(
        onClick = { onClick(category) },
        modifier = modifier,
        shape = RectangleShape,
        colors = ButtonDefaults.textButtonColors(
            contentColor = MaterialTheme.colorScheme.onSurface,
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // Box draws its children in order, so the Text declared after the image is painted over
        // it.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            // An alpha of 0.6 lets the background show through the image, which softens it behind
            // the title.
            URAsyncUrlImage(
                modifier = Modifier
                    .fillMaxSize(),
                url = category.imageUrl,
                contentDescription = null,
                alpha = 0.6f
            )

            // Full width with centered alignment centers each line of the title, and titles longer
            // than two lines are cut off with an ellipsis.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = category.title,
                style = UrTheme.currentTypography.title,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

@Preview
@Composable
private fun CategoryButtonPreview() {
    Surface {
        val category = Category("Test", "", HashMap<String, String>(), false, null, null, false, false)
        CategoryButton(category = category, onClick = {})
    }
}
