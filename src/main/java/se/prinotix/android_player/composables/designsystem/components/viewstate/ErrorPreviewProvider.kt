/*
 * Supplies Error values as preview parameters for Compose previews of the view-state components.
 */
package se.prinotix.android_player.composables.designsystem.components.viewstate

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import se.ur.android_player.domain.model.Error

private class ErrorPreviewProvider : PreviewParameterProvider<Error> {

    override val values: Sequence<Error> = sequenceOf()
}
