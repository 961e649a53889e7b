/*
 * Draws a trailer play button whose label joins the localized play and trailer strings with a
 * middle dot, the first part in the medium style and the second in the light style. It renders
 * only when showTrailerButton is true, uses secondary container colors, and passes the built label
 * to onTrailerClick on click.
 */
package se.prinotix.android_player.composables.screens.productdetails

import air.se.urplay.android_player.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import se.prinotix.android_player.composables.designsystem.theme.UrTypes
import se.prinotix.android_player.composables.designsystem.theme.defaultSpacing

class ProductInfoTrailerButton(
    private val showTrailerButton: Boolean,
    private val showLoader: Boolean,
    private val onTrailerClick: (AnnotatedString) -> Unit,
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        if (showTrailerButton) {
            // Both strings are looked up only when the button is shown.
            val playLabel = stringResource(R.string.product_details_play)
            val trailerLabel = stringResource(R.string.product_details_trailer)
            // Rebuilt on every recomposition; for strings A and B the text reads "A · B", with the
            // dot and its spaces kept in the medium style.
            val label =
                buildAnnotatedString {
                    withStyle(UrTypes.bodyMediumSpanStyle) {
                        append(playLabel)
                        append(" · ")
                    }
                    withStyle(UrTypes.bodyLightSpanStyle) {
                        append(trailerLabel)
                    }
                }
            // The icon is a fixed font glyph here, while the play button takes its icon as a
            // parameter.
            PlayButton(
                playButtonFontIcon = "\uE015",
                text = label,
                showLoader = showLoader,
                modifier =
                    modifier
                        .padding(bottom = defaultSpacing)
                        .testTag("Trailer Button"),
                colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.secondaryContainer, MaterialTheme.colorScheme.onSecondaryContainer),
                onClick = { onTrailerClick(label) },
            )
        }
    }
}
