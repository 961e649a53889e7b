/*
 * Renders a borderless Material 3 text button whose label uses the theme's bodyMedium style,
 * tinted with the scheme's onBackground color. When a drawable id is given, an icon is drawn
 * before the label.
 */
package se.prinotix.android_player.composables.designsystem.components.buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.iconTextSpacing
import se.prinotix.android_player.composables.designsystem.theme.textButtonIconSize

/**
 * onClick defaults to a no-op, and iconSize only matters when icon is non-null.
 */
@Composable
fun URTextButton(
    text: String,
    icon: Int? = null,
    iconSize: Dp = textButtonIconSize,
    onClick: () -> Unit = {},
) {
    TextButton(
        onClick = onClick,
        colors = ButtonDefaults.textButtonColors(
            contentColor = MaterialTheme.colorScheme.onBackground
        )
    ) {
        // A null icon draws nothing and the label stands alone. contentDescription is null because
        // the label text already names the action for accessibility.
        icon?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = iconTextSpacing)
                    .size(iconSize)
            )
        }

        Text(
            text = text,
            style = UrTheme.currentTypography.bodyMedium
        )
    }
}
