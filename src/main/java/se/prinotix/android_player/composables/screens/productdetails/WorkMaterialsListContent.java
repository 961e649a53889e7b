/*
 * Restarts the FileList composable when Compose invokes it with a Composer and an Integer mask,
 * passing on the list, selection, enabled flag and Function2 captured at construction.
 */
package se.prinotix.android_player.composables.screens.productdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WorkMaterialsListContent implements Function2 {
    public final int variant;
    public final int $$changed;
    public final List content;
    public final int defaultFlags;
    public final boolean enabled;
    public final Function2 index;
    public final Integer selectedIndex;

    public WorkMaterialsListContent(List list, Integer num, boolean z, Function2 function2, int i, int i2, int i3) {
        this.variant = i3;
        this.content = list;
        this.selectedIndex = num;
        this.enabled = z;
        this.index = function2;
        this.$$changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set in the stored mask before updateChangedFlags, so a mask of 6
                // reaches FileList as updateChangedFlags(7), while defaultFlags goes through
                // unchanged.
                WorkMaterialsViewKtKt.FileList(this.content, this.selectedIndex, this.enabled, this.index, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.defaultFlags);
                break;
            // This branch makes the same FileList call as variant 0, so the variant value does not
            // change the result.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                WorkMaterialsViewKtKt.FileList(this.content, this.selectedIndex, this.enabled, this.index, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
