/*
 * Wraps a no-argument callback as a Boolean? observer. Mode 0 fires only on true; any other mode
 * fires on both true and false but throws on null.
 */
package se.ur.android_player.utils.livedata

class BooleanTriggerFunction(
    private val callback: () -> Unit,
    private val mode: Int
) : Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {
        when (mode) {
            // Only fires when the value is true
            0 -> if (p1 == true) {
                callback()
            }
            1 -> {
                p1!!
                callback()
            }
            else -> {
                p1!!
                callback()
            }
        }
    }
}
