/*
 * Supplies Availability values for Compose previews, but the sequence is empty, so it yields no
 * values.
 */
package se.prinotix.android_player.composables.designsystem.components.utils

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import se.ur.android_player.domain.model.Availability

class AvailabilityPreviewProvider : PreviewParameterProvider<Availability> {
    override val values: Sequence<Availability>
        get() = emptySequence()

}
