/*
 * Repeats either URChipNavBar or URImage with stored arguments when invoked with a Composer and an
 * Integer. The constructor used fixes variant. The List, ButtonColors and Function2 constructor
 * gives 0 and the chip bar. The String, ContentScale and String constructor gives 1 and the image.
 * invoke casts the shared untyped slots back, so their contents only make sense together with
 * variant.
 */
package se.prinotix.android_player.composables.designsystem.components;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentRecomposeLambda implements Function2 {

    public final int variant;

    /**
     * A float passed as the fourth URChipNavBar argument or as the fifth URImage argument.
     */
    public final float dimension;
    public final int changed;

    public final int defaults;

    /**
     * data holds the chip List or the image String, style holds the ButtonColors or ContentScale,
     * and extra holds the Function2 or the second String, matching variant.
     */
    public final Object data;

    public final Object style;

    public final Object extra;

    public final Modifier modifier;

    public ComponentRecomposeLambda(Modifier modifier, String data, ContentScale contentScale, String extra, float dimension, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.data = data;
        this.style = contentScale;
        this.extra = extra;
        this.dimension = dimension;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0 goes to URImage; the two constructors only set 0 or 1.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches OR changed with 1 and run it through updateChangedFlags before
                // passing it on, with defaults unchanged.
                URChipNavBarKt.URChipNavBar(this.modifier, (List) this.data, (ButtonColors) this.style, this.dimension, (Function2) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                URImageKt.URImage(this.modifier, (String) this.data, (ContentScale) this.style, (String) this.extra, this.dimension, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the chip navigation bar variant, storing the Function2 in extra and the ButtonColors
     * in style.
     */
    public ComponentRecomposeLambda(Modifier modifier, List list, ButtonColors buttonColors, float dimension, Function2 function2, int changed, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.data = list;
        this.style = buttonColors;
        this.dimension = dimension;
        this.extra = function2;
        this.changed = changed;
        this.defaults = defaults;
    }
}
