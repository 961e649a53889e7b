/*
 * Holds the typed navigation arguments of the web view screen, read from a Bundle by fromBundle.
 * url and toolbarTitle are required and cause an IllegalArgumentException when missing, while
 * openLinksInWebView defaults to true.
 */
package se.ur.android_player.widget.webview

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
        val url: String,
        val openLinksInWebView: Boolean,
        @StringRes val toolbarTitle: Int
) : NavArgs {

    /**
     * The fields are combined with a factor of 31 in the order url, toolbarTitle,
     * openLinksInWebView. This uses the same fields as the generated equals, so equal arguments
     * give equal hashes.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = result * 31 + toolbarTitle
        return result * 31 + openLinksInWebView.hashCode()
    }

    override fun toString(): String =
            "WebViewFragmentArgs(url=$url, toolbarTitle=$toolbarTitle, openLinksInWebView=$openLinksInWebView)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // Sets the class loader on the Bundle before any values are read from it.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null gets its own error, separate from the
            // missing-key error above.
            val url = bundle.getString("url")
                    ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("toolbarTitle")) {
                throw IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
            }
            @Suppress("ReplaceSingleLineLet")
            val toolbarTitle = bundle.getInt("toolbarTitle").let { it }

            // With the key absent the value is true; otherwise the stored boolean is used.
            val openLinksInWebView = if (bundle.containsKey("openLinksInWebView")) bundle.getBoolean("openLinksInWebView") else true

            // The argument order here follows the constructor (url, openLinksInWebView,
            // toolbarTitle), not the order used in toString.
            return WebViewFragmentArgs(url, openLinksInWebView, toolbarTitle)
        }
    }

}
