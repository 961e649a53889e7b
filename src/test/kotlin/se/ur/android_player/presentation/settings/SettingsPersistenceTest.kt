/*
 * Checks that the age-groups setting reads as on when nothing is stored and as off once its debug
 * key is written false into the same preferences.
 */
package se.ur.android_player.presentation.settings

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ur.android_player.data.provider.preferences.SharedPrefsDataSource
import se.ur.android_player.domain.configuration.SettingKey
import se.ur.android_player.domain.repository.SettingsRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsPersistenceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = context.getSharedPreferences("settings_test", Context.MODE_PRIVATE)
    /**
     * The repository reads the same preferences file that the test later writes through its data
     * source.
     */
    private val repository = SettingsRepository(SharedPrefsDataSource(prefs), context.resources)

    @Test
    fun ageGroupsAreOnUntilTheDebugSwitchTurnsThemOff() {
        // The preferences start empty, so this is the default value.
        assertTrue(repository.isAgeGroupsEnabled())
        repository.settingsDataSource.setSetting(SettingKey.DEBUG_CHILD_WORLD_AGE_GROUPS, false)
        assertFalse(repository.isAgeGroupsEnabled())
    }
}
