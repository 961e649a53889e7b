/*
 * Four Surface-wrapped rows each draw one progressBar with a fixed progress value, using the
 * screen's default padding and start/top alignment. The values cover a partial fill, a barely
 * non-zero fill, an empty bar, and the same partial fill at Size.LARGE. Together they let the
 * smallest visible fill be compared with true zero, and the two sizes be compared at equal
 * progress.
 */
package se.prinotix.android_player.composables.designsystem.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import se.prinotix.android_player.composables.designsystem.theme.ScreenPadding

private val ProgressBarSurface: @Composable () -> Unit = {
    Surface {
        Row(
            modifier = Modifier.padding(ScreenPadding.defaultPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            progressBar(progress = 0.4f)
        }
    }
}

private val ZeroProgressBarSurface: @Composable () -> Unit = {
    Surface {
        Row(
            modifier = Modifier.padding(ScreenPadding.defaultPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A value of 0.001f rather than 0f gives a fill that is technically above zero. This
            // separates how the bar draws a tiny value from the empty case that follows.
            progressBar(progress = 0.001f)
        }
    }
}

private val EmptyProgressBarSurface: @Composable () -> Unit = {
    Surface {
        Row(
            modifier = Modifier.padding(ScreenPadding.defaultPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Exactly zero progress, the lower bound of the fraction used across these rows.
            progressBar(progress = 0f)
        }
    }
}

private val LargeProgressBarSurface: @Composable () -> Unit = {
    Surface {
        Row(
            modifier = Modifier.padding(ScreenPadding.defaultPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Uses the same 0.4 fraction as the first row, so the only difference between the two
            // is the LARGE size.
            progressBar(progress = 0.4f, size = Size.LARGE)
        }
    }
}
