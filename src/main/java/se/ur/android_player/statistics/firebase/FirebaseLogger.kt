/*
 * Wraps FirebaseAnalytics. Device user properties are set once, when the logger is constructed.
 * Each logged event then gets hour, weekday and month in Stockholm time appended, plus the
 * child-world profile when requested. trackEvent always requests the profile.
 */
package se.ur.android_player.statistics.firebase

import android.content.Context
import android.os.Build
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Calendar
import java.util.TimeZone
import se.ur.android_player.domain.repository.ChildWorldRepository

class FirebaseLogger(context: Context, private val childWorldRepository: ChildWorldRepository) {
  internal val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

  init {
    with(firebaseAnalytics) {
      setUserProperty("android_release_code", Build.VERSION.RELEASE)
      setUserProperty("device_manufacturer", Build.MANUFACTURER)
      setUserProperty("device_model", Build.MODEL)
    }
  }

  internal fun logEvent(
    eventName: String,
    parameters: Map<String, Any?>,
    withAddedParameters: Boolean,
  ) {
    // bundleOf throws IllegalArgumentException if a value's type cannot be put into a Bundle.
    val params = bundleOf(*parameters.map { it.toPair() }.toTypedArray())

    val calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Stockholm"))

    // Monday = 1 ... Sunday = 7
    val weekday: Int = calendar.get(Calendar.DAY_OF_WEEK).let { if (it == 1) 7 else it - 1 }

    // These keys are written after the caller's parameters, so a caller value under "hour",
    // "weekday" or "month" is overwritten.
    params.putString("hour", calendar.get(Calendar.HOUR_OF_DAY).toString())
    params.putString("weekday", weekday.toString())
    // Calendar.MONTH counts from 0, so January is logged as "1".
    params.putString("month", (calendar.get(Calendar.MONTH) + 1).toString())
    if (withAddedParameters) {
      params.putString(
        "profile_selected",
        if (childWorldRepository.isChildWorldEnabled()) "Visa bara barnprogram" else "Alla program"
      )
    }

    firebaseAnalytics.logEvent(eventName, params)
  }

  internal fun trackEvent(event: Event, eventParams: Map<String, Any?>) = logEvent(event.eventName, eventParams, true)
}
