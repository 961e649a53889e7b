/*
 * Restarts the SectionTitle composable with its captured int and change mask, the mask getting bit
 * 0 set before updateChangedFlags.
 */
package se.prinotix.android_player.composables.screens.productdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WorkMaterialsIndexContent implements Function2 {
    public final int index;
    public final int $$changed;

    public WorkMaterialsIndexContent(int i, int i2) {
        this.index = i;
        this.$$changed = i2;
    }

    @Override
    public Object invoke(Object _composer, Object _changed) {
        Composer composer = (Composer) _composer;
        ((Integer) _changed).intValue();
        WorkMaterialsViewKt.SectionTitle(this.index, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
