package se.ur.android_player.presentation.survey

import air.se.urplay.android_player.R
import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.ur.android_player.data.datasource.SurveyDataSource
import se.ur.android_player.database.AppDatabase
import se.ur.android_player.database.RoomSurveyDisposalDataSource
import se.ur.android_player.domain.model.Survey
import se.ur.android_player.domain.repository.SurveyRepository
import se.ur.android_player.navigation.EventObserver
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyPromptTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .setQueryExecutor { it.run() }
        .setTransactionExecutor { it.run() }
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    private val survey = Survey().apply {
        name = "Enkät"
        dialogText = "Vill du svara?"
        acceptSurveyButtonText = "Ja"
        declineSurveyButtonText = "Nej"
        link = "https://survey.example/1"
        startDate = Date(System.currentTimeMillis() - 86_400_000L)
        userInterval = 1
    }

    @Test
    fun aShownSurveyIsStoredAsDisposedAndDoesNotReturn() {
        val disposal = RoomSurveyDisposalDataSource(db.disposedSurveysDao())
        val repository = SurveyRepository(object : SurveyDataSource {
            override fun getSurveys() = listOf(survey)
        }, disposal)
        val viewModel = SurveyViewModel(repository)
        val events = mutableListOf<SurveyViewModel.Events>()
        viewModel.subscribe(object : EventObserver<SurveyViewModel.Events>() {
            override fun onEvent(event: SurveyViewModel.Events) {
                events += event
            }
        })
        shadowOf(context.mainLooper).idle()
        // With an interval of 1 every draw passes, so the survey is offered.
        assertEquals(survey, (events.single() as SurveyViewModel.Events.ShowSurveyDialog).survey)

        viewModel.showSurveyDialog(ContextThemeWrapper(context, R.style.Theme_UR_NoActionBar), survey)
        shadowOf(context.mainLooper).idle()

        assertTrue(runBlocking { disposal.disposeSurveyById(survey.link) })
        assertNull(runBlocking { repository.getActiveSurvey(listOf(survey)) })
        viewModel.detach()
    }
}
