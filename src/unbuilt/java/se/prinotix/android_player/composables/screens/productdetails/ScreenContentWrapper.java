/*
 * Restarts one of three composables chosen by variant: TitleText for 0, SettingsHeader for 1, and
 * InputView for any other value. The single object field is cast per branch, to Modifier for the
 * first two and to Function1 for the rest. The two int fields swap roles between those groups.
 */
package se.prinotix.android_player.composables.screens.productdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.prinotix.android_player.composables.screens.settings.SettingsScreenKt;
import se.prinotix.android_player.composables.screens.settings.appsettings.InputViewKt;

public final class ScreenContentWrapper implements Function2 {
    public final int variant;
    public final int $$changed;
    public final int $$default;
    public final Object modifier;

    /**
     * The third int becomes variant and the first two are stored as $$changed and $$default; obj
     * must match the type the chosen branch casts to, or invoke throws ClassCastException.
     */
    public ScreenContentWrapper(int i, int i2, int i3, Object obj) {
        this.variant = i3;
        this.modifier = obj;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here $$default is the mask that gets bit 0, so 2 becomes updateChangedFlags(3),
                // while $$changed is passed first as it stands.
                ProductDetailsScreenKt.TitleText(this.$$changed, RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1), composer, (Modifier) this.modifier);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                SettingsScreenKt.SettingsHeader(this.$$changed, RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1), composer2, (Modifier) this.modifier);
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // In this branch the roles flip: $$changed gets bit 0 and $$default is passed
                // unchanged.
                InputViewKt.InputView((Function1) this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                break;
        }
        return Unit.INSTANCE;
    }
}
