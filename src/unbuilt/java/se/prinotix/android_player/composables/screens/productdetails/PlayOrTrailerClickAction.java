/*
 * Turns a click into a UiAction built from the captured AnnotatedString and sends it to onAction;
 * variant 0 makes a play action, and any other variant makes a trailer action.
 */
package se.prinotix.android_player.composables.screens.productdetails;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlayOrTrailerClickAction implements Function0 {
    public final int variant;
    public final Function1 onAction;
    public final AnnotatedString text;

    public PlayOrTrailerClickAction(Function1 function1, AnnotatedString annotatedString, int i) {
        this.variant = i;
        this.onAction = function1;
        this.text = annotatedString;
    }

    @Override
    public Object invoke() {
        switch (this.variant) {
            case 0:
                // String.valueOf turns a null text into the string "null" instead of throwing.
                this.onAction.invoke(new UiAction.OnPlayButtonClick(String.valueOf(this.text)));
                break;
            default:
                // Reading q dereferences text, so a null text throws NullPointerException in this
                // branch.
                this.onAction.invoke(new UiAction.OnTrailerButtonClick(this.text.q));
                break;
        }
        return Unit.INSTANCE;
    }
}
