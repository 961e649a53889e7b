/*
 * Holds a play button's settings and, when invoked during composition, draws a PlayButton only if
 * showPlayButton is true. A click hands the same label it displays back through onPlayClick.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import se.prinotix.android_player.composables.designsystem.theme.defaultSpacing

class ProductInfoPlayButton(
    private val showPlayButton: Boolean,
    private val icon: String,
    private val label: AnnotatedString,
    private val showLoader: Boolean,
    private val onPlayClick: (AnnotatedString) -> Unit,
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        // When false nothing is emitted, so the caller's modifier and bottom spacing take up no
        // room.
        if (showPlayButton) {
            // The test tag lets UI tests find this button by the name "Play Button".
            PlayButton(
                playButtonFontIcon = icon,
                text = label,
                showLoader = showLoader,
                modifier =
                    modifier
                        .padding(bottom = defaultSpacing)
                        .testTag("Play Button"),
                onClick = { onPlayClick(label) },
            )
        }
    }
}
