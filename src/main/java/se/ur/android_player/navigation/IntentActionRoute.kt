/*
 * Opens a URI through an ACTION_VIEW intent so the system picks the handling app; the string
 * constructor parses the URL first.
 */
package se.ur.android_player.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import se.ur.android_player.domain.model.ExternalRoute

class IntentActionRoute(val uri: Uri) : ExternalRoute {
    constructor(url: String) : this(Uri.parse(url))

    fun open(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(intent)
    }
}
