package se.ur.android_player.presentation.productdetails

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.junit.After
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ur.android_player.composeLines
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.idleUntil
import se.ur.android_player.launchApp
import se.ur.android_player.scrollTo
import se.ur.android_player.semanticsNodes
import se.ur.android_player.startAppAs
import se.ur.android_player.startContentStandIn
import se.ur.android_player.stopApp
import se.ur.android_player.tapText

/** The details page as the app opens it: from a start-page item (J11) and from a product link (J20). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ProductDetailsScreenTest {

    private val server = startContentStandIn()

    @After
    fun stop() {
        stopApp(server)
    }

    /** Taps the start page's [item] and waits for its details page to show [shown]. */
    private fun openFromStartPage(item: String, shown: String) = startAppAs("Alla program").apply {
        idleUntil { composeLines().contains(item) }
        tapText(item)
        idleUntil { composeLines().contains(shown) }
    }

    /** J11: a series opens on its first season's episodes; the season selector's dialog chooses the other season, whose episodes show. */
    @Test
    fun aSeriesShowsItsSeasonsAndTheOtherSeasonsEpisodes() {
        val activity = openFromStartPage("Djurens värld · Följ med ut i skogen", "Säsong 1")
        val first = activity.composeLines()
        assertTrue(first.containsAll(listOf("Spela · Avsnitt 1", "Räven", "Älgen")))
        activity.tapText("Säsong 1")
        idleUntil { activity.composeLines().contains("Säsong 2") }
        activity.tapText("Säsong 2")
        idleUntil { activity.composeLines().contains("Sälen") }
        assertTrue(activity.composeLines().containsAll(listOf("Sälen", "Torsken")))
        assertFalse(activity.composeLines().contains("Älgen"))
    }

    /** J11: the "Spara" toggle saves the program for the profile, and a second tap removes it again. */
    @Test
    fun saveTogglesTheProgramInTheSavedList() {
        val activity = openFromStartPage("Rymden runt oss · En resa genom rymden", "Spara")
        val users = GlobalContext.get().get<UserRepository>()
        fun saved() = runBlocking { users.refreshUser().map { it.productId } }
        activity.tapText("Spara")
        // The toggle turns on once the page sees the saved item.
        idleUntil { activity.semanticsNodes().any { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On } }
        assertEquals(listOf(301), saved())
        activity.tapText("Spara")
        idleUntil { saved().isEmpty() }
        assertEquals(emptyList<Int>(), saved())
    }

    /** J11: a program shows its related programs, shares its link, lists its credits and heads its description in the more-info sheet, and its sign language version button opens that version. */
    @Test
    fun aVersionButtonOpensThatVersion() {
        val program = launchApp(Intent(Intent.ACTION_VIEW, Uri.parse("https://prinotix.se/program/301-rymden-runt-oss")))
        idleUntil { program.composeLines().containsAll(listOf("Teckenspråkstolkat", "Liknande program", "Vattnets kretslopp")) }
        program.tapText("Dela")
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(program).nextStartedActivity?.action)
        // The more-info sheet lists the program's credits.
        program.tapText("Mer om programmet")
        program.scrollTo("Medverkande: Anna Lind")
        // A program with no episode number heads its description as a program's.
        program.scrollTo("Om programmet")
        program.tapText("Teckenspråkstolkat")
        idleUntil { program.composeLines().contains("Teckenspråkstolkad version.") }
        assertTrue(program.composeLines().contains("Teckenspråkstolkad version."))
    }

    /** J20: a product link opens that product's details; J11: its more-info sheet shows the work material. */
    @Test
    fun aProductLinkOpensItsDetails() {
        val program = launchApp(Intent(Intent.ACTION_VIEW, Uri.parse("https://prinotix.se/program/304-matte-med-monster")))
        idleUntil { program.composeLines().contains("Mer om programmet") }
        assertFalse(program.composeLines().contains("Arbetsmaterial"))
        program.tapText("Mer om programmet")
        program.scrollTo("Arbetsblad")
        assertTrue(program.composeLines().containsAll(listOf("Matte med mönster", "Arbetsmaterial", "Arbetsblad")))
        val series = launchApp(Intent(Intent.ACTION_VIEW, Uri.parse("https://prinotix.se/serie/102-djurens-varld")))
        idleUntil { series.composeLines().contains("Sälen") }
        assertTrue(series.composeLines().containsAll(listOf("Djurens värld", "Sälen", "Torsken")))
        // An ended program says so over its image and has no play button.
        val ended = launchApp(Intent(Intent.ACTION_VIEW, Uri.parse("https://prinotix.se/program/305-gamla-kartor")))
        idleUntil { ended.composeLines().contains("Inte längre tillgänglig") }
        assertFalse(ended.composeLines().contains("Spela"))
        // Its related items, from the product's relations and from the related list, show each once.
        idleUntil { ended.composeLines().contains("Engelska för resan") }
        assertEquals(1, ended.composeLines().count { it == "Engelska för resan" })
    }
}
