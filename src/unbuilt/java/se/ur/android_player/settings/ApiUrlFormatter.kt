/*
 * A one-argument function object that takes an Int and fills it into a URL template through the
 * %1$d placeholder.
 */
package se.ur.android_player.settings

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ApiUrlFormatter() : Lambda<String>(0),
    Function1<Int, String> {
    public override fun invoke(value: Int): String {

        "http://pr-%1\$d-bff-android.stage.broadcaster.example".format(value)
        throw NullPointerException()
    }
}
