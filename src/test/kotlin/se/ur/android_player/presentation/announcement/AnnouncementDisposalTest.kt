package se.ur.android_player.presentation.announcement

import air.se.urplay.android_player.R
import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.ur.android_player.data.datasource.AnnouncementsDataSource
import se.ur.android_player.data.provider.preferences.AnnouncementPreferences
import se.ur.android_player.databinding.AnnouncementActionsBindingImpl
import se.ur.android_player.domain.model.Announcement
import se.ur.android_player.domain.repository.AnnouncementRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnnouncementDisposalTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private val source = object : AnnouncementsDataSource {
        override suspend fun getAnnouncements() = listOf(
            Announcement(Announcement.CallToAction("https://ur.example/nytt", "Läs mer"), "Äldre", listOf("android"), 1_000L),
            Announcement(Announcement.CallToAction("https://ur.example/nytt", "Läs mer"), "Nytt", listOf("android"), 2_000L)
        )
    }

    /** A view model as a new start of the app makes it, on the same stored preferences. */
    private fun start() = AnnouncementViewModel(AnnouncementRepository(source, AnnouncementPreferences(context))).also {
        shadowOf(context.mainLooper).idle()
        it.isVisible.observeForever {}
        it.descriptions.observeForever {}
    }

    @Test
    fun aDismissedAnnouncementStaysHiddenAfterARestart() {
        val viewModel = start()
        assertEquals(true, viewModel.isVisible.value)
        assertEquals("Nytt", viewModel.descriptions.value)

        val actions = AnnouncementActionsBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.announcement_actions, null))
        actions.setViewModel(viewModel)
        actions.executePendingBindings()
        actions.dismissButton.performClick()
        assertEquals(false, viewModel.isVisible.value)

        assertNotEquals(true, start().isVisible.value)
    }
}
