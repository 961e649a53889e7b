/*
 * Publishes a constraint layout's Measurer as the node's designInfoProvider semantics property, so
 * design tooling can read layout information for the vertical card.
 */
package air.se.urplay.android_player.composables.designsystem.components.productcards

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.Unit
import kotlin.jvm.functions.Function1

class VerticalSemantics(
    private val measurer: Measurer,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.designInfoProvider = measurer
    }
}
