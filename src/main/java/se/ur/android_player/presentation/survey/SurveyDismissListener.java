/*
 * Dismisses the dialog whose button was clicked, whichever button it was.
 */
package se.ur.android_player.presentation.survey;

import android.content.DialogInterface;

public final class SurveyDismissListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
