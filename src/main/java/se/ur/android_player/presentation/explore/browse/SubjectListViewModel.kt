/*
 * Loads the child subjects of one subject from SubjectTreeRepository, turns them into
 * SubjectListItem rows and publishes them, along with the subject's title, through LiveData.
 * ViewStateManager tracks pre-loading, idle and error states, which drive the progress flag and
 * the ErrorViewModel. Loading starts from init, and the error view's retry runs the same load
 * again for the constructor's parentSubjectId. A single event observer is held and is cleared on
 * unsubscribe, detach or onCleared.
 */
package se.ur.android_player.presentation.explore.browse

import air.se.urplay.android_player.R
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import se.ur.android_player.presentation.viewstate.LoadState
import se.ur.android_player.presentation.viewstate.loadStateLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import se.ur.android_player.domain.model.Error
import se.ur.android_player.domain.repository.SubjectTreeRepository
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.EventSubject
import se.ur.android_player.navigation.ExpandedNavBarConfiguration
import se.ur.android_player.presentation.errorview.ErrorViewModel
import se.ur.android_player.presentation.viewstate.ViewStateManager
import se.ur.android_player.statistics.interfaces.UsageAnalyticsTracker
import timber.log.Timber

class SubjectListViewModel(
    val parentSubjectId: String,
    private val subjectTreeRepository: SubjectTreeRepository,
    private val resources: Resources,
    val usageAnalyticsTracker: UsageAnalyticsTracker
) : ViewModel(), EventSubject<SubjectListViewModel.ViewEvent> {

    override var observer: EventObserver<ViewEvent>? = null

    val navBarConfiguration = ExpandedNavBarConfiguration()

    private val viewStateManager = ViewStateManager()
    /**
     * True while pre-loading, for the progress bar.
     */
    @JvmField val stateLiveData: LiveData<Boolean> = viewStateManager.loadStateLiveData.map { it == LoadState.PreLoading }
    /**
     * The retry lambda always reloads the id given to the constructor, not an id passed to a later
     * getSubjectListItems call.
     */
    @JvmField val errorViewModel: ErrorViewModel =
        ErrorViewModel(viewStateManager, resources) { getSubjectListItems(parentSubjectId) }

    private val _subjectListItems = MutableLiveData<List<SubjectListItem>?>()
    val subjectListItems: LiveData<List<SubjectListItem>?> = _subjectListItems

    /**
     * Whether the subject tree's headings show: only at the top level, once it has entries.
     */
    @JvmField val subjectListItemsMediator = MediatorLiveData<Boolean>().apply {
        // Recomputed on every emission of subjectListItems, including null.
        addSource(subjectListItems) { value = BrowseActionHandler(this@SubjectListViewModel, 1)(it) as Boolean }
    }

    private val _subjectTitle = MutableLiveData<String>()
    val subjectTitle: LiveData<String> = _subjectTitle

    private suspend fun loadSubjectListItems(subjectId: String): List<SubjectListItem> {
        // A null result from the repository yields an empty list instead of an error, and returns
        // before the title is set.
        val subjects = subjectTreeRepository.getSubjects(subjectId) ?: return emptyList()
        val subjectListItems = subjects.map { subject ->
            SubjectListItem(
                subject = subject,
                hasChildSubjects = subject.hasChildSubjects,
                text = subject.name
            )
        }

        val subject = subjectTreeRepository.getSubject(subjectId)
        // A single space stands in for the title when the subject itself is not found.
        _subjectTitle.setValue(subject?.name ?: " ")
        // A subject with a non-empty parentId gets a leading row that points at the subject
        // itself, with no children. Example: a subject with 3 children yields 4 rows, the first
        // using the formatted string with the subject's name.
        return if (subject != null && subject.parentId.isNotEmpty()) {
            val title =
                resources.getString(R.string.school_subjects_all_within_subject, subject.name)
            listOf(
                SubjectListItem(
                    subject = subject,
                    hasChildSubjects = false,
                    text = title
                )
            ) + subjectListItems
        } else {
            subjectListItems
        }
    }

    fun getSubjectListItems(parentSubjectId: String) {
        Timber.d("getSubjectListItems(parentSubjectId = $parentSubjectId)")
        // Pre-loading is shown before the coroutine starts; idle is set only after the list is
        // published.
        viewStateManager.showPreLoading()
        viewModelScope.launch {
            try {
                _subjectListItems.setValue(loadSubjectListItems(parentSubjectId))
                viewStateManager.showIdle()
            } catch (error: Exception) {
                Timber.d(error, "Failed to retrieve School subject tree")
                // Any exception from either repository call becomes a request error, which the
                // error view can retry.
                viewStateManager.showError(Error.RequestError.create(null, error))
            }
        }
    }

    init {
        // Placed after the property initializers, so viewStateManager and the LiveData fields
        // already exist when the first load runs.
        getSubjectListItems(parentSubjectId)
    }

    override fun unsubscribe(observer: EventObserver<ViewEvent>?) {
        // Clears only a matching observer, so a late unsubscribe from an older observer leaves a
        // newer one attached.
        if (this.observer == observer) this.observer = null
    }

    override fun detach() {
        observer = null
    }

    override fun onCleared() {
        observer = null
        super.onCleared()
    }

    sealed class ViewEvent {
        class OnNavigateToSubjectListEvent(val parentSubjectId: String) : ViewEvent()
    }
}
