/*
 * In modes 0 and 1, acts as a click callback that sends the negation of linkToActivity to a
 * Function1 held in target. Any other mode treats target as a ScopeFragment and returns a Koin
 * Scope for it. When the first Scope obtained is null, a new one is built with a TypeQualifier of
 * the fragment's runtime Kotlin class, then given a close callback and passed to the fragment.
 * With linkToActivity set, a Scope for the fragment's activity is then sought and added as a link.
 * If none is found, a message is handed on instead.
 */
package se.prinotix.android_player.composables.screens.mypage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.scope.ComponentActivityExtKt$createScopeForCurrentLifecycle$1;
import org.koin.androidx.scope.ComponentActivityExtKt$registerScopeForLifecycle$1;
import org.koin.androidx.scope.ScopeFragment;
import org.koin.core.Koin;
import org.koin.core.component.KoinScopeComponentKt;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.core.scope.Scope;
import org.koin.ext.KClassExtKt;

public final class FragmentScopeProvider implements Function0 {
    // 0 and 1 invoke a Function1 with the negated flag, otherwise the target is a ScopeFragment
    public final int mode;
    /**
     * A Function1 taking Boolean in modes 0 and 1, and a ScopeFragment in every other mode; a
     * mismatched pair fails at the cast in invoke.
     */
    public final Object target;
    /**
     * In modes 0 and 1, the value whose negation is sent. In the fragment mode, it decides whether
     * the fragment's scope also gets a link to the activity's scope.
     */
    public final boolean linkToActivity;

    public FragmentScopeProvider(int mode, Object target, boolean linkToActivity) {
        this.mode = mode;
        this.target = target;
        this.linkToActivity = linkToActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // With linkToActivity false, the Function1 receives true, and the reverse.
                Boolean newValue = !linkToActivity;
                ((Function1) target).invoke(newValue);
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean newValue = !linkToActivity;
                ((Function1) target).invoke(newValue);
                return Unit.INSTANCE;
            }
            default: {
                Fragment fragment = (ScopeFragment) target;
                // The Scope returned here may be null, and that decides whether a new one is
                // created below.
                Scope scope = ComponentCallbackExtKt.a(fragment).c(KoinScopeComponentKt.a(fragment));
                if (scope == null) {
                    // no existing scope for this fragment: create one tied to its lifecycle
                    Koin koin = ComponentCallbackExtKt.a(fragment);
                    String scopeId = KoinScopeComponentKt.a(fragment);
                    Class fragmentClass = fragment.getClass();
                    KClass fragmentKClass = Reflection.a.b(fragmentClass);
                    // The qualifier is built from the fragment's runtime class via getClass, not
                    // from the declared ScopeFragment type.
                    scope = koin.b(scopeId, new TypeQualifier(fragmentKClass), fragment);
                    ComponentActivityExtKt$createScopeForCurrentLifecycle$1 closeCallback = new ComponentActivityExtKt$createScopeForCurrentLifecycle$1();
                    // The close callback is added to the new scope's g collection before the scope
                    // is passed to j0.a; when the first step already returned a scope, both steps
                    // are skipped.
                    scope.g.add(closeCallback);
                    fragment.j0.a(new ComponentActivityExtKt$registerScopeForLifecycle$1(scope));
                }
                if (linkToActivity) {
                    FragmentActivity activity = fragment.c0();
                    Scope activityScope = ComponentCallbackExtKt.a(activity).c(KoinScopeComponentKt.a(activity));
                    if (activityScope == null) {
                        FragmentActivity parentActivity = fragment.c0();
                        Koin koin = ComponentCallbackExtKt.a(parentActivity);
                        Class activityClass = parentActivity.getClass();
                        // Second attempt, made only when the first activity Scope is null; it uses
                        // the activity's Kotlin class, and the null check after it covers both
                        // attempts.
                        activityScope = koin.c(KClassExtKt.a(Reflection.a.b(activityClass)));
                    }
                    if (activityScope != null) {
                        Scope[] linkedScopes = {activityScope};
                        // Throws IllegalStateException instead of linking when the fragment's
                        // scope is a root scope; this check runs only after an activity scope was
                        // found.
                        if (scope.c) {
                            throw new IllegalStateException("Can't add scope link to a root scope");
                        }
                        // Appends the single activity scope to scope.e.
                        CollectionsKt.j(scope.e, linkedScopes);
                    } else {
                        // With no activity scope from either attempt, the fragment scope is still
                        // returned, only without the link, and the failure is reported just as
                        // text.
                        scope.d.c.a("Fragment '" + fragment
                                + "' can't be linked to parent activity scope. No Parent Scope found.");
                    }
                }
                // Returns the Scope itself, not Unit, whether it was found or newly created.
                return scope;
            }
        }
    }
}
