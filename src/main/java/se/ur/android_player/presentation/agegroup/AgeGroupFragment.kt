/*
 * Shows an age group screen in Compose, backed by a view model built from the navigation
 * arguments. The view model is the event subject: the fragment sets its observer, whose navigate
 * call drives the NavController, and clears it in onPause so no navigation runs while the fragment
 * is not resumed. Nav bar state moves through the view model's configuration, which is applied to
 * the activity once the view exists, with its expanded flag refreshed from the activity on each
 * pause. Connectivity changes reach the view model through a trigger function.
 */
package se.ur.android_player.presentation.agegroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.isNavBarVisible
import se.ur.android_player.navigation.setNavBarConfiguration
import se.ur.android_player.util.network.NetworkConnectedLiveData
import se.ur.android_player.utils.livedata.BooleanTriggerFunction

@ExperimentalMaterial3WindowSizeClassApi
class AgeGroupFragment : Fragment() {

    /**
     * Assigned in onCreate, so it must not be read before that callback has run.
     */
    lateinit var viewModel: AgeGroupViewModel

    private val navArgs: AgeGroupFragmentArgs by navArgs()

    private val themeProvider: ThemeProvider by inject()
    private val networkConnectedLiveData: NetworkConnectedLiveData by inject()

    /**
     * Only navigation is overridden; onEvent keeps the base no-op.
     */
    private val eventObserver = object : EventObserver<Any?>() {
        override fun navigate(directions: NavDirections) {
            findNavController().navigate(directions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val ageGroup = navArgs.ageGroup
        val title = navArgs.title
        // The view model is created once per fragment from the navigation arguments.
        viewModel = getViewModel {
            parametersOf(ageGroup, title)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set here and again in onResume, so the observer is restored after each onPause clears
        // it.
        viewModel.subscribe(eventObserver)

        return ComposeView(requireContext()).apply {
            // Keeps the composition until the view tree's lifecycle is destroyed, tying it to the
            // fragment's view rather than to window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val windowSizeClass = calculateWindowSizeClass(activity = requireActivity())
                themeProvider.ProvideTheme {
                    AgeGroupScreen(viewModel, windowSizeClass)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.subscribe(eventObserver)
    }

    override fun onPause() {
        super.onPause()
        // Stores whether the bar was visible, so the same state is applied when the view is
        // created again; this is false when the activity is null or not a NavBarOwner.
        viewModel.navBarConfiguration.isExpanded = activity.isNavBarVisible()
        // Clears the observer directly instead of calling unsubscribe, so any navigate call while
        // paused finds no observer and does nothing.
        viewModel.observer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity.setNavBarConfiguration(viewModel.navBarConfiguration)
        // Connectivity is observed only for the view's lifetime, and each value is passed through
        // BooleanTriggerFunction to onOnline.
        networkConnectedLiveData.observe(viewLifecycleOwner, Observer(BooleanTriggerFunction(viewModel::onOnline, 0)::invoke))
    }
}
