package se.ur.android_player.presentation.announcement

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import se.ur.android_player.domain.model.Announcement
import se.ur.android_player.domain.repository.AnnouncementRepository
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.EventSubject
import timber.log.Timber

class AnnouncementViewModel(@JvmField val announcementRepository: AnnouncementRepository) :
        ViewModel(), EventSubject<AnnouncementViewModel.Events> {

    /**
     * The latest announcement that is newer than the last dismissed one; null once it is
     * dismissed.
     */
    @JvmField
    val announcement: LiveData<Announcement?> = announcementRepository.announcement

    @JvmField
    val isVisible: LiveData<Boolean> = announcement.map { it != null }

    /**
     * A missing announcement yields null, which hides the text.
     */
    @JvmField
    val descriptions: LiveData<String?> = announcement.map { it?.message }

    @JvmField
    val links: LiveData<String?> = announcement.map {

        Timber.e("Updating links with $it.")

        // A missing call to action also yields null, which hides the action button.
        it?.call_to_action?.urlText
    }

    init {

        Timber
                .e("Loading announcements.")

        // Runs in viewModelScope, so loading is cancelled when the ViewModel is cleared; results
        // reach the UI through repository.announcement.
        viewModelScope.launch {

            announcementRepository
                    .loadAnnouncement()
        }
    }

    // Event subject

    sealed class Events {

        class OpenAnnouncement(val url: String) : Events()
    }

    override var observer: EventObserver<Events>? = null

    override fun unsubscribe(observer: EventObserver<Events>?) {
        if (this.observer == observer) {
            this.observer = null
        }
    }

    override fun detach() {
        observer = null
    }
}
