package se.ur.android_player.presentation.explore

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import air.se.urplay.android_player.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.ur.android_player.idleUntil
import se.ur.android_player.startAppAs
import se.ur.android_player.startContentStandIn
import se.ur.android_player.stopApp
import se.ur.android_player.tree

/** J9: search from explore's search field, against the stand-in's catalog. */
@RunWith(RobolectricTestRunner::class)
class ExploreSearchTest {

    private val server = startContentStandIn()

    @After
    fun stop() {
        stopApp(server)
    }

    private fun Activity.shown(id: Int): List<String> = window.decorView.tree()
        .filter { it.isShown && it.id == id }.mapNotNull { (it as? TextView)?.text?.toString() }.toList()

    private fun Activity.search(query: String) {
        val field = findViewById<EditText>(R.id.searchView)
        field.requestFocus()
        field.performClick()
        field.setText(query)
    }

    private fun openSearch(): Activity = startAppAs("Alla program").apply {
        findViewById<View>(R.id.exploreDest).performClick()
        idleUntil { findViewById<View>(R.id.searchView) != null }
    }

    /** Typing shows the quick hits, "show all" the paged full result with its count, and a query without hits the no-result view. */
    @Test
    fun quickHitsShowAllAndNoHits() {
        val activity = openSearch()
        activity.search("Djurens")
        idleUntil { activity.shown(R.id.detailText).isNotEmpty() }
        assertTrue(activity.shown(R.id.detailText).all { it == "Djurens värld" })
        activity.findViewById<View>(R.id.searchResultRecyclerView).scrollBy(0, 2000)
        idleUntil { activity.shown(R.id.searchButton).isNotEmpty() }
        assertEquals(listOf("Visa alla 2 träffar"), activity.shown(R.id.searchButton))
        activity.window.decorView.tree().first { it.id == R.id.searchButton && it.isShown }.performClick()
        idleUntil { activity.shown(R.id.headerText) == listOf("2 träffar") }
        assertEquals(listOf("2 träffar"), activity.shown(R.id.headerText))
        activity.search("xyzzy")
        idleUntil { activity.shown(R.id.titleView).isNotEmpty() }
        assertEquals(listOf("Inga träffar"), activity.shown(R.id.titleView))
    }

    /** A tapped quick hit opens its details and is kept in the history that a blank query shows. */
    @Test
    fun tappedHitIsKeptInTheHistory() {
        val activity = openSearch()
        activity.search("Räven")
        idleUntil { activity.shown(R.id.detailText).isNotEmpty() }
        activity.window.decorView.tree().first { it.id == R.id.detailText && it.isShown }.let { hit ->
            var row: View? = hit
            while (row != null && !row.isClickable) row = row.parent as? View
            row!!.performClick()
        }
        idleUntil { activity.findViewById<View>(R.id.searchView)?.isShown != true }
        activity.onBackPressed()
        idleUntil { activity.findViewById<View>(R.id.searchView)?.isShown == true }
        activity.search("")
        idleUntil { activity.shown(R.id.detailText).isNotEmpty() }
        assertTrue(activity.findViewById<View>(R.id.searchHistoryRecyclerView).isShown)
        assertEquals(listOf("Djurens värld"), activity.shown(R.id.detailText))
    }
}
