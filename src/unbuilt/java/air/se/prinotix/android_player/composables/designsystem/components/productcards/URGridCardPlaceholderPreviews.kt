/*
 * Draws a loading placeholder for a grid card and previews it. The extension function stacks a
 * rounded 16:9 image area over a 14 dp title bar. Each is a SteelBlue box holding a full-size
 * child painted with shimmerBrush(), so the shimmer is layered over the flat colour. Because its
 * receiver is AnimatedVisibilityScope, it can only be called from AnimatedVisibility content.
 */
package air.se.urplay.android_player.composables.designsystem.components.productcards

import air.se.urplay.android_player.composables.designsystem.theme.SteelBlue
import air.se.urplay.android_player.composables.designsystem.theme.bottomSpacing
import air.se.urplay.android_player.composables.designsystem.theme.topSpacing
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Content shown inside the placeholder's AnimatedVisibility: an image box and a title bar, both shimmering.
@Composable
internal fun AnimatedVisibilityScope.animatedPlaceholderPreview() {
    Column {
        // The height follows from the width through aspectRatio: a card 320 dp wide gets an image
        // area 180 dp tall.
        Box(
            modifier = Modifier
                .background(
                    color = SteelBlue,
                    shape = RoundedCornerShape(8.dp),
                )
                .aspectRatio(16f / 9f)
        ) {
            // The shape repeats the parent's 8 dp corners because background paints only within
            // its shape and does not clip children, so the shimmer's corners must be rounded
            // separately to match.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = shimmerBrush(),
                        shape = RoundedCornerShape(8.dp)
                    )
            )
        }
        // Padding comes before height, so the spacing surrounds a 14 dp bar and the SteelBlue fill
        // covers only the bar, not the gaps.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topSpacing, bottom = bottomSpacing)
                .height(14.dp)
                .background(
                    color = SteelBlue,
                )
        ) {
            // This child has no shape, so its shimmer stays square-cornered like the bar beneath
            // it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = shimmerBrush(),
                    )
            )
        }
    }
}

@ThemePreviews
@Composable
private fun placeholderPreview() {
    URGridCardPlaceholder()
}

@I18nPreviews
@Composable
private fun placeholderSurfacePreview() {
    // This is the same placeholder, drawn over the Surface's default container colour.
    Surface {
        URGridCardPlaceholder()
    }
}
