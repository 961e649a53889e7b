/*
 * Wraps a click callback as a no-argument function that forwards each call to it.
 */
package air.se.urplay.android_player.composables.designsystem.components.productcards

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class VerticalClickAction(
    private val onClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
