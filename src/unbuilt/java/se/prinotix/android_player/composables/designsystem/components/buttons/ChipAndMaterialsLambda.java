/*
 * Captures the arguments of one of two composable calls so the Compose runtime can run it again
 * when its scope restarts: a clickable chip button or a work materials view. Each constructor
 * fixes kind and stores its arguments in shared Object fields, and invoke casts them back to the
 * types the chosen call expects. The same changed and defaults values go back on every rerun, with
 * the lowest changed bit set before updateChangedFlags.
 */
package se.prinotix.android_player.composables.designsystem.components.buttons;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import se.prinotix.android_player.composables.screens.productdetails.WorkMaterialsStatus;
import se.prinotix.android_player.composables.screens.productdetails.WorkMaterialsViewKt;

public final class ChipAndMaterialsLambda implements Function2 {

    // 0 = chip button, 1 = work materials view
    public final int kind;

    public final Object content;

    public final Object detail;

    public final Object extra;

    public final boolean enabled;

    public final Function0 onClick;

    public final int changed;

    public final int defaults;

    /**
     * Builds the chip variant. content and detail must be Strings and extra a ButtonColors,
     * because invoke casts them back to those types when kind is 0.
     */
    public ChipAndMaterialsLambda(String content, String detail, ButtonColors chipColorsFallback, boolean enabled, Function0 onClick, int changed, int defaults) {
        this.kind = 0;
        this.content = content;
        this.detail = detail;
        this.extra = chipColorsFallback;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds the work materials variant. It stores a List in content, a WorkMaterialsStatus in
     * detail and a Function2 in extra, which the default branch casts back.
     */
    public ChipAndMaterialsLambda(List materials, WorkMaterialsStatus workMaterialsStatus, boolean enabled, Function2 extra, Function0 onClick, int changed, int defaults) {
        this.kind = 1;
        this.content = materials;
        this.detail = workMaterialsStatus;
        this.enabled = enabled;
        this.extra = extra;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Any kind other than 0 takes the work materials branch. The two constructors only ever
        // set 0 or 1.
        switch (this.kind) {
            case 0:
                // The first argument must be the Composer and the second a boxed Integer. The
                // Integer is unboxed and its value ignored, so a null or another type throws
                // before the composable is called.
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                URChipButtonKt.URClickableChipButton((String) this.content, (String) this.detail, (ButtonColors) this.extra, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) o;
                ((Integer) o1).intValue();
                WorkMaterialsViewKt.WorkMaterialsView((List) this.content, (WorkMaterialsStatus) this.detail, this.enabled, (Function2) this.extra, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
