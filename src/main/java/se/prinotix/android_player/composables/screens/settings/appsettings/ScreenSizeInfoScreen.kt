/*
 * Displays the window's current width and height size classes as two centred rows, each with an
 * expand icon. ScreenSizeInfoScreen turns each size class into a label. It passes that label and a
 * rotation angle to SizeInfoRow, which draws the rotated icon beside the text.
 */
package se.prinotix.android_player.composables.screens.settings.appsettings

import air.se.urplay.android_player.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.rowSpacing
import se.prinotix.android_player.composables.designsystem.theme.textPadding

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun ScreenSizeInfoScreen(
    wsc: WindowSizeClass,
) {
    Surface {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column {
                // WindowWidthSizeClass and WindowHeightSizeClass are compared by value rather than
                // as enums, so the when needs an else. That branch shows Unknown for any class
                // other than the three listed.
                val windowSizeText = when (wsc.widthSizeClass) {
                    WindowWidthSizeClass.Compact -> "Compact"
                    WindowWidthSizeClass.Medium -> "Medium"
                    WindowWidthSizeClass.Expanded -> "Expanded"
                    else -> "Unknown"

                }
                // The width row rotates the icon 45 degrees clockwise and the height row rotates
                // it -45 degrees. This makes the same drawable point along a different diagonal
                // for each axis.
                SizeInfoRow(windowSizeText, 45f)
                val windowHeightText = when (wsc.heightSizeClass) {
                    WindowHeightSizeClass.Compact -> "Compact"
                    WindowHeightSizeClass.Medium -> "Medium"
                    WindowHeightSizeClass.Expanded -> "Expanded"
                    else -> "Unknown"

                }
                SizeInfoRow(windowHeightText, -45f)
            }
        }
    }
}

/**
 * Builds one row from a rotated icon and a centred label, separated from the row above by
 * rowSpacing.
 */
@Composable
fun SizeInfoRow(text: String, iconDegrees: Float) {
    Row(modifier = Modifier.padding(top = rowSpacing), verticalAlignment =  Alignment.CenterVertically) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // label beside it. The tint follows the colour scheme's onBackground.
        Icon(
            painter = painterResource(R.drawable.ic_expand_24),
            contentDescription = null,
            modifier = Modifier.rotate(iconDegrees),
            tint = MaterialTheme.colorScheme.onBackground,
        )
        Text(
            text,
            modifier = Modifier.padding(horizontal = textPadding),
            style = UrTheme.currentTypography.bodyMedium,
            textAlign = TextAlign.Center
        )
    }
}
