package se.ur.android_player.data.datasource

import java.io.Serializable

/**
 * Announcements are returned as Serializable, so callers cast the result.
 */
interface AnnouncementsDataSource {
    suspend fun getAnnouncements(): Serializable
}
