/*
 * Renders the placeholder inside the default theme for the tooling preview, where it appears only
 * after its own 400 ms fade-in delay.
 */
package air.se.urplay.android_player.composables.designsystem.components.productcards

import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun Preview_URGridCardSkeleton() {
    UrTheme.defaultTheme {
        URGridCardPlaceholder()
    }
}
