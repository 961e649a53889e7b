/*
 * Loads surveys when a view subscribes and tells it to show the active one, then builds that
 * survey's dialog on request. subscribe stores the observer, fetches the surveys, lets the
 * repository pick the active one and, if there is one, emits ShowSurveyDialog. The view then calls
 * showSurveyDialog. Its accept button emits OpenSurvey with the link to whichever observer is
 * stored at click time.
 */
package se.ur.android_player.presentation.survey

import air.se.urplay.android_player.R
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import se.ur.android_player.domain.model.Survey
import se.ur.android_player.domain.repository.SurveyRepository
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.EventSubject

class SurveyViewModel(private val repository: SurveyRepository) : ViewModel(),
    EventSubject<SurveyViewModel.Events> {

    sealed class Events {
        class ShowSurveyDialog(val survey: Survey) : Events()
        class OpenSurvey(val url: String) : Events()
    }

    override var observer: EventObserver<Events>?=null

    override fun subscribe(eventObserver: EventObserver<Events>) {
        this.observer=eventObserver
        viewModelScope.launch {
            val surveys=repository.surveyDataSource.getSurveys()
            val survey=repository.getActiveSurvey(surveys)
            if(survey!=null) {
                eventObserver.onEvent(Events.ShowSurveyDialog(survey))
            }
        }
    }

    override fun unsubscribe(observer: EventObserver<Events>?) {
        // Clears only when the caller is the stored observer, so a stale view unsubscribing late
        // keeps a newer subscription.
        if (this.observer == observer) {
            this.observer = null
        }
    }

    override fun detach() {
        observer = null
    }

    fun showSurveyDialog(context:Context,survey:Survey) {
        MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
            .setTitle(survey.name)
            .setMessage(survey.dialogText)
            .setCancelable(false)
            .setNegativeButton(
                survey.declineSurveyButtonText,
                SurveyDismissListener()
            )
            .setPositiveButton(survey.acceptSurveyButtonText) { _, _ ->
                observer?.onEvent(Events.OpenSurvey(survey.link))
            }
            .create()
            .show()
        // Disposal starts once the dialog is shown, not on a button press, so the survey is
        // disposed whether it is accepted or declined.
        viewModelScope.launch {
            repository.surveyDisposalDataSource.disposeSurvey(survey)
        }
    }
}
