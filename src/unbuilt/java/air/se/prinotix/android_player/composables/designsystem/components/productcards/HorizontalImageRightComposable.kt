/*
 * Stores every argument of StartPageSingleItemCardHorizontalImageRight so the card can be
 * recomposed later; invoking it replays the captured values, with only the Composer taken from the
 * caller.
 */
package air.se.urplay.android_player.composables.designsystem.components.productcards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2

internal class HorizontalImageRightComposable(
    val modifier: Modifier,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val contentDescription: String,
    val tag: String,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val defaultsFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // ORs 1 into the saved changed flags, the bit Compose reads as forcing the call, before
        // the runtime adjusts them; defaultsFlags pass through unchanged.
        StartPageSingleItemCardHorizontalImageRight(
            modifier,
            title,
            subtitle,
            imageUrl,
            contentDescription,
            tag,
            onClick,
            p1,
            updateChangedFlags(changedFlags or 1),
            defaultsFlags,
        )
    }
}
