/*
 * Deferred zero-argument action whose variant decides what runs: it clears two states and applies
 * a filter state, creates a SwipeToDismissBoxState, passes a File and a built string to a
 * callback, or builds an environment Section from a setting. The four Object fields hold different
 * types for each variant, and each constructor places its arguments so that the casts in invoke
 * line up. Only variant 1 returns something other than Unit.
 */
package se.prinotix.android_player.composables.screens.agegroup;

import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Environment;
import se.ur.android_player.domain.model.File;
import se.ur.android_player.domain.model.Setting;
import se.prinotix.android_player.composables.designsystem.components.dialogs.Option;
import se.prinotix.android_player.composables.designsystem.components.dialogs.Section;

public final class AgeGroupDeferredAction implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Variant 1 constructor: confirmValueChange goes in first, the value in second, density in
     * third and the threshold in fourth, and this order must match the casts in case 1.
     */
    public AgeGroupDeferredAction(SwipeToDismissBoxValue swipeToDismissBoxValue, Density density, Function1 confirmValueChange, Function1 positionalThreshold) {
        this.variant = 1;
        this.second = swipeToDismissBoxValue;
        this.third = density;
        this.first = confirmValueChange;
        this.fourth = positionalThreshold;
    }

    /**
     * General constructor for variants 0 and 2; callers must pass arguments whose types match that
     * variant's casts, or invoke throws ClassCastException.
     */
    public AgeGroupDeferredAction(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Variant 3 constructor: the MutableState goes in third and the setting in fourth, which the
     * default branch reads as an Int state and an EnvironmentSetting.
     */
    public AgeGroupDeferredAction(Function1 function1, String str, Setting.EnvironmentSetting environmentSetting, MutableState mutableState) {
        this.variant = 3;
        this.first = function1;
        this.second = str;
        this.fourth = environmentSetting;
        this.third = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Variant 0 writes FALSE and null into the two states before handing the filter state
            // to the callback, so the callback runs after both updates.
            case 0:
                ((MutableState) this.third).setValue(Boolean.FALSE);
                ((MutableState) this.fourth).setValue(null);
                ((Function1) this.first).invoke((AgeGroupFilterState) this.second);
                return Unit.INSTANCE;
            // Variant 1 returns a new SwipeToDismissBoxState on each call instead of Unit, so this
            // object works as a factory for that state.
            case 1:
                Density density = (Density) this.third;
                Function1 confirmValueChange = (Function1) this.first;
                Function1 positionalThreshold = (Function1) this.fourth;
                return new SwipeToDismissBoxState((SwipeToDismissBoxValue) this.second, density, confirmValueChange, positionalThreshold);
            // Variant 2 takes the String returned by CollectionsKt.J for the two strings in first
            // and second with a single space argument, then calls the Function2 in third with the
            // File in fourth and that string.
            case 2:
                String joined = CollectionsKt.J(ArraysKt.y(new String[]{(String) this.first, (String) this.second}), " ", null, null, null, 62);
                ((Function2) this.third).invoke((File) this.fourth, joined);
                return Unit.INSTANCE;
            default:
                // Builds the environment options, marking the currently selected index.
                Iterable iterable = ((Setting.EnvironmentSetting) this.fourth).environments;
                // collectionSizeOrDefault gives the real size for a Collection and 10 for any
                // other Iterable, so the list is presized exactly only when the size is known.
                int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                ArrayList arrayList = new ArrayList(capacity);
                int i = 0;
                for (Object element : iterable) {
                    int next = i + 1;
                    // The index can only go negative after int overflow, past Integer.MAX_VALUE
                    // elements; the stdlib helper then throws instead of producing a wrong index.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Environment environment = (Environment) element;
                    // The selected index is read from the state for each element. With a value of
                    // 1 and environments A, B, C, only B is marked, and a value outside the range
                    // marks none.
                    arrayList.add(new Option(environment, environment.name, i == ((Number) ((MutableState) this.third).getValue()).intValue()));
                    i = next;
                }
                ((Function1) this.first).invoke(new Section((String) this.second, arrayList));
                return Unit.INSTANCE;
        }
    }
}
