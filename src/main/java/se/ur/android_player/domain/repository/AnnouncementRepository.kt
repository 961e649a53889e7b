package se.ur.android_player.domain.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import se.ur.android_player.data.datasource.AnnouncementDisposalDataSource
import se.ur.android_player.data.datasource.AnnouncementsDataSource
import se.ur.android_player.domain.model.Announcement
import timber.log.Timber

/**
 * Responsible for loading announcements from the server
 */
class AnnouncementRepository(
    val announcementsDataSource: AnnouncementsDataSource,
    val disposalDataSource: AnnouncementDisposalDataSource,
) {

    /**
     * Settable, so that a dismissed announcement can be cleared.
     */
    val mutableAnnouncement = MutableLiveData<Announcement?>()
    val announcement: LiveData<Announcement?> = mutableAnnouncement

    /**
     * Fetch and post the latest announcement
     */
    suspend fun loadAnnouncement() {
        try {
            val response = announcementsDataSource.getAnnouncements()
            postLatestAnnouncement(response)
        } catch (exception: Exception) {
            // Failures are only logged, so observers keep whatever was last posted.
            Timber.e(exception, "Failed to load announcement")
        }
    }

    /**
     * The announcements are contained in a list.
     *
     * This method posts the latest one (if it's newer than disposal limit)
     */
    fun postLatestAnnouncement(list: List<Announcement>) {
        list.maxByOrNull {
            it.timestamp
        }.let {
            // An empty list gives null, so nothing is posted. A timestamp equal to the disposal
            // time is also skipped.
            if (it != null && it.timestamp > disposalDataSource.getDisposalTime()) {
                // Setting value directly must happen on the main thread. If nothing qualifies, the
                // previous announcement stays posted.
                mutableAnnouncement.value = it
            }
        }
    }
}
