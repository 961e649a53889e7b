/*
 * A one-argument function object, taking a Boolean and returning Unit, built on Kotlin's Lambda
 * base class.
 */
package se.ur.android_player.settings

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ChildWorldAgeGroupsLogLambda() : Lambda<Unit>(0),
    Function1<Boolean, Unit> {
    public override fun invoke(value: Boolean) {
        val age: Boolean = value
        throw NullPointerException()
    }
}
