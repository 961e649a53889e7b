/*
 * Previews URGridCard with no image and a long title. The Surface variant calls gridCardPreview
 * inside a Surface, so the card is drawn over a surface background.
 */
package air.se.urplay.android_player.composables.designsystem.components.productcards

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@ThemePreviews
@Composable
private fun gridCardPreview() {
    URGridCard(
        image = null,
        title = "Hello world, you are wonderful",
        topic = "12345",
        onClick = {},
    )
}

@I18nPreviews
@Composable
private fun gridCardSurfacePreview() {
    Surface {
        gridCardPreview()
    }
}
