/*
 * Recomputes one derived bottom sheet value from BottomSheetViewModel sources and passes it to l
 * on the stored MediatorLiveData. classId 0 handles the slide offset, 1 a summed count, and any
 * other id a threshold check. A null from d() counts as zero, except that case 0 does nothing when
 * isVisible gives null.
 */
package se.ur.android_player.presentation.productdetails.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// classId selects which derived value of the bottom sheet is recomputed.
public final class BottomSheetUpdater implements Function0 {
    public final int classId;
    public final BottomSheetViewModel viewModel;
    public final MediatorLiveData $this_observeState;

    public BottomSheetUpdater(BottomSheetViewModel viewModel, MediatorLiveData mediatorLiveData, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
        this.$this_observeState = mediatorLiveData;
    }

    @Override
    public final Object invoke() {
        Unit unit = null;
        switch (this.classId) {
            case 0: {
                BottomSheetViewModel bottomSheetViewModel = this.viewModel;
                Boolean bool = (Boolean) bottomSheetViewModel.isVisible.d();
                // When isVisible.d() is null the mediator is left untouched and invoke returns
                // null rather than Unit.
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    Float f = (Float) bottomSheetViewModel.slideOffset.d();
                    // A null offset becomes 0.0f, and a NaN offset fails the >= 0 test, so it also
                    // becomes 0.0f.
                    float floatValue = f != null ? f.floatValue() : 0.0f;
                    // The offset is only passed on while the flag is set, and never below zero.
                    this.$this_observeState.l(Float.valueOf(booleanValue && floatValue >= 0.0f ? floatValue : 0.0f));
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
            case 1: {
                BottomSheetViewModel bottomSheetViewModel = this.viewModel;
                Integer first = (Integer) bottomSheetViewModel.firstCount.d();
                int i = 0;
                // Each count falls back to 0 when null, so first 2 and second null give 2; the int
                // sum wraps on overflow, so Integer.MAX_VALUE plus 1 becomes Integer.MIN_VALUE.
                int intValue = first != null ? first.intValue() : 0;
                Integer second = (Integer) bottomSheetViewModel.secondCount.d();
                if (second != null) {
                    i = second.intValue();
                }
                MediatorLiveData<Integer> mediatorLiveData = this.$this_observeState;
                Integer valueOf = Integer.valueOf(intValue + i);
                mediatorLiveData.l(valueOf);
                return Unit.INSTANCE;
            }
            default: {
                BottomSheetViewModel bottomSheetViewModel = this.viewModel;
                Integer current = (Integer) bottomSheetViewModel.selectedCount.d();
                int currentValue = current != null ? current.intValue() : 0;
                Integer required = (Integer) bottomSheetViewModel.requiredCount.d();
                // A null requiredCount is treated as 0, so any selected count of 0 or more counts
                // as reached; selected 2 with required 3 gives false, and 3 with 3 gives true.
                boolean reached = currentValue >= (required != null ? required.intValue() : 0);
                this.$this_observeState.l(Boolean.valueOf(reached));
                return Unit.INSTANCE;
            }
        }
    }
}
