package se.ur.android_player.presentation.explore

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import air.se.urplay.android_player.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.ur.android_player.composeLines
import se.ur.android_player.idleUntil
import se.ur.android_player.scrollTo
import se.ur.android_player.startAppAs
import se.ur.android_player.startContentStandIn
import se.ur.android_player.stopApp
import se.ur.android_player.swipeLeft
import se.ur.android_player.tapText
import se.ur.android_player.tree
import se.ur.android_player.viewShowing

/** Explore (J8), its search (J9) and the product listing a category's "show all" opens (J10), against the stand-in's catalog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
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

    /** Clicks the row (the view or its nearest clickable parent) that shows [text]. */
    private fun Activity.tapView(text: String) {
        idleUntil { window.decorView.viewShowing(text) != null }
        var row: View? = window.decorView.viewShowing(text)
        while (row != null && !row.isClickable) row = row.parent as? View
        row!!.performClick()
    }

    /** J8: the subject tree leads down to a leaf subject, which lists its programs. */
    @Test
    fun subjectTreeLeadsToALeafSubjectsPrograms() {
        val activity = openSearch()
        activity.tapView("Naturvetenskap")
        activity.tapView("Biologi")
        activity.tapView("Djur")
        idleUntil { activity.composeLines().contains("Dyk ner i havet") }
        assertEquals(listOf("Djurens värld", "Följ med ut i skogen", "Djurens värld", "Dyk ner i havet"), activity.composeLines().filter { it.isNotBlank() })
    }

    /** J10: a category page's "show all" opens the paged product listing of that category's programs, and scrolling loads its next pages. */
    @Test
    fun showAllOpensTheProductListing() {
        val activity = openSearch()
        idleUntil { activity.composeLines().contains("Språk") }
        activity.tapText("Språk")
        idleUntil { activity.composeLines().contains("Visa alla") }
        activity.tapText("Visa alla")
        idleUntil { activity.composeLines().contains("Engelska fraser") }
        assertTrue(activity.composeLines().containsAll(listOf("Sagor för natten", "Språkresan", "Engelska fraser", "Sagoskatten 1")))
        // The first page holds 50 of the category's 164 items; the last comes with a later page.
        activity.scrollTo("Sagoskatten 160")
    }

    /**
     * Typing shows the quick hits, the enter key hides the keyboard, "show all" gives the paged full
     * result with its count, and a query without hits the no-result view.
     */
    @Test
    fun quickHitsEnterShowAllAndNoHits() {
        val activity = openSearch()
        activity.search("Djurens")
        idleUntil { activity.shown(R.id.detailText).isNotEmpty() }
        assertTrue(activity.shown(R.id.detailText).all { it == "Djurens värld" })
        val field = activity.findViewById<View>(R.id.searchView)
        val keyboard = activity.getSystemService(InputMethodManager::class.java)
        keyboard.showSoftInput(field, 0)
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { field.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_ENTER)) }
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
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

    /** A tapped quick hit opens its details and is kept in the history that a blank query shows; a swipe deletes it. */
    @Test
    fun tappedHitIsKeptInTheHistory() {
        val activity = openSearch()
        activity.search("Räven")
        activity.tapView("Djurens värld")
        idleUntil { activity.findViewById<View>(R.id.searchView)?.isShown != true }
        activity.onBackPressed()
        idleUntil { activity.findViewById<View>(R.id.searchView)?.isShown == true }
        activity.search("")
        idleUntil { activity.shown(R.id.detailText).isNotEmpty() }
        assertTrue(activity.findViewById<View>(R.id.searchHistoryRecyclerView).isShown)
        assertEquals(listOf("Djurens värld"), activity.shown(R.id.detailText))
        // A swipe across the row deletes it from the history.
        activity.swipeLeft("Djurens värld")
        idleUntil { activity.shown(R.id.detailText).isEmpty() }
        assertEquals(emptyList<String>(), activity.shown(R.id.detailText))
    }
}
