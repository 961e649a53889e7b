/*
 * Draws a Material 3 button whose label is a row of text with an optional icon before or after it.
 * When `enabled` is false, the caller's `colors` are replaced by colors taken from `onBackground`,
 * the shape becomes the outlined shape and a border is added. Every size comes from a caller
 * argument or a theme value.
 */
package se.prinotix.android_player.composables.designsystem.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.borderWidth
import se.prinotix.android_player.composables.designsystem.theme.buttonHeight
import se.prinotix.android_player.composables.designsystem.theme.buttonWidth
import se.prinotix.android_player.composables.designsystem.theme.spacingSmall

@Composable
fun URButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    iconRes: Int? = null,
    iconSize : Float = 24f,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    showLeadingIcon: Boolean = true,
    width : Dp = buttonWidth,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    onClick: () -> Unit = {}
) {

    // The caller's `colors` are used only while enabled. The first two positional arguments of
    // `buttonColors` are the container and content colors, and both are set to `onBackground`
    // here.
    val colorButton = if (enabled) colors else ButtonDefaults.buttonColors(
        MaterialTheme.colorScheme.onBackground,
        MaterialTheme.colorScheme.onBackground
    )
    // Enabled buttons are filled, disabled ones are outlined
    val shape = if(enabled) ButtonDefaults.shape else ButtonDefaults.outlinedShape
    // A null border draws no stroke, so only the disabled, outlined state gets a `borderWidth`
    // outline.
    val borderButton = when(enabled){
        true -> null
        false -> BorderStroke(borderWidth, MaterialTheme.colorScheme.onBackground)
    }

    // `defaultMinSize` sets `width` and `buttonHeight` only as minimums, so long text can make the
    // button grow. It is chained after the caller's `modifier`.
    Button(
        onClick = onClick,
        modifier = modifier
            .defaultMinSize(
                width,
                buttonHeight
            ),
        enabled = enabled,
        shape = shape,
        colors = colorButton,
        border = borderButton,
        contentPadding = contentPadding
    ) {
        // `spacedBy` adds `spacingSmall` only between children, so there is no gap when the text
        // is drawn without an icon.
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null `iconRes` draws no icon. `iconSize` is in dp, so the default of 24f gives a
            // 24.dp icon. A null `contentDescription` leaves the text as the only label for
            // accessibility.
            if(showLeadingIcon && iconRes != null ){
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize.dp)
                )
            }

            Text(
                text = text,
                style = UrTheme.currentTypography.bodyMedium
            )

            // This condition is the opposite of the leading one, so at most one icon is drawn.
            // With `showLeadingIcon = false`, the icon follows the text.
            if (!showLeadingIcon && iconRes != null ){
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize.dp)
                )
            }
        }
    }
}
