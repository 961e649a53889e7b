/*
 * Builds a no-argument callback. On each invoke it passes four values to BuildersKt.c: its
 * captured coroutine scope, two nulls, a new ProfileButtonKt$ProfileButton$1$1$1$1 built from
 * onClick and the captured state, and the int 3. It then returns Unit.
 */
package se.prinotix.android_player.composables.screens.profileselectionview;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.internal.ContextScope;

public final class LaunchProfileButtonAction implements Function0 {
    public final ContextScope $scope;
    public final Function0 $onClick;
    public final MutableState $state;

    public LaunchProfileButtonAction(ContextScope contextScope, Function0 function0, MutableState mutableState) {
        this.$scope = contextScope;
        this.$onClick = function0;
        this.$state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new block object is created on every invoke, so repeated clicks each hand over their
        // own instance.
        BuildersKt.c(this.$scope, null, null, new ProfileButtonKt$ProfileButton$1$1$1$1(this.$onClick, this.$state, null), 3);
        return Unit.INSTANCE;
    }
}
