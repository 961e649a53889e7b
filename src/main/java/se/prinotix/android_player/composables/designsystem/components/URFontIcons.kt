/*
 * Shows a design-time preview that stacks text lines in a column on a themed surface. The shared
 * default padding is used both as the column's inset and as the gap between lines.
 */
package se.prinotix.android_player.composables.designsystem.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import se.prinotix.android_player.composables.designsystem.theme.defaultPadding

class URFontIcons

/**
 * The preview is private, so it is reached only through the preview tooling and not from other
 * code.
 */
@Preview
@Composable
private fun Preview_Icons() {
    Surface {
        // The same padding value sets the outer inset and the spacing between items, so changing
        // the theme value changes both.
        Column(
          modifier = Modifier.padding(defaultPadding),
          verticalArrangement = Arrangement.spacedBy(defaultPadding),
          horizontalAlignment = Alignment.Start,
        ) {
          Text(text = "")
          Text(text = "")
        }
    }
}
