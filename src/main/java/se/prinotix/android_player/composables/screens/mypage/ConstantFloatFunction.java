/*
 * Ignores its Float argument and returns the stored value, so every input maps to the same float;
 * a null or non-Float argument still fails at the cast.
 */
package se.prinotix.android_player.composables.screens.mypage;

import kotlin.jvm.functions.Function1;

public final class ConstantFloatFunction implements Function1 {
    public final float value;

    public ConstantFloatFunction(float value) {
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        ((Float) arg).floatValue();
        return value;
    }
}
