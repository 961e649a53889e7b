/*
 * Shows the playing label in the small label style as a quick search card's content. It is an
 * AnimatedVisibilityScope extension, so it can only be called inside an AnimatedVisibility content
 * block.
 */
package se.ur.android_player.presentation.productlist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import se.prinotix.android_player.composables.designsystem.components.productcards.PlayingLabel
import se.prinotix.android_player.composables.designsystem.theme.UrTheme

@Composable
internal fun AnimatedVisibilityScope.QuickSearchCardContent() {
    PlayingLabel(textStyle = UrTheme.currentTypography.smallLabel)
}
