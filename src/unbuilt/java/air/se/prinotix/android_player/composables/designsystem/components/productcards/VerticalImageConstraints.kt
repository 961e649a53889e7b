/*
 * Stretches an element across the parent's full width and pins it to the parent's top; with no
 * bottom link, its height comes from the element itself.
 */
package air.se.urplay.android_player.composables.designsystem.components.productcards

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit
import kotlin.jvm.functions.Function1

internal object VerticalImageConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        width = Dimension.fillToConstraints
    }
}
