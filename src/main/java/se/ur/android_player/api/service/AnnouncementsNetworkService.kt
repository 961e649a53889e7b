/*
 * Serves announcements from the REST API, with surrounding whitespace trimmed from each message.
 */
package se.ur.android_player.api.service

import se.ur.android_player.api.ApiRestService
import se.ur.android_player.data.datasource.AnnouncementsDataSource
import se.ur.android_player.domain.model.Announcement

class AnnouncementsNetworkService(
    private val apiService: ApiRestService
) : AnnouncementsDataSource {
    override suspend fun getAnnouncements(): List<Announcement> {
        return apiService.fetchAnnouncements().map {
            // Trimming drops leading and trailing whitespace, so " Hi \n" becomes "Hi".
            it.withMessage(it.message.trim())
        }
    }
}
