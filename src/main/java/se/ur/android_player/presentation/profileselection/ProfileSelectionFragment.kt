/*
 * Hosts the profile selection screen inside a ComposeView and turns the view model's restart event
 * into a fresh MainActivity that carries the chosen profile id. The view model is the single link
 * between the screen and this fragment. The screen calls the view model's observer, and this
 * fragment installs that observer in onViewCreated and clears it in onDestroyView. A tap that
 * arrives while no view exists therefore triggers no restart.
 */
package se.ur.android_player.presentation.profileselection

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.setNavBarConfiguration
import se.ur.android_player.presentation.main.MainActivity

class ProfileSelectionFragment : Fragment() {
    private val viewModel by viewModel<ProfileSelectionViewModel>()
    private val themeProvider by inject<ThemeProvider>()

    /**
     * Created once per fragment instance, so the same observer is subscribed again each time the
     * view is recreated.
     */
    private val viewEventObserver = object : EventObserver<ProfileSelectionViewModel.ViewEvent>() {
        override fun onEvent(event: ProfileSelectionViewModel.ViewEvent) {
            when (event) {
                is ProfileSelectionViewModel.ViewEvent.RestartActivity -> {
                    with(requireActivity()) {
                        val intent = Intent(this, MainActivity::class.java)
                        intent.putExtra("EXTRA_PROFILE_ID", event.profileId)
                        startActivity(intent)
                        // Finishing the current activity removes it from the back stack, so Back
                        // cannot return to profile selection after the restart.
                        finish()
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            // Computed inside setContent, so a change in window size recomposes the screen with
            // new size classes.
            val windowSizeClass = calculateWindowSizeClass(requireActivity())
            themeProvider.ProvideTheme {
                ProfileSelectionScreen(
                    viewModel = viewModel,
                    windowWidth = windowSizeClass.widthSizeClass,
                    windowHeight = windowSizeClass.heightSizeClass
                )
            }
        }
    }

    override fun onDestroyView() {
        // Clears the field directly instead of calling unsubscribe, so any observer stored on the
        // view model is dropped.
        viewModel.observer = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Applies the view model's fixed configuration, whose flags are all false, before
        // subscribing to events.
        activity.setNavBarConfiguration(viewModel.hiddenNavBarConfiguration)

        viewModel.subscribe(viewEventObserver)
    }
}
