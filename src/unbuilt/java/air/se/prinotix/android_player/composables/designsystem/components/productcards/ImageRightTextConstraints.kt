/*
 * Places an element between the parent's start and the start of a given reference, matching that
 * reference's vertical span.
 */
package air.se.urplay.android_player.composables.designsystem.components.productcards

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit
import kotlin.jvm.functions.Function1

internal class ImageRightTextConstraints(
    private val reference: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        end.linkTo(reference.start)
        start.linkTo(parent.start)
        top.linkTo(reference.top)
        bottom.linkTo(reference.bottom)
        // Width fills the gap: beside a 240 px reference in a 400 px parent it gets 160 px, while
        // height stays at the content's own.
        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
    }
}
