package se.ur.android_player.utils.extensions

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/** True when this moment is later than now. */
fun Date.isFuture(): Boolean = time > System.currentTimeMillis()

/** True when this moment is earlier than now. */
fun Date.isPast(): Boolean = time < System.currentTimeMillis()

/** True when this moment falls on today's calendar date, in the device's time zone. */
fun Date.isToday(): Boolean = daysFromToday() == 0

/** Calendar days from today to this date: 0 today, 1 tomorrow, negative for past days. */
fun Date.daysFromToday(): Int {
    val day = Calendar.getInstance().apply { time = this@daysFromToday }
    val today = Calendar.getInstance()
    for (calendar in listOf(day, today)) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }
    return Math.round((day.timeInMillis - today.timeInMillis).toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
}

/** True when this moment is later than now but still today. */
fun Date.isLaterToday(): Boolean = isFuture() && isToday()
