/*
 * Contract for loading the list of announcements from a suspend call.
 */
package se.ur.android_player.data.datasource

import se.ur.android_player.domain.model.Announcement

interface AnnouncementsDataSource {
    suspend fun getAnnouncements(): List<Announcement>
}
