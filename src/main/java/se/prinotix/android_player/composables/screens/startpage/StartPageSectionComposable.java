/*
 * One Function2 class replays one of two composable calls, chosen by the constructor that built
 * it. The constructor taking a nav bar type and a window size class sets classId 0, and invoke
 * then calls CategoriesDialog. The constructor taking two strings and a Modifier sets classId 1,
 * and invoke then calls LinkBlock. The Object-typed fields hold a different kind of value in each
 * form, so each branch casts them back.
 */
package se.prinotix.android_player.composables.screens.startpage;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.startpage.StartPageNavBarType;
import se.prinotix.android_player.composables.screens.startpage.blocks.LinkBlockKt;

public final class StartPageSectionComposable implements Function2 {
    public final int classId;
    public final int $$changed;
    public final int $$changed1;
    /**
     * Holds a Modifier when classId is 1, but a Function1 callback when classId is 0.
     */
    public final Object $modifier;
    public final Function0 $onDismiss;
    /**
     * Holds a StartPageNavBarType when classId is 0 and the first String when it is 1;
     * $windowSizeClass likewise holds a WindowSizeClass or the second String.
     */
    public final Object $navBarType;
    public final Object $windowSizeClass;

    public StartPageSectionComposable(String str, String str2, Modifier modifier, Function0 function0, int i, int i2) {
        this.classId = 1;
        this.$navBarType = str;
        this.$windowSizeClass = str2;
        this.$modifier = modifier;
        this.$onDismiss = function0;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    public StartPageSectionComposable(StartPageNavBarType startPageNavBarType, WindowSizeClass windowSizeClass, Function0 function0, Function1 function1, int i, int i2) {
        this.classId = 0;
        this.$navBarType = startPageNavBarType;
        this.$windowSizeClass = windowSizeClass;
        this.$onDismiss = function0;
        this.$modifier = function1;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The constructors set classId only to 0 or 1, so the default branch sees the String,
        // String, Modifier layout that its casts expect.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The lowest bit of $$changed is set before updateChangedFlags; $$changed1 is
                // passed as stored.
                CategoriesDialogKt.CategoriesDialog((StartPageNavBarType) this.$navBarType, (WindowSizeClass) this.$windowSizeClass, this.$onDismiss, (Function1) this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                LinkBlockKt.LinkBlock((String) this.$navBarType, (String) this.$windowSizeClass, (Modifier) this.$modifier, this.$onDismiss, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
        }
    }
}
