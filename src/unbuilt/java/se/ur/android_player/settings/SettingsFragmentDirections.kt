/*
 * Builds the navigation action from settings to the web view destination. The companion factory is
 * the only way to get one, because the outer constructor and the action class are both private.
 * Each read of arguments packs a fresh Bundle under the keys "url", "toolbarTitle" and
 * "openLinksInWebView", and the destination must read those same names.
 */
package se.ur.android_player.settings

import air.se.urplay.android_player.R
import android.os.Bundle
import androidx.navigation.NavDirections

public class SettingsFragmentDirections private constructor() {
  private data class ActionSettingsToWebView(
    public val url: String,
    public val toolbarTitle: String,
    public val openLinksInWebView: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionSettingsToWebView

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("toolbarTitle", this.toolbarTitle)
        result.putBoolean("openLinksInWebView", this.openLinksInWebView)
        return result
      }
  }

  public companion object {
    public fun actionSettingsToWebView(
      url: String,
      toolbarTitle: String,
      openLinksInWebView: Boolean,
    ): NavDirections = ActionSettingsToWebView(url, toolbarTitle, openLinksInWebView)
  }
}
