/*
 * Hosts the my page Compose UI in a fragment and connects it to navigation and the shared nav bar.
 * The Koin view model outlives each view. onViewCreated restores the view model's saved nav bar
 * configuration and subscribes an observer that turns navigation events into NavController calls.
 * onDestroyView detaches that observer and records whether the nav bar was showing. onResume
 * reports a screen view each time the fragment comes back to the foreground.
 */
package se.ur.android_player.presentation.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.isNavBarVisible
import se.ur.android_player.navigation.setNavBarConfiguration

class MyPageFragment : Fragment() {

    private val viewModel by viewModel<MyPageViewModel>()

    private val themeProvider: ThemeProvider by inject()

    /**
     * Forwards each navigation request from the view model to this fragment's NavController.
     */
    private val eventObserver = object : EventObserver<Nothing>() {
        override fun navigate(directions: NavDirections) {
            this@MyPageFragment.findNavController().navigate(directions)
        }
    }

    override fun onDestroyView() {
        // Detaching here stops events from reaching a fragment that has no view; onViewCreated
        // attaches the observer again when a new view is built.
        viewModel.observer = null
        // Keep the nav bar state so it can be restored when the view is created again
        viewModel.expandedNavBarConfiguration.isExpanded = activity.isNavBarVisible()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenView()
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The size class is read from the activity window inside composition, so the
                // layout can follow window size changes.
                val windowSizeClass = calculateWindowSizeClass(requireActivity())
                themeProvider.ProvideTheme {
                    MyPageScreen(
                        viewModel = viewModel,
                        windowSizeClass = windowSizeClass
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity.setNavBarConfiguration(viewModel.expandedNavBarConfiguration)
        viewModel.subscribe(eventObserver)
    }

}
