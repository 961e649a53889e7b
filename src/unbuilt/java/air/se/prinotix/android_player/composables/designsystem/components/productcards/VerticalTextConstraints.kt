/*
 * Places an element below a given reference, spanning the parent's full width.
 */
package air.se.urplay.android_player.composables.designsystem.components.productcards

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit
import kotlin.jvm.functions.Function1

internal class VerticalTextConstraints(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        // Linked to both the reference's bottom and the parent's bottom, so a shorter element is
        // centered in the space left under the reference.
        top.linkTo(reference.bottom)
        bottom.linkTo(parent.bottom)
        width = Dimension.fillToConstraints
    }
}
