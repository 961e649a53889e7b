/*
 * Wraps a stored action as a Kotlin Function0 whose invoke runs it and returns Unit. The id given
 * at construction picks the branch, and only id 2 checks the action for null before calling it.
 */
package se.prinotix.android_player.composables.designsystem.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvokingLambda implements Function0 {
    public final int id;
    public final Function0 action;

    public ActionInvokingLambda(Function0 action, int id) {
        this.id = id;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Ids 0, 1 and every id other than 2 call the action directly, so a null action
                // throws NullPointerException on these branches.
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                // This variant tolerates a missing action.
                Function0 action = this.action;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
