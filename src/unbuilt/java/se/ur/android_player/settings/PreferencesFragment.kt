/*
 * Builds the settings screen from R.xml.preferences and the preference keys held as string
 * resources, using collaborators injected lazily through Koin. onCreatePreferences runs first: it
 * selects the SharedPreferences file, inflates the XML and attaches click and change listeners.
 * Some rows open a web view through Navigation directions, and one starts the open-source licenses
 * activity. The Nielsen opt-in switch is shown only when remote config allows it, and it stays
 * locked until the tracker answers. onViewCreated runs later and hides the debug rows, and each
 * onResume records a screen view.
 */
package se.ur.android_player.settings

import air.se.urplay.android_player.R
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import android.content.SharedPreferences
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.StringQualifier
import se.ur.android_player.data.datasource.RemoteConfigDataSource
import se.ur.android_player.data.provider.network.NetworkUrlProvider
import se.ur.android_player.domain.repository.SettingsRepository
import se.ur.android_player.mediaplayer.chromecast.ChromeCastSessionManager
import se.ur.android_player.statistics.interfaces.NielsenTracker
import se.ur.android_player.statistics.managers.SettingsTrackingManager
import se.ur.android_player.statistics.models.ScreenView
import timber.log.Timber

class PreferencesFragment : PreferenceFragmentCompat() {

    companion object {
        /**
         * Read from outside this class by ChildWorldAgeGroupsChangedLambda.
         */
        const val NO_INDEX = 0
    }

    /**
     * Each `by inject()` resolves lazily on first access, so a missing Koin definition fails at
     * that access rather than at construction.
     */
    private val settingsRepository: SettingsRepository by inject()
    private val chromeCastSessionManager: ChromeCastSessionManager by inject()
    private val settingsTrackingManager: SettingsTrackingManager by inject()
    private val remoteConfigDataSource: RemoteConfigDataSource by inject()
    private val nielsenTracker: NielsenTracker by inject()
    private val networkUrlProvider: NetworkUrlProvider by inject()

    private val sharedPreferences: SharedPreferences by inject()
    /**
     * The named qualifier picks this String binding apart from any other String bindings in the
     * Koin graph.
     */
    private val sharedPreferencesName: String by inject(StringQualifier("sharedPreferencesName"))

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a pushed web view records another SettingsView.
        settingsTrackingManager.tracker.trackScreenView(ScreenView.SettingsView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // PreferenceFragmentCompat calls onCreatePreferences before the view exists, so these rows
        // are already inflated here. Setting isVisible now overrides whatever the XML declared.
        findPreferenceByResId(R.string.DEBUG_GROUP)?.isVisible = false

        findPreferenceByResId(R.string.DEBUG_CHILD_WORLD_AGE_GROUPS)?.isVisible = false

    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This must come before addPreferencesFromResource so the inflated preferences read and
        // write this file. An empty name leaves the manager's default file in place.
        if (sharedPreferencesName.isNotEmpty()) {
            preferenceManager.sharedPreferencesName = sharedPreferencesName
        }
        addPreferencesFromResource(R.xml.preferences)
        // The listener returns true, so every change is accepted and persisted.
        findPreferenceByResId(R.string.SHARED_PREFS_AUTOPLAY)?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, _ ->
                true
            }

        findPreferenceByResId(R.string.PRIVACY_POLICY)?.run {

            // The directions are built once, when the preferences are created, and the same object
            // is reused on each click.
            val args = SettingsFragmentDirections.actionSettingsToWebView(
                "https://www.broadcaster.example/om-oss/integritetspolicy-och-cookies/integritetspolicy/?inapp=true",
                getString(R.string.settings_privacy_policy),
                false,
            )

            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                pushScreen(args)
                true
            }
        }
        findPreferenceByResId(R.string.THIRD_PARTY_LICENSES)?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                // Uses the Play Services OSS licenses screen rather than a navigation destination.
                startActivity(Intent(context, OssLicensesMenuActivity::class.java))
                true
            }

        (findPreferenceByResId(R.string.NIELSEN_OPT_IN) as? SwitchPreferenceCompat)?.run {

            // Uses the stored opt-in value, defaulting to true when absent. Both branches below
            // overwrite this: one disables the switch and the other hides it.
            isEnabled = sharedPreferences.getBoolean(getString(R.string.NIELSEN_OPT_IN), true)

            if (remoteConfigDataSource.isNielsenTrackingEnabled()) {
                Timber.i("Nielsen tracking is enabled")
                isVisible = true
                onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, _ ->
                    true
                }
                // Stays disabled until the tracker reports the current opt-in status
                isEnabled = false
                // The listener removes itself on the first callback, so only the first reported
                // status updates the switch. Setting isChecked from code does not fire the change
                // listener above.
                nielsenTracker.setListener(object : NielsenTracker.Listener {
                    override fun optInStatus(optIn: Boolean) {
                        Timber.i("optInStatus(optIn = $optIn) Nielsen")
                        nielsenTracker.setListener(null)
                        isChecked = optIn
                        isEnabled = true
                    }
                })
            } else {
                Timber.i("Nielsen tracking is disabled")
                isVisible = false
            }
        }

        // The summary is a fixed string and is not read from the build configuration.
        findPreferenceByResId(R.string.VERSION)?.summary =
            "5.4.1 (5004011)"

        findPreferenceByResId(R.string.SUBSCRIBE_TO_NEWS_LETTER)?.run {
            val args = SettingsFragmentDirections.actionSettingsToWebView(
                "https://www.broadcaster.example/nyhetsbrev?utm_source=android&utm_medium=app&utm_campaign=settings_page_newsletter_link/?inapp=true",
                getString(R.string.settings_newsletter),
                true
            )
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                pushScreen(args)
                true
            }
        }

    }

    /**
     * Preference keys are string resources. findPreference returns null when the key is absent
     * from the inflated XML, which is why callers use ?.
     */
    private fun findPreferenceByResId(prefResId: Int) = findPreference<Preference>(getString(prefResId))

    /**
     * findNavController throws IllegalStateException if this fragment is not hosted inside a
     * NavHost.
     */
    private fun pushScreen(navDirections: NavDirections) = findNavController().navigate(navDirections)
}
