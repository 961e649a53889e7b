/*
 * Draws a square icon button whose edge length and inner padding both come from the IconButtonSize
 * passed in. A Box handles shape, background, click handling and the test tag, and the Icon inside
 * fills it minus that padding. A private preview shows a sample under the child theme.
 */
package air.se.urplay.android_player.composables.designsystem.components

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import air.se.urplay.android_player.composables.designsystem.theme.cornerRadius
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun URIconButton(
    @DrawableRes iconRes: Int,
    size: IconButtonSize,
    onClick: () -> Unit
) {
    // Clip comes before clickable and background, so the surface fill and the ripple draw inside
    // the rounded-corner shape. The test tag is read from a string resource, so UI tests find the
    // button by that resource's value.
    Box(
        modifier = Modifier
            .size(size.iconSize)
            .clip(RoundedCornerShape(cornerRadius))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                // Unbounded ripple sized to the button
                indication = rememberRipple(bounded = false, radius = size.iconSize),
                onClick = { onClick() }
            )
            .background(MaterialTheme.colorScheme.surface)
            .testTag(stringResource(id = R.string.test_tag_icon_filter_button)),
        contentAlignment = Alignment.Center
    ) {
        // The icon fills the whole box and is then inset by size.padding. For example, a
        // size.padding of 8dp leaves the drawable 16dp narrower and shorter than iconSize. It is
        // tinted onSurface to contrast with the surface background.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = stringResource(id = R.string.age_group_filter_content_description),
            modifier = Modifier.fillMaxSize().padding(size.padding),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}

/**
 * Shows iconButtonSmall inside the child theme.
 */
@ThemePreview
@Composable
private fun Preview_URSmallIconButton() {
    UrTheme.childWorld {
        iconButtonSmall()
    }
}
