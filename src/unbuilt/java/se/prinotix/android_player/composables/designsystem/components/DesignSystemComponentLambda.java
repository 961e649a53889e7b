/*
 * Repeats one of four composables with stored arguments when invoked with a Composer and an
 * Integer: URBadge, URFullScreenDialog, FilterSection or MyPageScreen, chosen by mVariant. Five
 * untyped slots carry the arguments, and invoke casts them back to each target's parameter types,
 * so the supplied objects must match the variant. The general constructor takes the variant from
 * its caller. The second constructor fixes it to 1 and puts the Function0 in second and the
 * Modifier in first.
 */
package se.prinotix.android_player.composables.designsystem.components;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.window.DialogProperties;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.BadgeType;
import se.prinotix.android_player.composables.designsystem.components.dialogs.URFullScreenDialogKt;
import se.prinotix.android_player.composables.screens.agegroup.AgeGroupFilterState;
import se.prinotix.android_player.composables.screens.agegroup.FilterSectionKt;
import se.prinotix.android_player.composables.screens.agegroup.ScreenConfiguration;
import se.prinotix.android_player.composables.screens.mypage.MyPageScreenKt;
import se.prinotix.android_player.composables.screens.startpage.OnBlockItemClickListener;
import se.prinotix.android_player.composables.screens.startpage.OnBlockTitleClickListener;

public final class DesignSystemComponentLambda implements Function2 {
    /**
     * 0 selects URBadge, 1 URFullScreenDialog, 2 FilterSection, and any other value MyPageScreen.
     */
    public final int mVariant;

    /**
     * For 0 the slots hold Modifier, String, Dp, BadgeType and CardType. For 1 they hold Modifier,
     * Function0, DialogProperties, Alignment and content. For 2 they hold filter state,
     * ScreenConfiguration, Function0, Function1 and Function2. Otherwise they hold a List, an
     * Integer, a WindowSizeClass and the two click listeners.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changed;
    public final int defaults;

    /**
     * Stores the slots in order and takes the variant as the last argument. A value that does not
     * fit the supplied objects fails with a ClassCastException in invoke.
     */
    public DesignSystemComponentLambda(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int defaults, int variant) {
        this.mVariant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch ORs changed with 1, runs it through updateChangedFlags and passes defaults
        // as stored. The Integer argument is unboxed or cast only so a null or wrong type fails.
        switch (this.mVariant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                URBadgeKt.URBadge((Modifier) this.first, (String) this.second, (Dp) this.third, (BadgeType) this.fourth, (CardType) this.fifth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // URFullScreenDialog takes the Function0 before the Modifier, so second is passed
                // ahead of first here.
                URFullScreenDialogKt.URFullScreenDialog((Function0) this.second, (Modifier) this.first, (DialogProperties) this.third, (Alignment) this.fourth, (ComposableLambdaImpl) this.fifth, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                FilterSectionKt.FilterSection((AgeGroupFilterState) this.first, (ScreenConfiguration) this.second, (Function0) this.third, (Function1) this.fourth, (Function2) this.fifth, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Catches every mVariant above 2, and negative ones too, so MyPageScreen is the
            // fallback.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                MyPageScreenKt.MyPageScreen((List) this.first, (Integer) this.second, (WindowSizeClass) this.third, (OnBlockTitleClickListener) this.fourth, (OnBlockItemClickListener) this.fifth, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes mVariant to 1 and stores the Function0 in second and the Modifier in first, the layout
     * the case 1 branch reads.
     */
    public DesignSystemComponentLambda(Function0 function0, Modifier modifier, DialogProperties dialogProperties, Alignment alignment, ComposableLambdaImpl composableLambdaImpl, int changed, int defaults) {
        this.mVariant = 1;
        this.second = function0;
        this.first = modifier;
        this.third = dialogProperties;
        this.fourth = alignment;
        this.fifth = composableLambdaImpl;
        this.changed = changed;
        this.defaults = defaults;
    }
}
