/*
 * Passes layout measurements to an OffsetCalculator through the static updatePosition. The id
 * picks what is recorded: the container's size, or an item's size together with its position
 * inside its parent.
 */
package se.prinotix.android_player.composables.screens.settings.profileselection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

internal class LayoutOffsetListener(
    @JvmField val calculator: OffsetCalculator,
    @JvmField val id: Int
) : Function1<LayoutCoordinates, Unit> {

    override fun invoke(coordinates: LayoutCoordinates) {
        // Only id 0 is treated as the container. Every other id, including any value above 1,
        // records item measurements.
        when (id) {
            0 -> {
                val size = coordinates.size
                OffsetCalculator.updatePosition(calculator, containerSize = size)
            }
            else -> {
                val size = coordinates.size
                val parent = coordinates.parentLayoutCoordinates
                // Position of the element inside its parent, zero when detached
                val offset = parent?.localPositionOf(coordinates, Offset.Zero) ?: Offset.Zero
                OffsetCalculator.updatePosition(calculator, itemSize = size, itemOffset = offset)
            }
        }
    }
}
