package se.ur.android_player.utils.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat
import timber.log.Timber

/**
 * Copies text to the clipboard
 *
 * @param context the context to get the manager for accessing the clipboard
 * @param label add a user readable label that may be shown in the UI. (Can be any string as it does not affect clipboard or pasting operation)
 * @param text a text to add to the clipboard
 */
internal fun copyToClipboard(context: Context, label: String, text: String) {
    // Any failure, including a missing clipboard service, is logged and then rethrown, so callers
    // must handle the exception.
    try {
        // getSystemService can return null, which is turned into an IllegalStateException below.
        val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        val clip = ClipData.newPlainText(label, text)
        clipboard.let {
            if (it == null) {
                throw IllegalStateException("No clipboard manager found")
            } else {
                it.setPrimaryClip(clip)
                Timber.i("Copied $label/$text to clipboard")
            }
        }
    } catch (exception: Exception) {
        Timber.d(exception, "Failed to copy $label/$text to clipboard")
        throw exception
    }
}
