/*
 * Repeats either URExternalLinkCardLayout or FilterSectionContent with stored arguments when
 * invoked with a Composer and an Integer. Variant 0, set by the constructor taking a FileType,
 * targets the card layout. Variant 1, set by the constructor taking a ScreenConfiguration, targets
 * the filter content. invoke casts four untyped value slots back for each variant, while modifier,
 * action and changed are shared by both.
 */
package se.prinotix.android_player.composables.designsystem.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.FileType;
import se.prinotix.android_player.composables.screens.agegroup.AgeGroupFilterState;
import se.prinotix.android_player.composables.screens.agegroup.FilterSectionKt;
import se.prinotix.android_player.composables.screens.agegroup.ScreenConfiguration;

public final class FilterSectionLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    /**
     * Slot contents by variant: for 0, a FileType, a content lambda and two Strings; for 1, a
     * ScreenConfiguration, an AgeGroupFilterState, a Function1 and a Function2.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    /**
     * A Function0 that both targets receive, though at different argument positions.
     */
    public final Function0 action;
    public final int changed;

    public FilterSectionLambda(ScreenConfiguration screenConfiguration, AgeGroupFilterState ageGroupFilterState, Modifier modifier, Function0 function0, Function1 function1, Function2 function2, int changed) {
        this.variant = 1;
        this.firstValue = screenConfiguration;
        this.secondValue = ageGroupFilterState;
        this.modifier = modifier;
        this.action = function0;
        this.thirdValue = function1;
        this.fourthValue = function2;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0 reaches FilterSectionContent; the constructors only set 0 or 1.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Neither target takes a defaults mask, so only changed is forwarded, after being
                // ORed with 1 and passed through updateChangedFlags.
                URExternalLinkCardKt.URExternalLinkCardLayout(this.modifier, (FileType) this.firstValue, (ComposableLambdaImpl) this.secondValue, (String) this.thirdValue, (String) this.fourthValue, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                FilterSectionKt.FilterSectionContent((ScreenConfiguration) this.firstValue, (AgeGroupFilterState) this.secondValue, this.modifier, this.action, (Function1) this.thirdValue, (Function2) this.fourthValue, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the card layout variant, putting the content lambda in secondValue and the two
     * Strings in the third and fourth slots.
     */
    public FilterSectionLambda(Modifier modifier, FileType fileType, ComposableLambdaImpl composableLambdaImpl, String str, String str2, Function0 function0, int changed) {
        this.variant = 0;
        this.modifier = modifier;
        this.firstValue = fileType;
        this.secondValue = composableLambdaImpl;
        this.thirdValue = str;
        this.fourthValue = str2;
        this.action = function0;
        this.changed = changed;
    }
}
