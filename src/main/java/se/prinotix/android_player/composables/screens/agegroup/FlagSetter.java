/*
 * Zero-argument callback that writes a fixed value into a shared MutableState each time it runs;
 * the variant given at construction picks the value, and it returns Unit to meet the Function0
 * contract.
 */
package se.prinotix.android_player.composables.screens.agegroup;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetter implements Function0 {
    public final int variant;
    public final MutableState state;

    public FlagSetter(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Variant 0 and any value outside 0–3 write TRUE, 1 and 3 write FALSE, and 2 writes null,
        // so the state must accept a nullable Boolean; for example, variant 7 falls to default and
        // writes TRUE.
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
