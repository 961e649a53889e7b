/*
 * Shows the app information screen in Compose and carries out the navigation its view model
 * requests. The view model is subscribed with an observer when the view is created and detached
 * when the view is destroyed. The observer reaches the fragment's nav controller and resources, so
 * the view model holds it only while a view exists. Privacy policy navigation goes through the nav
 * controller, and the licences event opens the licences activity instead.
 */
package se.ur.android_player.presentation.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import air.se.urplay.android_player.R
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.setNavBarConfiguration

class AppInfoFragment : Fragment() {

    private val viewModel: AppInfoViewModel by viewModel()
    private val themeProvider: ThemeProvider by inject()

    private val eventObserver = object : EventObserver<AppInfoViewModel.ViewEvents>() {
        override fun navigate(directions: NavDirections) = findNavController().navigate(directions)

        override fun onEvent(event: AppInfoViewModel.ViewEvents) {
            when (event) {
                // The static title is set first because it applies to the licences activity
                // launched next.
                AppInfoViewModel.ViewEvents.NavigateToLicences -> {
                    OssLicensesMenuActivity.setActivityTitle(
                        resources.getString(R.string.settings_third_party_licenses)
                    )
                    val intent = Intent(context, OssLicensesMenuActivity::class.java)
                    requireActivity().startActivity(intent)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Subscribing before setContent means the observer is in place before any click in the
        // screen can reach it.
        viewModel.subscribe(eventObserver)
        setContent {
            themeProvider.ProvideTheme {
                AppInfoScreen(viewModel = viewModel)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity.setNavBarConfiguration(viewModel.navBarConfiguration)
    }
}
