/*
 * Wraps a two-argument callback and two captured values as a no-argument action; the constructor's
 * last int picks what the callback receives, and every call returns Unit.
 */
package se.prinotix.android_player.composables.screens.productdetails;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Setting;
import se.ur.android_player.domain.model.Version;

public final class SettingToggleAction implements Function0 {
    public final int variant;
    public final Function2 callback;
    public final Object source;
    public final Object state;

    public SettingToggleAction(Function2 function2, Object state, Object state2, int i) {
        this.variant = i;
        this.callback = function2;
        this.state = state;
        this.source = state2;
    }

    @Override
    public Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 passes state as a Version and source as a String, and a value of any
                // other type throws ClassCastException when the action fires.
                this.callback.invoke((Version) this.state, (String) this.source);
                break;
            // Any variant other than 0 lands here, so for those source must hold a MutableState
            // whose value is a non-null Boolean.
            default:
                // Reports the setting's key with the inverse of the current toggle value
                this.callback.invoke(((Setting.BooleanSetting) this.state).getSettingKey(), Boolean.valueOf(!((Boolean) ((MutableState) this.source).getValue()).booleanValue()));
                break;
        }
        return Unit.INSTANCE;
    }
}
