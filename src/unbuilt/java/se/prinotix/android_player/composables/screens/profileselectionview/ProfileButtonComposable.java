/*
 * Captures the arguments of one ProfileButton call and replays them with the Composer passed to
 * invoke, ignoring the value of the int argument.
 */
package se.prinotix.android_player.composables.screens.profileselectionview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileButtonComposable implements Function2 {
    public final int $$dirty;
    public final int $$dirty1;
    public final boolean $isSelected;
    public final Function0 $onClick;
    public final int $padding;

    /**
     * The ints map in order to height, width, padding and elevation. i5 becomes $$dirty and i6
     * becomes $$dirty1.
     */
    public ProfileButtonComposable(boolean z, int i, int i2, int i3, int i4, Function0 function0, int i5, int i6) {
        this.$isSelected = z;
        this.$height = i;
        this.$width = i2;
        this.$padding = i3;
        this.$elevation = i4;
        this.$onClick = function0;
        this.$$dirty = i5;
        this.$$dirty1 = i6;
    }

    public final int $height;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only $$dirty gets its lowest bit set and goes through updateChangedFlags; $$dirty1 is
        // passed exactly as stored.
        ProfileButtonKt.ProfileButton(this.$isSelected, this.$height, this.$width, this.$padding, this.$elevation, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1), this.$$dirty1);
        return Unit.INSTANCE;
    }

    public final int $width;
    public final int $elevation;
}
