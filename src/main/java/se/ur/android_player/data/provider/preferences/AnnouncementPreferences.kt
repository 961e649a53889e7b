/*
 * Stores one timestamp in its own private preferences file: that of the last announcement passed
 * to disposeAnnouncement, which getDisposalTime reads back.
 */
package se.ur.android_player.data.provider.preferences

import android.content.Context

import androidx.core.content.edit

import se.ur.android_player.data.datasource.AnnouncementDisposalDataSource
import se.ur.android_player.data.provider.preferences.PreferencesFiles.Companion.FILE_NAME_ANNOUNCEMENTS
import se.ur.android_player.domain.model.Announcement

class AnnouncementPreferences(context: Context) :
    AnnouncementDisposalDataSource {

    private val prefs = context.getSharedPreferences(
        FILE_NAME_ANNOUNCEMENTS,
        Context.MODE_PRIVATE
    )

    override fun getDisposalTime(): Long {
        // Returns 0 until an announcement has been disposed.
        return prefs.getLong(SHARED_PREFERENCE_ANNOUNCEMENT, 0L)
    }

    override fun disposeAnnouncement(announcement: Announcement) {
        // Each call overwrites the stored value, so only the latest disposed announcement's
        // timestamp is kept; edit without commit applies asynchronously.
        prefs.edit {
            putLong(SHARED_PREFERENCE_ANNOUNCEMENT, announcement.timestamp)
        }
    }

    companion object {
        private const val SHARED_PREFERENCE_ANNOUNCEMENT = "SHARED_PREFERENCE_ANNOUNCEMENT"
    }
}
