/*
 * Routes a view click to one of five actions chosen by the integer kind, casting the stored target
 * to the type that kind expects. Kind 0 lets a MainActivity's nested fragments handle up
 * navigation first. Kind 1 dismisses a route chooser dialog. Kind 3 switches a date picker between
 * text and calendar input. The secondary constructor fixes kind to 2 for a NavHostController.
 */
package app.ui.callbacks

import android.view.View
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.navigation.NavHostController
import androidx.navigation.ui.AppBarConfiguration
import coil.compose.a_2
import com.google.android.material.datepicker.MaterialDatePicker
import se.ur.android_player.presentation.main.MainActivity
import se.ur.android_player.presentation.main.OnUpNavigationHandler

class ActionClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener
{

    // The AppBarConfiguration argument is never stored or read; it only selects this overload,
    // which always sets kind to 2.
    constructor(
        target: NavHostController,
        kind: AppBarConfiguration,
    ) : this(
        target = target,
        kind = 2,
    )

    override fun onClick(
        view: View,
    )
    {
        // A target of the wrong type for its kind fails the cast with ClassCastException, and any
        // kind outside 0 to 3 falls to the else branch.
        when (kind)
        {
            0 -> (
                target as
                MainActivity
            )
                .updateUpOrBack(
                )

            1 -> (
                target as
                MediaRouteChooserDialog
            )
                .dismisser(
                )

            2 -> (
                target as
                NavHostController
            )
                .onToggleAction(
                )

            3 -> (
                target as
                MaterialDatePicker<*>
            )
                .changeDate(
                )

            else -> (
                target as
                a_2
            )
                .d(
                )
        }
    }

    private fun MainActivity.updateUpOrBack(
    )
    {
        // Up navigation ends here once a fragment implementing OnUpNavigationHandler returns true;
        // any stops at that first true, so later fragments are not asked, and only when none
        // handles it does the fallback below run.
        if (
            nestedHost(
            )!!.w(
            )
                .fragments
                .any {
                    it is
                    OnUpNavigationHandler &&
                    it.handleUpNavigation(
                    )
                }
        )
        {
            return
        }
        nestedHost(
        )!!.k0(
        )
            .p(
            )
    }

    private fun MediaRouteChooserDialog.dismisser(
    )
    {
        dismiss(
        )
    }

    private fun NavHostController.onToggleAction(
    )
    {
        g(
        )
        p(
        )
    }

    private fun MaterialDatePicker<*>.changeDate(
    )
    {
        confirmButton.setEnabled(
            getDateSelector(
            )
                .isSelectionComplete(
                )
        )
        headerToggleButton.toggle(
        )
        // Text mode becomes calendar, and every other mode, calendar included, becomes text.
        inputMode = if (
            inputMode ==
            MaterialDatePicker.INPUT_MODE_TEXT
        )
        {
            MaterialDatePicker.INPUT_MODE_CALENDAR
        }
        else
        {
            MaterialDatePicker.INPUT_MODE_TEXT
        }
        updateToggleContentDescription(
            headerToggleButton,
        )
        startPickerFragment(
        )
    }
}
