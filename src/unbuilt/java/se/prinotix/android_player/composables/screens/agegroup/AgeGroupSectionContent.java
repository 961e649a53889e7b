/*
 * Composable body for three different views, picked by the variant each constructor sets: the
 * age-group filter section, the seasons dialog and the start-page navigation bar. The three
 * untyped slots hold different types for each variant and invoke casts them back, so constructor
 * placement and the branch casts must stay in step. Each branch passes a Composer and the saved
 * changed mask with its low bit set through updateChangedFlags.
 */
package se.prinotix.android_player.composables.screens.agegroup;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Season;
import se.ur.android_player.domain.model.startpage.StartPageNavBarType;
import se.prinotix.android_player.composables.screens.productdetails.SeasonsDialogScreenKt;
import se.prinotix.android_player.composables.screens.startpage.StartPageScreenKt;

public final class AgeGroupSectionContent implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function0 action;
    public final Function1 callback;
    public final int changed;

    /**
     * Variant 1: the window size class, season list and selected season fill the untyped slots for
     * the seasons dialog branch.
     */
    public AgeGroupSectionContent(WindowSizeClass windowSizeClass, List list, Season season, Function0 function0, Function1 function1, int changed) {
        this.variant = 1;
        this.first = windowSizeClass;
        this.second = list;
        this.third = season;
        this.action = function0;
        this.callback = function1;
        this.changed = changed;
    }

    /**
     * Variant 2 uses the start-page ScreenConfiguration, a different type from the one the variant
     * 0 constructor takes, and keeps a Function2 in third.
     */
    public AgeGroupSectionContent(StartPageNavBarType startPageNavBarType, se.prinotix.android_player.composables.screens.startpage.ScreenConfiguration screenConfiguration, Function2 function2, Function1 function1, Function0 function0, int changed) {
        this.variant = 2;
        this.first = startPageNavBarType;
        this.second = screenConfiguration;
        this.third = function2;
        this.callback = function1;
        this.action = function0;
        this.changed = changed;
    }

    /**
     * Variant 0 stores the age-group ScreenConfiguration and filter state, with a Function2 in
     * third for FilterSection.
     */
    public AgeGroupSectionContent(ScreenConfiguration screenConfiguration, AgeGroupFilterState ageGroupFilterState, Function0 function0, Function1 function1, Function2 function2, int changed) {
        this.variant = 0;
        this.first = screenConfiguration;
        this.second = ageGroupFilterState;
        this.action = function0;
        this.callback = function1;
        this.third = function2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            // FilterSection receives action before callback, then the Function2, matching its
            // parameter order.
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 function1 = this.callback;
                Function2 function2 = (Function2) this.third;
                FilterSectionKt.FilterSection((ScreenConfiguration) this.first, (AgeGroupFilterState) this.second, this.action, function1, function2, composer, flags);
                return Unit.INSTANCE;
            // The dialog receives the three slots as window size class, list and season, then
            // action before callback.
            case 1:
                Composer dialogComposer = (Composer) p1;
                ((Number) p2).intValue();
                int dialogFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SeasonsDialogScreenKt.SeasonsDialogScreen((WindowSizeClass) this.first, (List) this.second, (Season) this.third, this.action, this.callback, dialogComposer, dialogFlags);
                return Unit.INSTANCE;
            // Any variant other than 0 and 1 lands here; the nav bar takes callback before action,
            // the reverse of the other two branches.
            default:
                Composer navBarComposer = (Composer) p1;
                ((Number) p2).intValue();
                int navBarFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StartPageScreenKt.showStartPageNavBar((StartPageNavBarType) this.first, (se.prinotix.android_player.composables.screens.startpage.ScreenConfiguration) this.second, (Function2) this.third, this.callback, this.action, navBarComposer, navBarFlags);
                return Unit.INSTANCE;
        }
    }
}
