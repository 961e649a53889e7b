/*
 * Draws a PlayingLabel in the theme's label typography. It is an AnimatedVisibilityScope extension
 * with no @Preview, so it can only be called inside such a scope.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import se.prinotix.android_player.composables.designsystem.components.productcards.PlayingLabel
import se.prinotix.android_player.composables.designsystem.theme.UrTheme

@Composable
fun AnimatedVisibilityScope.ImageLayoutPreview1()
{
    PlayingLabel(UrTheme.currentTypography.label)
}
