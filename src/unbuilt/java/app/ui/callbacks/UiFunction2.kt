/*
 * Adapts five callbacks to a two-argument function, chosen by kind. Kind 0 sizes a view's height
 * from the top inset. The other kinds call a composable with the first argument as the Composer
 * and ignore the second.
 */
package app.ui.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.core.graphics.Insets
import se.prinotix.android_player.composables.designsystem.components.ConfigureDialogWindow
import se.prinotix.android_player.composables.designsystem.components.DragHandle
import se.prinotix.android_player.composables.designsystem.components.productcards.placeholder
import se.prinotix.android_player.composables.screens.settings.profileselection.ProfileHeader

class UiFunction2(
    val flags: Int,
    val kind: Int,
) : Function2<Any?, Any?, Unit>
{

    override fun invoke(
        view: Any?,
        windowInsetsCompat: Any?,
    )
    {
        when (kind)
        {
            0 ->
            {
                val targetView = view as View
                val insets = windowInsetsCompat as Insets
                val layoutParams = targetView.layoutParams as ViewGroup.LayoutParams
                // Height is the top inset plus flags: a 24 px top inset and flags of 16 give 40
                // px. The params are assigned back to the view because changing the field alone
                // does not relayout it.
                layoutParams.height = insets.top + flags
                targetView.layoutParams = layoutParams
            }

            // flags or 1 sets the lowest bit before updateChangedFlags; kinds 1 to 3 and the else
            // branch all pass the flags the same way.
            1 -> ConfigureDialogWindow(
                updateChangedFlags(flags or 1),
                view as Composer,
            )

            2 -> DragHandle(
                updateChangedFlags(flags or 1),
                view as Composer,
            )

            3 -> placeholder(
                updateChangedFlags(flags or 1),
                view as Composer,
            )

            else -> ProfileHeader(
                updateChangedFlags(flags or 1),
                view as Composer,
            )
        }
    }
}
