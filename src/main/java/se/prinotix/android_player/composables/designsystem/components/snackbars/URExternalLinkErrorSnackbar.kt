/*
 * Shows a snackbar saying no browser is available and suspends until it closes. Pressing its
 * action copies contentUrl to the clipboard and reports the outcome in a toast, while any
 * dismissal calls openBrowserClicked.
 */
package se.prinotix.android_player.composables.designsystem.components.snackbars

import air.se.urplay.android_player.R
import android.content.Context
import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import se.ur.android_player.utils.widget.copyToClipboard

suspend fun showExternalLinkErrorSnackbar(
    context: Context,
    snackbarHostState: SnackbarHostState,
    contentUrl: String,
    openBrowserClicked: () -> Unit
) {
    val snackbarMessage =
        context.getString(R.string.error_browser_not_available)
    val snackbarActionText = context.getString(R.string.intent_action_failed_action_text)

    // Suspends the calling coroutine until the snackbar is dismissed or its action is pressed, so
    // nothing below runs before that.
    val snackbarResult = snackbarHostState.showSnackbar(
        message = snackbarMessage,
        actionLabel = snackbarActionText
    )

    // The snackbarResult will be either Dismissed or ActionPerformed.
    when (snackbarResult) {
        SnackbarResult.ActionPerformed -> {
            // Copy link to clipboard.
            var copyLinkMessageResId: Int
            try {
                val copyLinkLabel = context.getString(R.string.copy_weblink_clipboard_label)
                copyToClipboard(context, copyLinkLabel, contentUrl)

                copyLinkMessageResId = R.string.copy_link_successful
            } catch (e: Exception) {
                copyLinkMessageResId = R.string.copy_link_failed
            }

            Toast.makeText(context, copyLinkMessageResId, Toast.LENGTH_LONG).show()
        }
        SnackbarResult.Dismissed -> {
            openBrowserClicked.invoke()
        }
    }
}
