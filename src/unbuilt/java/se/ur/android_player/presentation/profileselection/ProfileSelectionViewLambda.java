/*
 * Stores a ProfileSelectionViewModel and two ints, and reruns ProfileSelectionScreen with them
 * when invoked with a Composer and an Integer.
 */
package se.ur.android_player.presentation.profileselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileSelectionViewLambda implements Function2 {
    public final ProfileSelectionViewModel viewModel;
    public final int primaryArg;
    public final int secondaryArg;
    public final int changed;

    public ProfileSelectionViewLambda(ProfileSelectionViewModel profileSelectionViewModel, int primaryArg, int secondaryArg, int changed) {
        this.viewModel = profileSelectionViewModel;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer is unboxed only so a null fails. The screen receives changed ORed with 1 and
        // passed through updateChangedFlags.
        ProfileSelectionViewKt.ProfileSelectionScreen(this.viewModel, this.primaryArg, this.secondaryArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
