/*
 * Draws a half-transparent primary-blue overlay that fills its parent and centres the "playing"
 * string on it in white, using the text style the caller passes.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards

import air.se.urplay.android_player.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import se.prinotix.android_player.composables.designsystem.theme.colorPrimaryBlue

@Composable
fun PlayingLabel(
    textStyle: TextStyle
) {
    // fillMaxSize lets the parent decide the overlay's size, and the 0.5 alpha lets whatever lies
    // beneath show through.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(colorPrimaryBlue.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.playing),
            color = Color.White,
            style = textStyle
        )
    }
}
