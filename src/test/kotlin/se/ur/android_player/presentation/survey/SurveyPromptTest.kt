/*
 * Runs the app under Robolectric on a tall phone-sized screen and checks when the survey prompt
 * shows, across three starts of the app. Remote config values are set before the first launch, and
 * the test waits on the UI after each start. The prompt is found among every dialog Robolectric
 * has recorded, by its message text, so only the dialog whose text the config supplies counts. The
 * After step calls setRemoteValues with null and stops the app with this instance's server.
 */
package se.ur.android_player.presentation.survey

import android.app.Activity
import android.content.DialogInterface
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import se.ur.android_player.idleUntil
import se.ur.android_player.restartAppAs
import se.ur.android_player.startAppAs
import se.ur.android_player.startContentStandIn
import se.ur.android_player.stopApp
import se.ur.android_player.tree

/**
 * J4 through the launcher: a survey that remote config sets is offered on a start after the first;
 * accepting opens its page in the in-app web page; a survey once shown (kept in Room) is not offered again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class SurveyPromptTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which stop
     * later passes to stopApp.
     */
    private val server = startContentStandIn()

    @After
    fun stop() {
        FirebaseRemoteConfig.setRemoteValues(null)
        stopApp(server)
    }

    /**
     * isShowing leaves out dialogs already dismissed, and the message must equal the config's
     * dialog-text exactly; lastOrNull takes the most recent match.
     */
    private fun surveyDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == "Vill du svara?" }

    /**
     * Waits with a bound of 1500 for a prompt, drops the wait's own outcome and looks the dialog
     * up again, so a null result means none appeared in that time.
     */
    private fun settledWithoutSurvey() = idleUntil(1500) { surveyDialog() != null }.let { surveyDialog() }

    @Test
    fun aSurveyIsOfferedOnALaterStartOpensInTheWebPageAndIsNotOfferedAgain() {
        // The start-date is in the past and user-interval is 1; with these values the test expects
        // no prompt on the first start and a prompt on the second.
        FirebaseRemoteConfig.setRemoteValues(mapOf("surveys" to """[{"name": "Enkät", "dialog-text": "Vill du svara?",
            "accept-survey-response-text": "Ja", "decline-survey-response-text": "Nej", "link": "https://survey.example/1",
            "start-date": "2020-01-01 00:00", "user-interval": 1}]"""))
        var activity = startAppAs("Alla program")
        assertNull(settledWithoutSurvey())

        activity = restartAppAs(activity, "Alla program")
        idleUntil { surveyDialog() != null }
        // Accepting through the positive button should load the survey link into a WebView inside
        // the activity's own window.
        surveyDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The page need not be loaded right after the click, so the test idles until some WebView
        // in the window reports a loaded URL.
        idleUntil { activity.window.decorView.tree().any { it is WebView && shadowOf(it).lastLoadedUrl != null } }
        val page = activity.window.decorView.tree().filterIsInstance<WebView>().first()
        assertEquals("https://survey.example/1", shadowOf(page).lastLoadedUrl)

        // This is the third start: the config still lists the survey, but since it was shown once,
        // no prompt is expected.
        restartAppAs(activity, "Alla program")
        assertNull(settledWithoutSurvey())
    }
}
