/*
 * Shows a screen that describes the current window size class, computed from the hosting activity
 * inside the app theme. It keeps no view model or state of its own.
 */
package se.ur.android_player.presentation.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import se.ur.android_player.application.ThemeProvider
import se.prinotix.android_player.composables.screens.settings.appsettings.ScreenSizeInfoScreen

class ScreenSizeInfoFragment : Fragment() {

    private val themeProvider: ThemeProvider by inject()

    /**
     * The opt-in is needed because the window size class API is experimental.
     */
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            themeProvider.ProvideTheme {
                ScreenSizeInfoScreen(
                    wsc = calculateWindowSizeClass(activity = requireActivity())
                )
            }
        }
    }
}
