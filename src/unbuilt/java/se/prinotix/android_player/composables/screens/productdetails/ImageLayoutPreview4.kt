/*
 * Previews productImage for an item that is unavailable, locked and not in my list, with no image
 * and no playback position.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import air.se.urplay.android_player.R

@Preview(showBackground = true)
@Composable
fun ImageLayoutPreview4()
{

    val  isAvailable = false
    val  isLocked = true
    val  isAlreadyAddedToMyList = false

    // stringResource looks up the expired text and the read-more text in the app's resources
    // during composition, so the preview uses the real resource strings and not literals.
    productImage(
        imageUrl = null,
        isPlaying = false,
        currentPosition = 0f,
        isAvailable = isAvailable,
        isLocked = isLocked,
        isAlreadyAddedToMyList = isAlreadyAddedToMyList,
        expiredInfo = stringResource(R.string.product_details_availability_info_expired),
        expiredInfoReadMore = stringResource(R.string.product_details_read_more_here)
    )
}
