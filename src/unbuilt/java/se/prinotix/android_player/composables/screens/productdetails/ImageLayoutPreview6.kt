/*
 * Previews productImage for an item that is unavailable and unlocked but already in my list, with
 * a fixed availability day and month.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun ImageLayoutPreview6()
{

    val  isAvailable = false
    val  isLocked = false
    val  isAlreadyAddedToMyList = true
    // The day and month go in as ready-made strings; nothing here works them out from a date.
    val availableDay = "10"
    val availableMonth = "Aug"

    productImage(
        imageUrl = null,
        isPlaying = false,
        currentPosition = 0f,
        isAvailable = isAvailable,
        isLocked = isLocked,
        isAlreadyAddedToMyList = isAlreadyAddedToMyList,
        availableDay = availableDay,
        availableMonth = availableMonth
    )
}
