/*
 * Formats a date as its abbreviated Swedish month name, with any periods stripped.
 */
package se.ur.android_player.utils.dateformat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UiDateFormatter {

    val locale: Locale = Locale("sv", "SE")

    fun formatMonth(date: Date): String =
        SimpleDateFormat("MMM", locale).format(date).replace(".", "")

}
