/*
 * Dispatches on id to one of six composables. It keeps their arguments in three Object slots and
 * two ints whose meaning changes with the id. invoke casts each slot to the type its branch
 * expects, so the constructor used and the id must agree. For ids 0 and 3, flags carries the
 * changed bits and effectiveDpi is an ordinary argument. For the other ids these two roles swap,
 * and flags is passed last unchanged.
 */
package se.prinotix.android_player.composables.designsystem.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Category;
import se.prinotix.android_player.composables.designsystem.components.buttons.URTonalButtonKt;
import se.prinotix.android_player.composables.screens.explore.browse.CategoryButtonKt;
import se.prinotix.android_player.composables.screens.productdetails.ActionRowKt;
import se.prinotix.android_player.composables.screens.productdetails.AvailableVersionsViewKt;
import se.prinotix.android_player.composables.screens.settings.AppInfoScreenKt;

public final class ComponentDispatchLambda implements Function2 {
    /**
     * alpha is a ContentScale for id 0, a Function0 for ids 1, 3 and the default branch, a
     * Function1 for id 2 and a Function2 for id 4.
     */
    public final Object alpha;
    /**
     * changedBits holds a Modifier for ids 0, 2, 3 and 4, a String for id 1 and a Function0 for
     * the default branch.
     */
    public final Object changedBits;
    /**
     * A plain int argument for ids 0 and 3. For ids 1, 2, 4 and the default branch it gets the
     * lowest bit set and is passed through updateChangedFlags.
     */
    public final int effectiveDpi;
    /**
     * The changed flags for ids 0 and 3, where 3 becomes 3 and 2 becomes 3 after the bit is set.
     * Other ids pass it last, untouched.
     */
    public final int flags;
    public final int id;
    /**
     * placeholderResId holds a String for ids 0, 1, 3 and the default branch, a Category for id 2
     * and a List for id 4.
     */
    public final Object placeholderResId;

    /**
     * Types the first and third slots as Modifier and String, which fits ids 0 and 3. alpha stays
     * untyped, so the caller must supply a ContentScale for id 0 or a Function0 for id 3.
     */
    public ComponentDispatchLambda(Modifier modifier, int effectiveDpi, String placeholderResId, Object alpha, int flags, int id) {
        this.id = id;
        this.changedBits = modifier;
        this.effectiveDpi = effectiveDpi;
        this.placeholderResId = placeholderResId;
        this.alpha = alpha;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A slot whose stored type doesn't match the cast in the chosen branch throws
        // ClassCastException, not a compile error.
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                URImageKt.URImageWithPlaceholder((Modifier) this.changedBits, this.effectiveDpi, (String) this.placeholderResId, (ContentScale) this.alpha, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                URTonalButtonKt.URTonalButton((String) this.placeholderResId, (String) this.changedBits, (Function0) this.alpha, composer, RecomposeScopeImplKt.updateChangedFlags(this.effectiveDpi | 1), this.flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                CategoryButtonKt.CategoryButton((Modifier) this.changedBits, (Category) this.placeholderResId, (Function1) this.alpha, composer, RecomposeScopeImplKt.updateChangedFlags(this.effectiveDpi | 1), this.flags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ActionRowKt.ActionButton((Modifier) this.changedBits, this.effectiveDpi, (String) this.placeholderResId, (Function0) this.alpha, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AvailableVersionsViewKt.AvailableVersions((List) this.placeholderResId, (Modifier) this.changedBits, (Function2) this.alpha, composer, RecomposeScopeImplKt.updateChangedFlags(this.effectiveDpi | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Reached by id 5, by any larger id and by negative ids, all of which render
            // AppInfoScreen.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AppInfoScreenKt.AppInfoScreen((String) this.placeholderResId, (Function0) this.changedBits, (Function0) this.alpha, composer, RecomposeScopeImplKt.updateChangedFlags(this.effectiveDpi | 1), this.flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Accepts any id with untyped slots, so only the caller keeps them consistent. For example, id
     * 4 needs a List in placeholderResId, a Modifier in changedBits and a Function2 in alpha.
     */
    public ComponentDispatchLambda(Object placeholderResId, Object changedBits, Function alpha, int effectiveDpi, int flags, int id) {
        this.id = id;
        this.placeholderResId = placeholderResId;
        this.changedBits = changedBits;
        this.alpha = alpha;
        this.effectiveDpi = effectiveDpi;
        this.flags = flags;
    }

    /**
     * Fixes id 2, so the typed Modifier, Category and Function1 land in exactly the slots the
     * CategoryButton branch casts.
     */
    public ComponentDispatchLambda(Modifier modifier, Category category, Function1 alpha, int effectiveDpi, int flags) {
        this.id = 2;
        this.changedBits = modifier;
        this.placeholderResId = category;
        this.alpha = alpha;
        this.effectiveDpi = effectiveDpi;
        this.flags = flags;
    }
}
