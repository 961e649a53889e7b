/*
 * Shows the URL from the navigation arguments in a WebView that is built in code and added to a
 * container in the data-bound layout. The WebViewClient callbacks drive the view model's
 * ViewStateManager: page start sets pre-loading, page finish sets idle unless an error is
 * recorded, and a main-frame failure sets an error. A retry from the error view comes back as an
 * OnRetryEvent to the observer subscribed in onCreateView, which reloads the page. Back and up
 * navigation step back through the WebView history first. When openLinksInWebView is false, each
 * navigation goes to IntentActionRoute instead of the WebView.
 */
package se.ur.android_player.widget.webview

import air.se.urplay.android_player.R
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ur.android_player.databinding.FragmentWebBinding
import se.ur.android_player.domain.model.Error
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.IntentActionRoute
import se.ur.android_player.navigation.setNavBarConfiguration
import se.ur.android_player.presentation.main.MainActivity
import se.ur.android_player.presentation.main.OnBackPressHandler
import se.ur.android_player.presentation.main.OnUpNavigationHandler
import se.ur.android_player.utils.widget.makeSnackbar
import se.ur.android_player.widget.webview.WebViewViewModel.ViewEvent
import timber.log.Timber

class WebViewFragment : Fragment(), OnBackPressHandler, OnUpNavigationHandler {

    companion object {
        /**
         * Kept in the companion, so the user agent is built once per process from the first
         * WebView's default string and reused by every later instance of this fragment.
         */
        var userAgent: String? = null
    }

    /**
     * Non-null only between onCreateView and onDestroyView, which is what the binding!! calls in
     * between depend on.
     */
    private var binding: FragmentWebBinding? = null
    /**
     * Kept in a field so that back and up handling and the retry observer can reach the WebView
     * created in onViewCreated.
     */
    private var webView: WebView? = null

    private val viewModel: WebViewViewModel by viewModel()
    /**
     * A retry from the error view calls this through the view model; if no WebView exists yet, the
     * safe call makes it do nothing.
     */
    private val eventObserver = object : EventObserver<ViewEvent>() {
        override fun onEvent(event: ViewEvent) {
            when (event) {
                is ViewEvent.OnRetryEvent -> webView?.reload()
            }
        }
    }

    /**
     * Set from navArgs in onViewCreated and read by handleExternalUrl on every navigation the
     * WebView attempts.
     */
    private var openLinksInWebView: Boolean = true

    private val navArgs by navArgs<WebViewFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWebBinding.inflate(inflater, container, false)
        // subscribe overwrites the view model's single observer slot, so each new view takes over
        // the retry events.
        this.viewModel.subscribe(eventObserver)

        return binding!!.root
    }

    override fun onDestroyView() {
        // The WebView is removed from the container before destroy is called, so it is out of the
        // view hierarchy when destroyed.
        binding!!.webViewContainer.removeAllViews()
        webView?.destroy()
        super.onDestroyView()
        // Cleared after super so that the binding is not used after the view is gone.
        binding = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarTitle(resources.getString(navArgs.toolbarTitle))
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.setViewModel(viewModel)
        activity.setNavBarConfiguration(viewModel.navBarConfiguration)

        openLinksInWebView = navArgs.openLinksInWebView

        val url = navArgs.url

        //WebView initializations
        val newWebView = WebView(requireContext().applicationContext)
        newWebView.settings.apply {
            javaScriptEnabled = true
            // If the default agent is "A", the result is "A Debug " followed by the app_name
            // string and then 5.6.2. It is stored on the first call, so later fragments skip this
            // step.
            userAgentString = WebViewFragment.userAgent ?: "${newWebView.settings.userAgentString} Debug ${resources.getString(R.string.app_name)}5.6.2".also { WebViewFragment.userAgent = it }
            domStorageEnabled = true
            builtInZoomControls = true
            // Pages are always fetched from the network and never served from the WebView cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            displayZoomControls = false
        }

        // The clients are set before loadUrl, so the first load already reports start, finish and
        // errors to the view state.
        newWebView.webViewClient = webViewClient
        newWebView.webChromeClient = webChromeClient
        newWebView.setBackgroundColor(Color.TRANSPARENT)
        newWebView.loadUrl(url)

        // This is a static, process-wide WebView setting and is not tied to this instance.
        WebView.setWebContentsDebuggingEnabled(false)

        webView = newWebView
        binding!!.webViewContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    // Opens links in an external application unless they should stay in the WebView
    private val webViewClient = object : WebViewClient() {

        @RequiresApi(VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url ?: return false
            return handleExternalUrl(url)
        }

        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val uri = Uri.parse(url)
            return handleExternalUrl(uri)
        }

        /**
         * Returns: True if the host application wants to open the url, false if it wants the WebView to handle the url
         * itself.
         */
        private fun handleExternalUrl(uri: Uri): Boolean {
            // When links stay in the WebView, the method returns false and the WebView navigates.
            // Otherwise every link, including links on the same site, is handed to
            // IntentActionRoute, and the method returns true even when opening fails, so the
            // WebView never follows the link. On failure a snackbar offers to try again, and a
            // second failure is only logged.
            return if (!openLinksInWebView) {
                val context = requireContext()
                val route = IntentActionRoute(uri)
                val view = requireView()
                try {
                    route.open(context)
                } catch (e: Exception) {
                    Timber.w(e, "Failed to open external application.")
                    makeSnackbar(context, view, R.string.error_browser_not_available)
                        .setAction(R.string.intent_action_failed_action_text) {
                            try {
                                route.open(context)
                            } catch (e: Exception) {
                                Timber.w(e, "Failed to open external application.")
                            }
                        }
                }
                true
            } else {
                false
            }
        }

        // Runs after every page load, including reloads, so the script is injected into each page
        // before the state is set.
        override fun onPageFinished(view: WebView, url: String) {
            //Remove the fast choice element from the loaded page.
            view.loadUrl("javascript: function hideFastChoice(){\n" +
                    "var fastChoice = document.getElementById('open-fiver');\n" +
                    "if(fastChoice !== undefined && fastChoice !== null) {\n" +
                    "fastChoice.parentNode.removeChild(fastChoice);\n" +
                    "}\n" +
                    "return fastChoice;" +
                    "}\n" +
                    "hideFastChoice();")

            // Idle is set only when no error is shown, so a recorded error is kept.
            viewModel.viewStateManager.let { viewStateManager ->
                if (viewStateManager.getCurrentState().error == null) {
                    viewStateManager.showIdle()
                }
            }
        }

        override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
            super.onPageStarted(view, url, bitmap)
            // Every start, including a retry reload, moves the state back to pre-loading, which
            // WebViewViewModel.viewState maps to true.
            viewModel.viewStateManager.showPreLoading()
        }

        // This overload can also report failures of sub-resources, not only the main page. Only
        // a main page failure switches the whole view to the error state.
        override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // A null request is treated as a main-frame failure.
            if (request != null && !request.isForMainFrame) return

            // The message reads, for example, "WebView failed to load: null: null" when no error
            // object is given.
            val errorMessage = "WebView failed to load: ${error?.errorCode}: ${error?.description}".also { Timber.d(it) }
            val dialogError = Error.RequestError.create(errorMessage, Throwable(errorMessage))
            // onPageFinished checks for this error and leaves it in place, so the error view stays
            // visible after the failed load finishes.
            viewModel.viewStateManager.showError(dialogError)
        }
    }

    private val webChromeClient = object : WebChromeClient() {
        // Returning true marks the console message as handled, so it only reaches Timber.
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            Timber.d("onConsoleMessage() called with: consoleMessage = [%s]", consoleMessage)
            return true
        }
    }

    /**
     * Returns true only when a step back in the WebView history was taken. It returns false when
     * there is no history or no WebView, so the caller can handle the back press.
     */
    override fun handleBackPress(): Boolean {
        return webView?.let { webView ->
            if (webView.canGoBack()) {
                webView.goBack()
                return true
            } else false
        } ?: false
    }

    /**
     * Works like handleBackPress, but for toolbar up navigation.
     */
    override fun handleUpNavigation(): Boolean {
        return webView?.let { webView ->
            if (webView.canGoBack()) {
                webView.goBack()
                return true
            } else return false
        } ?: false
    }
}
