/*
 * Hosts the settings screen. It inflates a data-bound layout, hands it the settings view model,
 * ties the activity's nav bar to the model's configuration, and shows the profile picker in a
 * Compose view wrapped in the injected theme. The fragment is the model's event observer only
 * while its view exists: it subscribes in onViewCreated and clears the link in onDestroyView. A
 * RestartActivity event relaunches MainActivity with the chosen profile id and finishes the
 * current activity.
 */
package se.ur.android_player.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.databinding.FragmentSettingsBinding
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.bindNavBar
import se.ur.android_player.navigation.isNavBarVisible
import se.ur.android_player.presentation.main.MainActivity
import se.ur.android_player.statistics.models.ScreenView

class SettingsFragment : Fragment() {

    /**
     * Koin passes ScreenView.SettingsView as a parameter, and the model keeps it as the screenView
     * it attaches to tracking events.
     */
    private val settingsViewModel: SettingsViewModel by viewModel {
        parametersOf(ScreenView.SettingsView)
    }

    /**
     * This is non-null only between onCreateView and onDestroyView, and the !! uses below depend
     * on that window.
     */
    var binding: FragmentSettingsBinding? = null

    private val themeProvider: ThemeProvider by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(
            inflater, container, false
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        // Detaching the observer first means no later event can reach requireActivity after the
        // view is gone.
        settingsViewModel.observer = null
        binding = null
        // Saves the activity's current nav bar visibility in the model's configuration, which
        // outlives this view.
        settingsViewModel.navBarConfiguration.isNavBarVisible = activity.isNavBarVisible
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            this.viewModel = this@SettingsFragment.settingsViewModel
            // Data-bound LiveData expressions then follow the view's lifecycle rather than the
            // fragment's longer one.
            lifecycleOwner = viewLifecycleOwner
        }

        bindNavBar(activity, settingsViewModel.navBarConfiguration)

        // onDestroyView clears this subscription, so each new view subscribes again here.
        settingsViewModel.subscribe(eventObserver)

        binding!!.composeView.setContent {
            themeProvider.Theme {
                Surface {
                    SettingsProfileButtonsView(settingsViewModel)
                }
            }
        }
    }

    private val eventObserver = object : EventObserver<SettingsViewModel.ViewEvent> {
        override fun onEvent(event: SettingsViewModel.ViewEvent) {
            when (event) {
                is SettingsViewModel.ViewEvent.RestartActivity -> {
                    // Relaunch the main screen with the newly selected profile
                    val activity = requireActivity()
                    val intent = Intent(activity, MainActivity::class.java)
                    intent.putExtra("EXTRA_PROFILE_ID", event.profileId)
                    activity.startActivity(intent)
                    // Finishing drops this activity, so going back does not return to a screen
                    // built for the old profile.
                    activity.finish()
                }
            }
        }
    }
}
