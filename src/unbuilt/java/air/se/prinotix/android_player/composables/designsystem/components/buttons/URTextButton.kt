/*
 * Wraps a Material text button whose content is an optional decorative icon followed by a small
 * label. Its content colour is the enclosing theme's onBackground, so it follows whichever theme
 * surrounds it; the previews show it under the default and media player themes.
 */
package air.se.urplay.android_player.composables.designsystem.components.buttons

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import air.se.urplay.android_player.composables.designsystem.theme.UrTypography
import air.se.urplay.android_player.composables.designsystem.theme.smallPadding
import androidx.annotation.DrawableRes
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun URTextButton(
    text: String,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit = {},
) {
    // onClick defaults to an empty lambda, so when no handler is passed the button stays enabled
    // and tappable but does nothing.
    TextButton(
        onClick = onClick,
        colors = ButtonDefaults.textButtonColors(
            contentColor = MaterialTheme.colorScheme.onBackground
        )
    ) {
        // The icon is drawn only when a drawable id is given. It has no content description, so
        // only the text label describes the button. Its end padding separates it from the label.
        icon?.let {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = smallPadding)
                    .size(24.dp)
            )
        }

        Text(text, style = UrTypography.labelSmall)
    }
}

@Preview
@Composable
fun Preview_TextButton() = UrTheme.defaultTheme {
    URTextButton("Test")
}

@Preview
@Composable
fun Preview_TextButtonWithIcon() =
    UrTheme.defaultTheme {
        URTextButton("Test", R.drawable.ic_settings)
    }

@Preview
@Composable
fun Preview_MediaPlayerTextButtonWithIcon() =
    UrTheme.mediaPlayerTheme {
        URTextButton("Test", R.drawable.ic_settings)
    }
