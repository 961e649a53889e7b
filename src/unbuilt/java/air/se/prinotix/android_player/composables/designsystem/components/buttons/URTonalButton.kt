/*
 * Draws a Material 3 filled tonal button at the theme's button height, with an optional small icon
 * before its text label. The button sits inside a Row that carries a test tag equal to the label.
 * Callers pass the text, a click handler and, if they want one, a drawable resource id.
 */
package air.se.prinotix.android_player.composables.designsystem.components.buttons

import air.se.prinotix.android_player.composables.designsystem.theme.UrTypography
import air.se.prinotix.android_player.composables.designsystem.theme.buttonHeight
import air.se.prinotix.android_player.composables.designsystem.theme.buttonHorizontalPadding
import air.se.prinotix.android_player.composables.designsystem.theme.iconSpacing

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

import androidx.compose.ui.unit.dp

/**
 * onClick has no default and comes after the defaulted icon, so callers pass it by name or as a
 * trailing lambda.
 */
@Composable
fun URTonalButton(
    text: String,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit,
) {
    // The test tag is the label text itself, so two buttons with the same text get the same tag.
    Row(
        modifier = Modifier
            .testTag(text)
    )
    {
        // The padding sets start and end from the theme, 0 dp at the top and 1 dp at the bottom.
        FilledTonalButton(
            onClick = onClick,
            modifier = Modifier.height(buttonHeight),
            contentPadding = PaddingValues(buttonHorizontalPadding, 0.dp, buttonHorizontalPadding, 1.dp),
            content = {
                icon?.let {
                    // Drawn only when icon is not null. It has no content description, so
                    // accessibility reads only the label.
                    Icon(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = iconSpacing)
                            .size(14.dp)
                    )
                }
                Text(text = text, style = UrTypography.bodyMedium)
            }
        )
    }
}
