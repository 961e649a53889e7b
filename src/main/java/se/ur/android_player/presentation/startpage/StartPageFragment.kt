/*
 * Shows a Compose start page, or a category page when the arguments hold "categorySlug", and picks
 * its view model from that argument. onCreateView draws StartPageScreen inside the app theme with
 * the activity's window size class. onViewCreated applies the view model's nav bar setup, handles
 * the toolbar title for categories, subscribes to view model events and reloads when the network
 * comes back. eventObserver turns those events into a reload, a deep link or intent, or a guarded
 * navigate. Resume, pause, back press and reselect are all passed on to the view model.
 */
package se.ur.android_player.presentation.startpage

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import air.se.urplay.android_player.R
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.IntentActionRoute
import se.ur.android_player.navigation.isNavBarVisible
import se.ur.android_player.navigation.setNavBarConfiguration
import se.ur.android_player.presentation.category.CategoryViewModel
import se.ur.android_player.presentation.main.MainActivity
import se.ur.android_player.presentation.main.OnBackPressHandler
import se.ur.android_player.presentation.startpage.views.StartPageScreen
import se.ur.android_player.presentation.startpage.viewmodel.CommonStartPageViewModel
import se.ur.android_player.presentation.startpage.viewmodel.StartPageViewModel
import se.ur.android_player.presentation.viewstate.Reselectable
import se.ur.android_player.util.network.NetworkConnectedLiveData
import se.ur.android_player.utils.livedata.observeTrigger
import timber.log.Timber

open class StartPageFragment : Fragment(), OnBackPressHandler, Reselectable {

    private val themeProvider: ThemeProvider by inject()
    private val networkConnectedLiveData: NetworkConnectedLiveData by inject()
    /**
     * Lazy, so the arguments are read only when the view model is first used and never while the
     * fragment is being constructed.
     */
    private val viewModel: CommonStartPageViewModel by lazy {
        // The category page is opened with a category slug, the start page without one
        if (arguments?.containsKey("categorySlug") == true) {
            // The slug string goes to Koin as the CategoryViewModel's parameter; the same key is
            // written by StartPageFragmentDirections.actionStartPageToCategory.
            getViewModel<CategoryViewModel> { parametersOf(requireArguments().getString("categorySlug")) }
        } else {
            getViewModel<StartPageViewModel>()
        }
    }

    /**
     * Handles one-shot view events from the view model and receives its NavDirections through
     * navigate.
     */
    private val eventObserver = object : EventObserver<CommonStartPageViewModel.ViewEvent>() {
        override fun onEvent(viewEvent: CommonStartPageViewModel.ViewEvent) = when (viewEvent) {
            is CommonStartPageViewModel.ViewEvent.OnRetryEvent -> viewModel.reload()

            is CommonStartPageViewModel.ViewEvent.OnNavigateToUrlEvent -> {
                val uri = Uri.parse(viewEvent.url)
                val navController = findNavController()

                val navDeepLinkRequest = NavDeepLinkRequest.Builder
                    .fromUri(uri)
                    .build()

                // A null result means no destination in the current graph matches the uri, so
                // navigating by the request would have nothing to open.
                val deepLinkMatchResult = navController.graph.matchDeepLink(navDeepLinkRequest)

                if (deepLinkMatchResult != null) {
                    navController.navigate(navDeepLinkRequest)
                } else {
                    // The url is not part of the navigation graph, so open it through an intent action
                    IntentActionRoute(uri).open(requireContext())
                }
            }
        }

        override fun navigate(directions: NavDirections) {
            val navController = findNavController()
            // List out root destinations where this Fragment is shown, this is necessary so that we don't trigger the navigate if we are not in one of these destinations.
            val allowedNavDestinationIds = intArrayOf(
                R.id.startPageDest,
                R.id.categoryDest
            )
            // With no current destination nothing is logged and no navigation happens.
            navController.currentDestination?.let { current ->
                Timber.d("Navigating: $directions")

                // If another destination, such as product details, is already on top, the
                // directions are dropped and not run from the wrong place.
                if (current.id in allowedNavDestinationIds) {
                    navController.navigate(directions)
                } else {
                    Timber.w("Skipping navigation: Current destination doesn't match any of the allowed root destinations.")
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Computed inside composition, so it updates when the activity's window size
                // changes.
                val windowSizeClass = calculateWindowSizeClass(requireActivity())
                themeProvider.ProvideTheme {
                    StartPageScreen(viewModel, windowSizeClass)
                }
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // Sends the activity's current nav bar visibility to the view model on every resume.
        viewModel.setNavBarVisible(activity.isNavBarVisible())
    }

    final override fun onPause() {
        super.onPause()
        // The screen view is reported when the page is left, not when it is shown.
        viewModel.onScreenView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity.setNavBarConfiguration(viewModel.navBarConfiguration)

        // Clear the main toolbar title on the category page.
        when (viewModel as? CategoryViewModel) {
            // The start page keeps the current toolbar title; any CategoryViewModel clears it
            // until screenName sets one.
            null -> Unit
            else -> (activity as MainActivity).setToolbarTitle("")
        }

        // Events are delivered to eventObserver from here on; screenName values that are null are
        // ignored.
        viewModel.subscribe(eventObserver)
        (viewModel as? CategoryViewModel)?.screenName?.observe(viewLifecycleOwner) { screenViewName ->
            screenViewName?.let {
                (activity as? MainActivity)?.setToolbarTitle(it)
            }
        }

        // Bound to viewLifecycleOwner, so reloads stop once the view is destroyed.
        networkConnectedLiveData.observeTrigger(viewLifecycleOwner) {
            viewModel.reload()
        }
    }

    final override fun handleBackPress(): Boolean {
        viewModel.onBackPressed()
        // Always returns false and only tells the view model about the press.
        return false
    }

    final override fun reselect() {
        // Reselecting the page just puts the view model into its loading state.
        viewModel.showLoading()
    }

    companion object
}
