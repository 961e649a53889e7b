/*
 * Previews productImage with no image URL for an item that is playing, available and unlocked, at
 * position 2f, and not yet in my list.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun ImageLayoutPreview2()
{
    productImage(imageUrl = null, isPlaying = true, currentPosition = 2f, isAvailable = true, isLocked = false, isAlreadyAddedToMyList = false)
}
