package se.ur.android_player.presentation.announcement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import se.ur.android_player.domain.repository.AnnouncementRepository
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.EventSubject
import timber.log.Timber

class AnnouncementViewModel(private val repository: AnnouncementRepository) :
        ViewModel(), EventSubject<AnnouncementViewModel.Events> {

    private val announcements = repository.announcement

    /**
     * Only the first announcement is shown; an empty list yields "" for the title, description and
     * link.
     */
    val titles = announcements.map { list ->

        list.firstOrNull()?.title ?: ""
    }

    val descriptions = announcements.map { list ->

        list.firstOrNull()?.description ?: ""
    }

    val links = announcements.map { list ->

        Timber.e("Updating links with $list.")

        // A missing link or href also yields "", as does an empty list.
        list.firstOrNull()
                ?.link
                ?.href
                ?: ""
    }

    init {

        Timber
                .e("Loading announcements.")

        // Runs in viewModelScope, so loading is cancelled when the ViewModel is cleared; results
        // reach the UI through repository.announcement.
        viewModelScope.launch {

            repository
                    .loadAnnouncement()
        }
    }

    // Event subject

    sealed class Events {

        class OpenAnnouncement(val url: String) : Events()
    }

    override var observer: EventObserver<Events>? = null
}
