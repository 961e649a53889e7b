/*
 * Hosts the settings UI as a themed ComposeView and carries out the side effects its view model
 * asks for. The view model sends events to eventObserver only while it is subscribed, from
 * onViewCreated until onDestroyView. Those events restart MainActivity with a profile id, restart
 * the whole process, or reinitialise the tracker with a new opt-in value. The nav bar's expanded
 * state is applied when the view is created and written back to the view model when the view is
 * destroyed, so it survives the view being recreated. A screen view is tracked on every onStart.
 */
package se.ur.android_player.presentation.settings

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.jakewharton.processphoenix.PhoenixActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.isNavBarVisible
import se.ur.android_player.navigation.setNavBarConfiguration
import se.ur.android_player.presentation.main.MainActivity
import se.ur.android_player.statistics.interfaces.NielsenTracker
import se.ur.android_player.statistics.managers.SettingsTrackingManager
import se.ur.android_player.statistics.models.ScreenView

/**
 * Fragment used for displaying and modifying app settings.
 */
class SettingsFragment : Fragment() {

    private val themeProvider: ThemeProvider by inject()
    private val nielsenTracker: NielsenTracker by inject()
    private val settingsTrackingManager: SettingsTrackingManager by inject()

    private val settingsViewModel by viewModel<SettingsViewModel>()

    /**
     * Performs the view model's events and navigation requests; navigate runs the given
     * NavDirections on this fragment's NavController.
     */
    private val eventObserver = object : EventObserver<SettingsViewModel.ViewEvent>() {

        override fun onEvent(event: SettingsViewModel.ViewEvent) {
            when (event) {
                is SettingsViewModel.ViewEvent.RestartActivity -> {
                    // Starts a new MainActivity with the chosen profile id as an extra, then
                    // finishes the current activity, so the old activity does not stay in the
                    // task.
                    requireActivity().run {
                        Intent(this, MainActivity::class.java).run {
                            putExtra("EXTRA_PROFILE_ID", event.activityCode)
                            startActivity(this)
                        }
                        finish()
                    }
                }

                is SettingsViewModel.ViewEvent.RestartApp -> {
                    // Restarts the whole process through ProcessPhoenix
                    val activity = context
                    // A one-element array, because the restart extra is an intent list. NEW_TASK
                    // with CLEAR_TASK makes MainActivity start in an empty task once the new
                    // process is up.
                    val restartIntent = arrayOf(Intent(context, MainActivity::class.java)).also {
                        it[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                    val appRestartIntent = Intent(activity, PhoenixActivity::class.java).also {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        it.putParcelableArrayListExtra("phoenix_restart_intents", arrayListOf(*restartIntent))
                        // Identifies the current process as the one PhoenixActivity replaces.
                        it.putExtra("phoenix_main_process_pid", Process.myPid())
                    }
                    activity!!.startActivity(appRestartIntent)
                }

                is SettingsViewModel.ViewEvent.ResetNielsenTracker -> with(nielsenTracker) {
                    // Pauses the current session before reinitialising with the new opt-in value,
                    // then turns tracking on or off to match that value.
                    pauseSession()
                    initialize(requireContext(), event.enabled)
                    setActive(event.enabled)
                }
            }
        }

        override fun navigate(directions: NavDirections) {
            findNavController().navigate(directions)
        }

    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).also {
        it.setContent {
            themeProvider.ProvideTheme {
                SettingsScreen(settingsViewModel, calculateWindowSizeClass(requireActivity()))
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the observer stops events from reaching a fragment without a view. The nav
        // bar's current visibility is saved so onViewCreated restores it next time.
        settingsViewModel.observer = null
        settingsViewModel.expandedNavBarConfiguration.isExpanded = activity.isNavBarVisible()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen from the background is tracked again.
        settingsTrackingManager.screenViewTracker.trackScreenView(ScreenView.SettingsView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restores the saved nav bar state before subscribing, so the bar is set before any event
        // is handled.
        activity.setNavBarConfiguration(settingsViewModel.expandedNavBarConfiguration)
        settingsViewModel.subscribe(eventObserver)
        super.onViewCreated(view, savedInstanceState)
    }
}
