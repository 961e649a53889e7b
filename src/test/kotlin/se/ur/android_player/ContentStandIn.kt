package se.ur.android_player

import android.app.Application
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import stubs.content.ContentServer

/** Starts the content stand-in and points the app's base_url setting at it. */
fun startContentStandIn(): ContentServer = ContentServer.start().also { server ->
    val context = ApplicationProvider.getApplicationContext<Application>()
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("base_url", server.baseUrl()).commit()
}

/** Runs what reaches the main thread while real time passes for network replies, until done. */
fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
