/*
 * Converts nanoseconds into truncated whole units and formats them as a clock string.
 */
package se.ur.android_player.utils.duration

class Duration(nanoseconds: Long) {

    companion object {
        val ZERO = Duration(0)
    }

    val microseconds: Long = nanoseconds / 1000

    val seconds: Int = (nanoseconds / 1000 / 1000 / 1000).toInt()

    val minutes: Int = seconds / 60

    val hours: Int = minutes / 60

    /**
     * For example, 3,725 seconds gives 1 hour and 62 minutes, which formats as "01:02:05"; when
     * hours is zero, that field is dropped.
     */
    fun formatClock(): String =
        if (hours > 0) String.format(
            "%02d:%02d:%02d",
            hours,
            minutes % 60,
            seconds % 60
        ) else String.format(
            "%02d:%02d",
            minutes % 60,
            seconds % 60
        )

}
