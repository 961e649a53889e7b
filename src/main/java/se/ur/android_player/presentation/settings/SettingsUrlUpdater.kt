package se.ur.android_player.presentation.settings

// Stores a backend URL in the settings and restarts the app.
class SettingsUrlUpdater(
    private val viewModel: SettingsViewModel,
    private val mode: Int   // 0 = PR number (Int), otherwise URL String
) : Function1<Any, Unit> {

    /**
     * The runtime type of p1 must match mode, or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                // Called with a PR number
                val prNumber = p1 as Int
                val url = String.format("http://pr-%1\$d-bff-android.stage.example", prNumber)
                // The URL is stored before RestartApp is sent, so it is already saved when the
                // restart is requested.
                viewModel.settingsRepository.settingsDataSource.setBaseUrl(url)
                viewModel.dispatchEvent(SettingsViewModel.ViewEvent.RestartApp)
            }
            else -> {
                // Called with a URL
                val url = p1 as String
                viewModel.settingsRepository.settingsDataSource.setBaseUrl(url)
                viewModel.dispatchEvent(SettingsViewModel.ViewEvent.RestartApp)
            }
        }
    }
}
