/*
 * Supplies one font-icon character string as the sample parameter for Compose previews.
 */
package se.prinotix.android_player.composables.designsystem.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class FontIconPreviewProvider : PreviewParameterProvider<String> {
    override val values: Sequence<String>
        get() = sequenceOf("\uE38D")
}
