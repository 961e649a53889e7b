/*
 * Shows a web page full screen in a fragment, started with a link, an optional title and a flag
 * for opening links in place. onCreate reads these from saved state or intent extras, shows the
 * toolbar only when there is a title, and passes the link and flag to the fragment. Back and Up
 * step through web history before leaving. onSaveInstanceState writes the same keys back so a
 * recreated activity reads them.
 */
package se.ur.android_player.widget.webview

import air.se.urplay.android_player.R
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import databinding.ActivityWebViewBinding
import extensions.putExtraPairs
import extensions.putPairs
import extensions.withArguments
import webview.WebViewFragment

open class WebViewActivity : AppCompatActivity() {

  private var webViewFragment: WebViewFragment? = null
  private var binding: ActivityWebViewBinding? = null
  private lateinit var link: String
  private var title: String? = null
  private var openLinksInWebView: Boolean = true

  final override fun onBackPressed() {
    webViewFragment?.let { fragment ->
      val canGoBack = fragment.webView?.canGoBack() ?: false
      // With page history, back loads the previous page; otherwise the activity handles back as
      // usual.
      if (canGoBack) {
        fragment.webView?.goBack()
      } else {
        super.onBackPressed()
      }
    }
  }

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)

    // After recreation, saved state is used instead of the extras; both carry the same keys.
    val bundle = savedInstanceState ?: intent.extras
    // A missing link throws, so the intent must carry "link", as start does.
    link = bundle?.getString("link")
      ?: throw IllegalArgumentException("No url set for WebView")
    title = bundle.getString("title")
    // Defaults to true when the key is absent.
    openLinksInWebView = bundle.getBoolean("open-links-in-web-view", true)

    // A null title hides the whole app bar rather than showing an empty toolbar.
    title?.let { title ->
      binding!!.run {
        setSupportActionBar(urToolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Clears the default title so only the custom toolbar text is shown.
        setTitle(null)

        urToolbarLayout.toolbarTitle.text = title
      }
    } ?: run {
      binding!!.urToolbarLayout.urAppbarLayout.visibility = View.GONE
    }

    webViewFragment = WebViewFragment().also { fragment ->
      fragment.withArguments(
        "KEY_START_URI" to link,
        "open-links-in-web-view" to openLinksInWebView
      )
      // replace removes any fragment already in the container before adding this one.
      supportFragmentManager.beginTransaction()
        .replace(R.id.web_view_container, fragment, null)
        .commit()
    }
  }

  final override fun onDestroy() {
    super.onDestroy()
    binding = null
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Up goes through onBackPressed, so it also steps back through web history first.
    if (item.itemId == android.R.id.home) {
      onBackPressed()
      return true
    }

    return super.onOptionsItemSelected(item)
  }

  final override fun onSaveInstanceState(outState: Bundle) {
    outState.putPairs(
      "title" to title,
      "link" to link,
      "open-links-in-web-view" to openLinksInWebView
    )
    super.onSaveInstanceState(outState)
  }

  companion object {

    /**
     * Always launches WebViewActivity itself, never a subclass such as a survey screen.
     */
    fun start(context: FragmentActivity, url: String, title: String?, openLinksInWebView: Boolean) {
      context.startActivity(
        Intent(context, WebViewActivity::class.java).apply {
          putExtraPairs(
            "link" to url,
            "title" to title,
            "open-links-in-web-view" to openLinksInWebView
          )
        }
      )
    }

  }

}
