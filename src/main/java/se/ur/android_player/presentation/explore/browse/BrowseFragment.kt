/*
 * Shows the browse screen by inflating a data-bound layout and putting the Compose categories list
 * into its compose view, with BrowseViewModel as the source of both. The view model reports events
 * through an EventObserver: a retry event is passed on to the host activity, and navigation
 * directions go to the nav controller. The binding and the event subscription both begin when the
 * view is created and end in onDestroyView. A retry reloads the categories and then retries every
 * child fragment that is Retryable.
 */
package se.ur.android_player.presentation.explore.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.databinding.FragmentBrowseBinding
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.presentation.explore.browse.BrowseViewModel.ViewEvent
import se.ur.android_player.presentation.viewstate.RetryHandler
import se.ur.android_player.presentation.viewstate.Retryable

/**
 * Fragment to be used for browse view.
 */
class BrowseFragment : Fragment(), Retryable {

    private val viewModel: BrowseViewModel by viewModel()
    private val themeProvider: ThemeProvider by inject()
    /**
     * Non-null only from onCreateView until onDestroyView, and the forced unwraps below depend on
     * that window.
     */
    private var binding: FragmentBrowseBinding? = null

    private val eventObserver = object : EventObserver<ViewEvent>() {
        override fun onEvent(event: ViewEvent) {
            when (event) {
                // If the host activity is not a RetryHandler, the retry event is silently dropped.
                ViewEvent.OnRetryEvent -> (activity as? RetryHandler)?.handleRetry()
            }
        }

        override fun navigate(directions: NavDirections) {
            findNavController().navigate(directions)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBrowseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Clearing the view model's observer first keeps later events from reaching a fragment
        // whose view is gone.
        viewModel.detach()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.composeView.setContent {
            themeProvider.ProvideTheme {
                // The interop connection lets scrolling inside the Compose list work together with
                // a View-based scrolling parent.
                Surface(
                    modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
                ) {
                    CategoriesView(viewModel = viewModel)
                }
            }
        }

        // Subscribed only after the content is set, and this is undone by detach in onDestroyView.
        viewModel.subscribe(eventObserver)
    }

    override fun retry() {
        viewModel.getCategories()
        // Retry passes down so any Retryable child fragment reloads along with the categories.
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is Retryable) fragment.retry()
        }
    }
}
