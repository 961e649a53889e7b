/*
 * Pins an element to the parent's right edge and centers it vertically between the parent's top
 * and bottom, leaving its size to the element's own modifiers.
 */
package air.se.urplay.android_player.composables.designsystem.components.productcards

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit
import kotlin.jvm.functions.Function1

internal object ImageRightSideConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
        top.linkTo(parent.top)
    }
}
