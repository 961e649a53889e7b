/*
 * One Function2 class serves two unrelated calls, chosen by the constructor. The list constructor
 * takes classId from its last argument. For 0, 1 or 2 alike, invoke calls
 * ProfileButtonsViewKt.ProfileButtonsContent with the profiles, selected id, spacing and both
 * callbacks. The layout constructor fixes classId at 3, and invoke then calls
 * RestrictedWidthColumn with a modifier, spacing, vertical arrangement, horizontal alignment and
 * content lambda. The fields are typed Object or Function, so each branch casts them back to what
 * its constructor stored.
 */
package se.prinotix.android_player.composables.screens.settings.profileselection;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.prinotix.android_player.composables.designsystem.components.utils.RestrictedWidthColumnKt;

public final class ProfileButtonsLayoutComposable implements Function2 {
    public final int classId;
    public final int $$changed;
    /**
     * Holds the profile List in the list form and the Modifier in the layout form.
     */
    public final Object $profiles;
    /**
     * Holds the selected Integer, which may be null, or the Arrangement.Vertical.
     */
    public final Object $selectedId;
    public final float $spacing;
    /**
     * Holds a Function0 back callback in the list form, or the ComposableLambdaImpl content in the
     * layout form.
     */
    public final Function $onBack;
    /**
     * Holds the selection Function1, or the Alignment.Horizontal.
     */
    public final Object $onSelect;

    /**
     * classId must be 0, 1 or 2 here. Any other value routes to the default branch, whose Modifier
     * cast throws ClassCastException on a List.
     */
    public ProfileButtonsLayoutComposable(List list, Integer num, float f, Function1 function1, Function0 function0, int i, int i2) {
        this.classId = i2;
        this.$profiles = list;
        this.$selectedId = num;
        this.$spacing = f;
        this.$onSelect = function1;
        this.$onBack = function0;
        this.$$changed = i;
    }

    /**
     * Fixes classId at 3 so invoke takes the default branch; in this form the field names do not
     * describe what each field stores.
     */
    public ProfileButtonsLayoutComposable(Modifier modifier, float f, Arrangement.Vertical vertical, Alignment.Horizontal horizontal, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.classId = 3;
        this.$profiles = modifier;
        this.$spacing = f;
        this.$selectedId = vertical;
        this.$onSelect = horizontal;
        this.$onBack = composableLambdaImpl;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            // Cases 0, 1 and 2 run identical steps, so all three ids produce the same call.
            case 0:
                List list = (List) this.$profiles;
                int i = this.$$changed;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Function1 function1 = (Function1) this.$onSelect;
                Function0 function0 = (Function0) this.$onBack;
                // The lowest bit of $$changed is set before updateChangedFlags, and no default
                // mask is passed.
                ProfileButtonsViewKt.ProfileButtonsContent(list, (Integer) this.$selectedId, this.$spacing, function1, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                List list2 = (List) this.$profiles;
                int i2 = this.$$changed;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                Function1 function12 = (Function1) this.$onSelect;
                Function0 function02 = (Function0) this.$onBack;
                ProfileButtonsViewKt.ProfileButtonsContent(list2, (Integer) this.$selectedId, this.$spacing, function12, function02, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                List list3 = (List) this.$profiles;
                int i3 = this.$$changed;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                Function1 function13 = (Function1) this.$onSelect;
                Function0 function03 = (Function0) this.$onBack;
                ProfileButtonsViewKt.ProfileButtonsContent(list3, (Integer) this.$selectedId, this.$spacing, function13, function03, composer3, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
            default:
                int i4 = this.$$changed;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                Object obj3 = this.$onBack;
                // Example: new ProfileButtonsLayoutComposable(modifier, 8f, vertical, horizontal,
                // content, 0) replays RestrictedWidthColumn(modifier, 8f, vertical, horizontal,
                // content) with the flags updateChangedFlags(0 | 1).
                RestrictedWidthColumnKt.RestrictedWidthColumn((Modifier) this.$profiles, this.$spacing, (Arrangement.Vertical) this.$selectedId, (Alignment.Horizontal) this.$onSelect, (ComposableLambdaImpl) obj3, composer4, RecomposeScopeImplKt.updateChangedFlags(i4 | 1));
                return Unit.INSTANCE;
        }
    }
}
