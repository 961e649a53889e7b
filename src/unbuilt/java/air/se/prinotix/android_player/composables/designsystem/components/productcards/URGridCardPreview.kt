/*
 * Previews a grid card inside the default theme, with a sample title, an empty image URL and test
 * tag, and a click handler that does nothing. This lets the layout be checked without a real image
 * source or test setup.
 */
package air.se.urplay.android_player.composables.designsystem.components.productcards

import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun Preview_URGridCard() {
    UrTheme.defaultTheme {
        URGridCard(
            imageUrl = "",
            text = "Exempeltitel",
            testTag = "",
            onClick = {}
        )
    }
}
