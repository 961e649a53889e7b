/*
 * Captures one ProfileButtonsView call and replays it with the Composer supplied to invoke. The
 * call takes the profiles, selected id, spacing, enabled flag, the selection and back callbacks,
 * and the two flag ints.
 */
package se.prinotix.android_player.composables.screens.settings.profileselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileButtonsComposable implements Function2 {
    public final List $profiles;
    /**
     * A raw float, passed straight through without conversion.
     */
    public final float $spacing;

    /**
     * i becomes $$changed and i2 becomes $$default.
     */
    public ProfileButtonsComposable(List list, Integer num, float f, boolean z, Function1 function1, Function0 function0, int i, int i2) {
        this.$profiles = list;
        this.$selectedId = num;
        this.$spacing = f;
        this.$enabled = z;
        this.$onSelect = function1;
        this.$onBack = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    public final boolean $enabled;
    public final Integer $selectedId;
    public final Function0 $onBack;
    public final Function1 $onSelect;
    public final int $$changed;
    public final int $$default;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // $$changed gets its lowest bit set and goes through updateChangedFlags, while $$default
        // is forwarded as stored. The value of the int argument is read and discarded.
        ProfileButtonsViewKt.ProfileButtonsView(this.$profiles, this.$selectedId, this.$spacing, this.$enabled, this.$onSelect, this.$onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
