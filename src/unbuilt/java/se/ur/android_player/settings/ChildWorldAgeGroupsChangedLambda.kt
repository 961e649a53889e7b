/*
 * A one-argument function object taking a Boolean, which reads PreferencesFragment.NO_INDEX,
 * currently 0.
 */
package se.ur.android_player.settings

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ChildWorldAgeGroupsChangedLambda() : Lambda<Unit>(0),
    Function1<Boolean, Unit> {
    public override fun invoke(value: Boolean) {
        val age: Int = PreferencesFragment.NO_INDEX
        throw NullPointerException()
    }
}
