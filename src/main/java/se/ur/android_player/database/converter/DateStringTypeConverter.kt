package se.ur.android_player.database.converter

import androidx.room.TypeConverter
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates are stored as UTC text in the form the migrations write with
 * strftime('%Y-%m-%dT%H:%M:%f'), e.g. "2024-01-31T12:00:00.000", so text order is time order.
 */
class DateStringTypeConverter {

    @TypeConverter
    fun dateToString(date: Date?): String? = fromDate(date)

    @TypeConverter
    fun stringToDate(value: String?): Date? = toDate(value)

    companion object {
        private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }

        @JvmStatic
        fun fromDate(date: Date?): String? = date?.let { format().format(it) }

        /** Null for null or text in another form. */
        @JvmStatic
        fun toDate(value: String?): Date? = value?.let { format().parse(it, ParsePosition(0)) }
    }
}
