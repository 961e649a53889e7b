/*
 * Defines the single navigation action from settings to the web view. Its arguments are fixed: the
 * newsletter URL, the toolbar title resource and a flag that keeps link clicks inside the web
 * view. Because every instance carries identical arguments, equals treats any two instances as
 * equal, and hashCode combines the same constants each time.
 */
package se.ur.android_player.presentation.settings

import air.se.urplay.android_player.R
import android.os.Bundle
import androidx.navigation.NavDirections

class SettingsFragmentDirections {

    class ActionSettingsToWebView : NavDirections {
        override val actionId: Int = R.id.actionSettingsToWebView
        /**
         * A new Bundle is built on each read, so a caller changing it does not affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", "https://www.media-service.example/nyhetsbrev?utm_source=android&utm_medium=app&utm_campaign=settings_page_newsletter_link/?inapp=true")
                result.putInt("toolbarTitle", R.string.settings_newsletter)
                result.putBoolean("openLinksInWebView", true)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionSettingsToWebView) return false

            // The class has no state, so matching the type is enough for equality.
            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier combination of the URL's hash, the title resource id and the
            // flag's hash.
            var result = "https://www.media-service.example/nyhetsbrev?utm_source=android&utm_medium=app&utm_campaign=settings_page_newsletter_link/?inapp=true".hashCode()
            result = 31 * result + R.string.settings_newsletter
            result = 31 * result + true.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionSettingsToWebView(url=https://www.media-service.example/nyhetsbrev?utm_source=android&utm_medium=app&utm_campaign=settings_page_newsletter_link/?inapp=true, toolbarTitle=${R.string.settings_newsletter}, openLinksInWebView=true)"
        }
    }

    companion object {
    }
}
