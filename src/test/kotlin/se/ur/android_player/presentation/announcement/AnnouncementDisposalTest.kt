package se.ur.android_player.presentation.announcement

import air.se.urplay.android_player.R
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.ur.android_player.idleUntil
import se.ur.android_player.restartAppAs
import se.ur.android_player.startAppAs
import se.ur.android_player.startContentStandIn
import se.ur.android_player.stopApp

/**
 * J3 through the launcher: the stand-in's latest announcement for Android shows as a banner and comes
 * back on each start until it is handled; its link opens outside the app, and once handled (opened or
 * dismissed, which store it alike) it stays hidden when the app is started again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class AnnouncementDisposalTest {

    private val server = startContentStandIn()

    @After
    fun stop() {
        stopApp(server)
    }

    private fun bannerShown(activity: Activity) = activity.findViewById<View>(R.id.announcementInfoText)?.isShown == true

    @Test
    fun theBannerStaysUntilItsLinkIsOpenedAndThenStaysHiddenAfterARestart() {
        var activity = startAppAs("Alla program")
        idleUntil { bannerShown(activity) }
        assertEquals("Nu kan du spara program i Min sida.", activity.findViewById<TextView>(R.id.announcementInfoText).text.toString().trim())
        activity = restartAppAs(activity, "Alla program")
        idleUntil { bannerShown(activity) }
        assertTrue(bannerShown(activity))

        activity.findViewById<View>(R.id.announcementActionButton).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://prinotix.se/om", opened.action to opened.dataString)
        idleUntil { !bannerShown(activity) }
        assertFalse(bannerShown(activity))

        activity = restartAppAs(activity, "Alla program")
        idleUntil(3000) { bannerShown(activity) }
        assertFalse(bannerShown(activity))
    }
}
