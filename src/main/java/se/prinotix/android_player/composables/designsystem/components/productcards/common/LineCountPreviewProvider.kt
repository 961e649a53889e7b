/*
 * Preview parameter provider for Int values; its sequence is empty, so it supplies none.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards.common

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class LineCountPreviewProvider : PreviewParameterProvider<Int> {
    override val values: Sequence<Int>
        get() = emptySequence()
}
