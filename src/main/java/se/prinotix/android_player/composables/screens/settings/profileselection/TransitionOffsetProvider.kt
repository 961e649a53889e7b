/*
 * On each call it builds a horizontal IntOffset from the current value of data.offset. Id 0 uses
 * the value as it is, and any other id negates it, so two instances move in opposite directions.
 */
package se.prinotix.android_player.composables.screens.settings.profileselection

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class TransitionOffsetProvider(
    @JvmField val data: TransitionData,
    @JvmField val id: Int
) : Function1<Density, IntOffset> {

    override fun invoke(density: Density): IntOffset {
        return when (id) {
            0 -> IntOffset(data.offset.value, 0)
            else -> IntOffset(-data.offset.value, 0)
        }
    }
}
