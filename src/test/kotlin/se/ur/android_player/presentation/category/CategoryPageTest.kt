package se.ur.android_player.presentation.category

import android.view.View
import air.se.urplay.android_player.R
import com.google.android.material.appbar.CollapsingToolbarLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ur.android_player.composeLines
import se.ur.android_player.idleUntil
import se.ur.android_player.startAppAs
import se.ur.android_player.startContentStandIn
import se.ur.android_player.stopApp
import se.ur.android_player.tapText

/** J6: a category from explore's grid opens its page, from the content stand-in, under its name. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class CategoryPageTest {

    private val server = startContentStandIn()

    @After
    fun stop() {
        stopApp(server)
    }

    /** The page shows the category's blocks under its name in the toolbar, and an item opens its details, which keep no title of the category's. */
    @Test
    fun categoryPageShowsTheCategorysBlocksUnderItsName() {
        val activity = startAppAs("Alla program")
        activity.findViewById<View>(R.id.exploreDest).performClick()
        idleUntil { activity.composeLines().contains("Natur och miljö") }
        activity.tapText("Natur och miljö")
        idleUntil { activity.composeLines().contains("Serier om djur") }
        assertEquals("Natur och miljö", activity.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).title)
        assertTrue(activity.composeLines().containsAll(listOf("Visa alla", "Rymden runt oss · En resa genom rymden", "Serier om djur")))
        activity.tapText("Rymden runt oss · En resa genom rymden")
        idleUntil { activity.composeLines().contains("Planeter, stjärnor och galaxer.") }
        assertTrue(activity.composeLines().contains("Planeter, stjärnor och galaxer."))
        assertEquals(null, activity.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).title)
    }
}
