/*
 * Supplies a value on demand: for classId 0 and 1 it passes $arg, cast to String, to
 * ParametersHolderKt.a, and for any other id it builds a SubjectListAdapter around a
 * SubjectListEventHandler made from $arg.
 */
package se.ur.android_player.presentation.explore.browse;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

// classId selects which dependency this factory creates.
public final class BrowseDependencyFactory implements Function0 {
    public final int classId;
    /**
     * $arg must hold the type its classId expects, a String for 0 or 1 and a SubjectListFragment
     * otherwise, or invoke throws ClassCastException.
     */
    public final Object $arg;

    public BrowseDependencyFactory(Object arg, int classId) {
        this.classId = classId;
        this.$arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ParametersHolderKt.a((String) this.$arg);
            case 1:
                return ParametersHolderKt.a((String) this.$arg);
            default:
                return new SubjectListAdapter(new SubjectListEventHandler((SubjectListFragment) this.$arg, 0));
        }
    }
}
