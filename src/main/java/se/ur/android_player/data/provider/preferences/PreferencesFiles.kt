/*
 * Names the shared preferences file that AnnouncementPreferences opens.
 */
package se.ur.android_player.data.provider.preferences

class PreferencesFiles {
    companion object {
        const val FILE_NAME_ANNOUNCEMENTS = "FILE_NAME_ANNOUNCEMENTS"
    }
}
