/*
 * Loads one subject by id as soon as the view model is constructed. It turns the subject into a
 * title and a search query, published through searchQueryAndTitle for the listing fragment to
 * observe. On success the shared view state manager goes idle; on any failure it shows an error.
 * errorViewModel is built over that same manager with an empty callback.
 */
package se.ur.android_player.presentation.explore.browse

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import se.ur.android_player.domain.model.Error
import se.ur.android_player.domain.repository.SubjectTreeRepository
import se.ur.android_player.navigation.ExpandedNavBarConfiguration
import se.ur.android_player.presentation.errorview.ErrorViewModel
import se.ur.android_player.presentation.viewstate.ViewStateManager
import timber.log.Timber

class SubjectProductListingViewModel(
  private val subjectId: String,
  private val subjectTreeRepository: SubjectTreeRepository,
  resources: Resources
) : ViewModel() {
  val expandedNavBarConfiguration = ExpandedNavBarConfiguration()
  val viewStateManager = ViewStateManager()
  @JvmField val errorViewModel = ErrorViewModel(viewStateManager, resources) {}
  private val _searchQueryAndTitle = MutableLiveData<SearchQueryAndTitle>()
  val searchQueryAndTitle: LiveData<SearchQueryAndTitle> = _searchQueryAndTitle

  init {
    // Loading runs in viewModelScope, so it is cancelled when the view model is cleared.
    viewModelScope.launch {
      try {
        // A missing subject is turned into an exception so it takes the same error path as a
        // repository failure.
        val subject = subjectTreeRepository.getSubject(subjectId) ?: throw IllegalStateException(
            "No Subject found for subjectId = $subjectId")

        val subjectPath = subject.subjectPath

        _searchQueryAndTitle.value = SearchQueryAndTitle(
            title = subject.name, searchQuery = hashMapOf("subject_tree" to subjectPath))
        viewStateManager.showIdle()
      } catch (exception: Exception) {
        // Failures are only logged at debug level, and the user sees a generic NoResultError
        // rather than the exception.
        Timber.d(exception, "Failed to get search query and title for subject: $subjectId")
        val genericError = Error.NoResultError()
        viewStateManager.showError(genericError)
      }
    }
  }
}
