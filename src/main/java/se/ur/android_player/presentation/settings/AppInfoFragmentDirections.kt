/*
 * Builds the navigation action from the app info screen to the web view and packs its fixed
 * arguments into a Bundle.
 */
package se.ur.android_player.presentation.settings

import air.se.urplay.android_player.R
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavDirections

class AppInfoFragmentDirections private constructor() {
    /**
     * The class is private and every field has a default, so the companion factory is the only way
     * to create it. Each instance carries the same page, title and a false openLinksInWebView.
     */
    private data class ActionAppInfoToWebView(
        val url: String = "https://www.public-broadcaster.example/om-oss/integritetspolicy-och-cookies/integritetspolicy/?inapp=true",
        @StringRes
        val toolbarTitle: Int = R.string.settings_privacy_policy,
        val openLinksInWebView: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.actionAppInfoToWebView

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, and its keys must match the web view
                // destination's argument names.
                val result = Bundle()
                result.putString("url", this.url)
                result.putInt("toolbarTitle", this.toolbarTitle)
                result.putBoolean("openLinksInWebView", this.openLinksInWebView)
                return result
            }
    }

    companion object {
        fun actionAppInfoToWebView(): NavDirections = ActionAppInfoToWebView()
    }
}
