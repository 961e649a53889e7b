/*
 * Supplies the app info composable with the version string and two actions wired to the view
 * model.
 */
package se.ur.android_player.presentation.settings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import org.koin.core.context.GlobalContext

@Composable
fun AppInfoScreen(
    viewModel: AppInfoViewModel
) {
    // The value is saved across recreation, and a null version name becomes an empty string.
    val versionName: String = rememberSaveable {
        GlobalContext.get().get<Context>().appVersionName().orEmpty()
    }
    // The licences action does nothing when no observer is subscribed.
    se.prinotix.android_player.composables.screens.settings.AppInfoScreen(
        appVersion = versionName,
        privacyPolicyAction = {
            viewModel.navigate(AppInfoFragmentDirections.actionAppInfoToWebView())
        },
        licensesAction = {
            viewModel.observer?.onEvent(AppInfoViewModel.ViewEvents.NavigateToLicences)
        },
    )
}
