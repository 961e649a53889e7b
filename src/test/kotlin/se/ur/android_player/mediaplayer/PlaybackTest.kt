package se.ur.android_player.mediaplayer

import air.se.urplay.android_player.R
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.C
import androidx.media3.ui.PlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.ur.android_player.composeLines
import se.ur.android_player.idleUntil
import se.ur.android_player.launchApp
import se.ur.android_player.mediaplayer.ui.ContinuePlayingDialogFragment
import se.ur.android_player.mediaplayer.ui.PlayNextView
import se.ur.android_player.restartAppAs
import se.ur.android_player.startAppAs
import se.ur.android_player.startContentStandIn
import se.ur.android_player.stopApp
import se.ur.android_player.semanticsNodes
import se.ur.android_player.tapText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import se.ur.android_player.topActivity

/**
 * J12 through the details page's play button: the player screen plays the program's HLS stream from
 * the stand-in, with the device's part (the player service, an MP3 decoder) given by the helpers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class PlaybackTest {

    private val server = startContentStandIn()
    private val manager by lazy { GlobalContext.get().get<MediaPlayerManager>() }

    @After
    fun stop() {
        stopApp(server)
    }

    /** Opens a program (306 has chapters) by its link, taps its play button and opens the player screen it starts. */
    private fun play(link: String = "https://prinotix.se/program/306-vattnets-kretslopp"): Activity {
        val details = launchApp(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // The button says play, continue or play again, by what the profile watched before.
        fun button() = details.semanticsNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "Play Button" }
        idleUntil { button() != null }
        button()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { shadowOf(details).peekNextStartedActivity() != null }
        val player = launchApp(shadowOf(details).nextStartedActivity)
        idleUntil(10000) { manager.getCurrentPosition() > 5000 }
        return player
    }

    /** Closes the player screen; gives the screen below it. */
    private fun close(player: Activity): Activity {
        player.findViewById<View>(R.id.closeButton).performClick()
        idleUntil { player.isFinishing }
        return topActivity()!!
    }

    /**
     * The player reaches playing with its position moving and a notification offering pause; the
     * notification's pause pauses it and the screen's play resumes it; closing records the program in
     * my page's history.
     */
    @Test
    fun theProgramPlaysPausesAndResumesAndLeavingPutsItInTheHistory() {
        val player = play()
        assertEquals(MediaPlayer.State.PLAYING, manager.state)
        assertTrue(manager.getCurrentPosition() > 5000)
        fun playOrPause() = shadowOf(player.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            .single().actions.filter { it.title == "Pausa" || it.title == "Spela" }
        assertEquals(listOf("Pausa"), playOrPause().map { it.title })

        playOrPause().single().actionIntent.send()
        idleUntil { manager.state == MediaPlayer.State.PAUSED }
        assertEquals(MediaPlayer.State.PAUSED, manager.state)
        player.findViewById<PlayerView>(R.id.video_view).performClick()
        player.findViewById<View>(androidx.media3.ui.R.id.exo_play_pause).performClick()
        idleUntil { manager.state == MediaPlayer.State.PLAYING }
        assertEquals(MediaPlayer.State.PLAYING, manager.state)

        val main = close(player)
        main.findViewById<View>(R.id.myPageDest).performClick()
        idleUntil { main.composeLines().containsAll(listOf("Historik", "Vattnets kretslopp")) }
        assertTrue(main.composeLines().containsAll(listOf("Historik", "Vattnets kretslopp")))
    }

    /** The chapters dialog lists the catalog's chapters and seeks to the one chosen; the speed dialog sets the player's speed. */
    @Test
    fun chaptersSeekAndTheSpeedDialogSetsTheSpeed() {
        val player = play()
        player.tapText("Kapitel")
        idleUntil { player.composeLines().contains("Avdunstning") }
        assertTrue(player.composeLines().containsAll(listOf("Inledning", "Avdunstning", "Moln och regn", "Tillbaka till havet")))
        player.tapText("Avdunstning")
        idleUntil { manager.getCurrentPosition() >= 40000 }
        assertTrue(manager.getCurrentPosition() in 40000..50000)

        player.tapText("1.00x")
        idleUntil { player.composeLines().contains("1.50x") }
        player.tapText("1.50x")
        idleUntil { !player.composeLines().contains("Uppspelningshastighet") }
        assertEquals(1.5f, player.findViewById<PlayerView>(R.id.video_view).player!!.playbackParameters.speed)
    }

    /** The subtitle dialog lists the stream's subtitle tracks; the one chosen is selected, and chosen again for the next program. */
    @Test
    fun aChosenSubtitleLanguageIsRememberedForTheNextProgram() {
        val player = play()
        fun selectedText(activity: Activity) = activity.findViewById<PlayerView>(R.id.video_view).player!!.currentTracks.groups
            .filter { it.type == C.TRACK_TYPE_TEXT && it.isSelected }.map { it.getTrackFormat(0).label }
        idleUntil { player.composeLines().contains("Undertexter") }
        player.tapText("Undertexter")
        idleUntil { player.composeLines().contains("Finska") }
        assertTrue(player.composeLines().containsAll(listOf("Av", "Svenska", "Finska")))
        player.tapText("Svenska")
        idleUntil { selectedText(player) == listOf("Svenska") }
        assertEquals(listOf("Svenska"), selectedText(player))

        close(player)
        val next = play("https://prinotix.se/program/301-rymden-runt-oss")
        idleUntil { selectedText(next) == listOf("Svenska") }
        assertEquals(listOf("Svenska"), selectedText(next))
    }

    /** The "still watching?" prompt comes when the pause timeout is reached; once answered, the next start does not bring it back. */
    @Test
    fun theStillWatchingPromptOnceAnsweredDoesNotComeBackAtTheNextStart() {
        fun prompt(activity: Activity) = (activity as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.continuePlayingFragment)!!.childFragmentManager
            .findFragmentByTag(ContinuePlayingDialogFragment.TAG) as ContinuePlayingDialogFragment?
        val main = startAppAs("Alla program")
        manager.pauseByTimeoutIsReached()
        idleUntil { prompt(main)?.dialog?.isShowing == true }
        (prompt(main)!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { prompt(main) == null }
        assertNull(prompt(main))

        val again = restartAppAs(main, "Alla program")
        idleUntil(2000) { prompt(again) != null }
        assertNull(prompt(again))
    }

    /** Near an episode's end the play-next countdown shows and the next episode follows; with autoplay off in settings, neither. */
    @Test
    fun nearAnEpisodesEndTheNextFollowsUnlessAutoplayIsOff() {
        fun playNearTheEnd(): Activity = play("https://prinotix.se/program/1011-raven").apply {
            // With Swedish subtitles chosen the episode's text track plays to its end too.
            tapText("Undertexter")
            idleUntil { composeLines().contains("Svenska") }
            tapText("Svenska")
            // The user drags the time bar to 52 s of the episode's 60.
            findViewById<PlayerView>(R.id.video_view).player!!.seekTo(52_000)
        }
        fun countdownShown(player: Activity) = player.findViewById<PlayNextView>(R.id.playNext).binding.root.isShown
        val player = playNearTheEnd()
        idleUntil { countdownShown(player) }
        assertTrue(countdownShown(player))
        // It counts down the time left in the episode.
        val video = player.findViewById<PlayerView>(R.id.video_view).player!!
        assertEquals((video.duration - video.currentPosition).toDouble(), player.findViewById<PlayNextView>(R.id.playNext).time.toDouble(), 2000.0)
        idleUntil(15000) { manager.getCurrentStreamable()?.program?.programId == 1012 }
        assertEquals(1012, manager.getCurrentStreamable()!!.program.programId)

        val main = close(player)
        main.findViewById<View>(R.id.settingsDest).performClick()
        idleUntil { main.composeLines().contains("Spela upp nästa avsnitt automatiskt") }
        main.tapText("Spela upp nästa avsnitt automatiskt")
        val again = playNearTheEnd()
        idleUntil(12000) { countdownShown(again) || manager.state == MediaPlayer.State.COMPLETED }
        assertFalse(countdownShown(again))
        assertEquals(1011, manager.getCurrentStreamable()!!.program.programId)
    }
}
