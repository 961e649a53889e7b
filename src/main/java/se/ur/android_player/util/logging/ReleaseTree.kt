/*
 * Timber tree that sends INFO and higher messages to Firebase Crashlytics as log lines. It also
 * records any attached throwable as an exception.
 */
package se.ur.android_player.util.logging

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.net.UnknownHostException

import timber.log.Timber

class ReleaseTree : Timber.Tree() {

    /**
     * This is sent to Firebase Crashlytics
     */
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // VERBOSE and DEBUG messages never reach Crashlytics.
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return
        }
        // Messages whose throwable is an UnknownHostException are dropped entirely, including the
        // log line.
        if (throwable is UnknownHostException) {
            return
        }

        val priorityName = when (priority) {
            Log.VERBOSE -> "VERBOSE"
            Log.DEBUG -> "DEBUG"
            Log.INFO -> "INFO"
            Log.WARN -> "WARN"
            Log.ERROR -> "ERROR"
            Log.ASSERT -> "ASSERT"
            else -> "UNKNOWN"
        }
        FirebaseCrashlytics.getInstance().let {
            // For example, priority WARN, tag "Player" and message "x" give "WARN/Player: x".
            it.log("$priorityName/$tag: $message") // Custom log message
            throwable?.let(it::recordException) // Exception (if any)
        }
    }
}
