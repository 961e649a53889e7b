package se.prinotix.android_player.composables.screens.settings.profileselection

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import java.io.Serializable

internal class OffsetCalculator : Serializable {
    var horizontalOffset = 0f
    var containerWidth = 0
    var itemWidth = 0
    // Compose state, so a value measured after the first layout recomposes the buttons that read it.
    var centeredX by mutableIntStateOf(0)

    companion object {
        /**
         * A null argument leaves the stored value unchanged, so container size, item size and
         * offset can each be reported on its own.
         */
        @JvmStatic
        fun updatePosition(
            calculator: OffsetCalculator,
            containerSize: IntSize? = null,
            itemSize: IntSize? = null,
            itemOffset: Offset? = null
        ) {
            containerSize?.let { calculator.containerWidth = it.width }
            itemSize?.let { calculator.itemWidth = it.width }
            itemOffset?.let { calculator.horizontalOffset = it.x }

            // Offset that centres the item within the container, once both widths are known
            if (calculator.containerWidth > 0 && calculator.itemWidth > 0)
                // Example: container 400, item 100, offset 50 gives 200 - 50 - 50 = 100. The
                // result is truncated toward zero.
                calculator.centeredX =
                    (calculator.containerWidth / 2f - calculator.horizontalOffset - calculator.itemWidth / 2f).toInt()
        }
    }
}
