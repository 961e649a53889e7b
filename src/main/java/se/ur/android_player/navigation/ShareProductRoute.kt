/*
 * Builds a plain-text ACTION_SEND intent and shows it in a system chooser. A non-null title fills
 * the subject line and heads the shared text; otherwise only the text is sent, as null if both are
 * null.
 */
package se.ur.android_player.navigation

import air.se.urplay.android_player.R
import android.content.Context
import android.content.Intent
import se.ur.android_player.domain.model.ExternalRoute

class ShareProductRoute(val title: String?, val text: String?) : ExternalRoute {
    fun share(context: Context) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.type = "text/plain"
        var shareText = text
        if (title != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, context.resources.getString(R.string.share_info_title, title))
            // Example: title "A" and text "B" share "A\nB", since trimIndent drops the blank edge
            // lines and the common indent; title "A" alone shares "A"; text alone skips this block
            // and shares "B".
            shareText = if (text == null) title else
                    """
                $title
                $text
                """.trimIndent()
        }
        intent.putExtra(Intent.EXTRA_TEXT, shareText)

        context.startActivity(Intent.createChooser(intent, context.resources.getString(R.string.share_sheet_text)))
    }
}
