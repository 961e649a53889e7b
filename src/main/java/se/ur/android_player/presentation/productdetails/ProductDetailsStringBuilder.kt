/*
 * Turns products and availability data into the localized labels of the product details screen,
 * using the context's resources for strings and fonts and the UiDateFormatter's locale for dates.
 * Label-and-value lines go through labelWithValue, which joins a label to its value with the colon
 * separator and styles only the label part via createStyledText. Separators are read once at
 * construction, while most date formats are made anew on each call.
 */
package se.ur.android_player.presentation.productdetails

import air.se.urplay.android_player.R
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import androidx.annotation.FontRes
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import java.text.SimpleDateFormat
import java.util.Date
import se.ur.android_player.domain.model.AvailabilityInfo
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season
import se.ur.android_player.utils.StringBuilderUtil
import se.ur.android_player.utils.dateformat.UiDateFormatter
import se.ur.android_player.utils.extensions.isLaterToday

class ProductDetailsStringBuilder(private val context: Context,
                                  val dateFormatter: UiDateFormatter) {
    val resources = context.resources

    val dotSeparator: String = resources.getString(R.string.separator_dot)
    private val commaSeparator: String = resources.getString(R.string.separator_comma)
    private val colonSeparator: String = resources.getString(R.string.separator_colon)

    /** The span that draws a product's icon glyph in the icon font, made on first use. */
    val lazyLabel = lazy { TypefaceSpan(resources.getFont(R.font.ur_icons)) }

    val timeFormat: SimpleDateFormat by lazy { SimpleDateFormat("HH:mm", dateFormatter.locale) }

    /**
     * Marks characters from start up to end, with end excluded. On API 28 and up the given font is
     * applied, since TypefaceSpan only takes a Typeface from that level; older devices get bold
     * instead.
     */
    fun createStyledText(
            @IntRange(from = 0) start: Int,
            text: String,
            @IntRange(from = 0) end: Int,
            @FontRes fontRes: Int
    ) = SpannableString(text).apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val font = resources.getFont(fontRes)
            setSpan(TypefaceSpan(font), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * A start later today shows as a time such as 14:30 inside the availability string. Any other
     * date goes to the formatter's month format.
     */
    fun formatStartDate(startDate: Date): String = if (startDate.isLaterToday()) {
        resources.getString(R.string.product_details_availability_time,
                SimpleDateFormat("HH:mm", dateFormatter.locale).format(startDate))
    } else {
        dateFormatter.formatMonth(startDate)
    }

    /**
     * Null, zero or negative numbers give null, and 3 gives the episode string filled with 3.
     */
    fun Int?.toEpisodeLabel(): String? = this?.takeIf { it > 0 }?.let {
        resources.getString(R.string.episode, it)
    }

    /**
     * Null or empty values give null. Only the label and separator are styled: with a 5-letter
     * label and a 2-character separator, end is 7, so characters 0 to 6 get the font.
     */
    fun labelWithValue(@StringRes labelRes: Int, value: String?): SpannableString? = value?.takeIf(String::isNotEmpty)?.let {
        val label = resources.getString(labelRes)
        StringBuilderUtil.joinNonBlankVarargs(colonSeparator, label, it)?.let { result ->
            createStyledText(0, result, label.length + colonSeparator.length, R.font.roboto_black)
        }
    }

    /**
     * Duration is in seconds, and only Programs with a non-zero duration get text. For example, 45
     * gives seconds, 600 gives durationMinutes, and 3720 gives 1 hour 2 minutes, since 3720 / 60 =
     * 62, 62 / 60 = 1 and 62 % 60 = 2. Negative values also take the last branch.
     */
    val Product.durationText: String? get() = (this as? Program)?.takeIf { it.duration != 0 }?.let {
        when {
            it.duration in 1..59 -> resources.getString(R.string.duration_seconds, it.duration)
            it.duration in 60..3599 -> resources.getString(R.string.duration_minutes, it.durationMinutes)
            else -> {
                val hours = (it.duration / 60) / 60
                val minutes = (it.duration / 60) % 60
                resources.getString(R.string.duration_hours_and_minutes, hours, minutes)
            }
        }
    }

    /**
     * The heading above a description: about the series, the program or the episode.
     */
    fun parseDescription(product: Product): String? = when (product) {
        is Season -> resources.getString(R.string.about_the_series)
        is Program -> resources.getString(if ((product.episodeNumber ?: 0) < 1) R.string.about_the_program else R.string.about_the_episode)
        else -> null
    }

    /**
     * Returns the description as it is, null included.
     */
    fun parseProgramDescription(product: Product): String? = product.description

    /** "Medverkande: first last, …" for a program's participants; null without any. */
    fun parseCredits(product: Product, resources: Resources): SpannableString? =
        (product as? Program)?.participants?.filterNotNull()?.let { participants ->
            labelWithValue(R.string.product_details_participants, participants.joinToString(", ") { "${it.firstname} ${it.lastname}" })
        }

    /** "Längd: 1 tim 2 min"; null for products without a length. */
    fun parseDuration(product: Product, resources: Resources): SpannableString? =
        labelWithValue(R.string.product_details_duration, product.durationText)

    /** "Tillgänglig till 3 maj 2027" for a program. */
    fun parseLicenseDate(product: Product): SpannableString? = (product as? Program)?.let {
        // The end date is formatted as day, full month name and year, so the value passed on is
        // never empty.
        labelWithValue(R.string.product_details_available_until, formatDay(it.availability.endDate))
    }

    /**
     * The period a product can be watched, "1 maj 2026 – 3 maj 2027", with the times when withTime
     * is set.
     */
    fun parseAvailabilityPeriod(product: Product, withTime: Boolean): String {
        // With time, hours and minutes in 24-hour form are added to both ends.
        val format = SimpleDateFormat(if (withTime) "d MMMM yyyy HH:mm" else "d MMMM yyyy", dateFormatter.locale)
        return "${format.format(product.availability.startDate)} – ${format.format(product.availability.endDate)}"
    }

    /** "Tillgänglig från 1 maj" for a start, "Tillgänglig till 3 maj" for an end. */
    fun parseAvailabilityDate(info: AvailabilityInfo, isStart: Boolean = true): String? =
        if (isStart) {
            // A missing label gives null; otherwise the resource text and the label are joined
            // with one space.
            info.startLabel?.let { "${resources.getString(R.string.availability_available_from)} $it" }
        } else {
            info.endLabel?.let { "${resources.getString(R.string.product_details_available_until)} $it" }
        }

    private fun formatDay(date: Date): String = SimpleDateFormat("d MMMM yyyy", dateFormatter.locale).format(date)
}
