/*
 * Contract for marking an announcement disposed and reading a disposal time as a Long.
 */
package se.ur.android_player.data.datasource

import se.ur.android_player.domain.model.Announcement

interface AnnouncementDisposalDataSource {
    fun disposeAnnouncement(announcement: Announcement)
    fun getDisposalTime(): Long
}
