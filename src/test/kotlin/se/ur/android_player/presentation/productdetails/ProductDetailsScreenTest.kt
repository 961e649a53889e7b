package se.ur.android_player.presentation.productdetails

import android.content.Intent
import android.net.Uri
import org.junit.After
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

    /** J11: a series opens on its first season's episodes; choosing the other season shows that season's episodes. */
    @Test
    fun aSeriesShowsItsSeasonsAndTheOtherSeasonsEpisodes() {
        val activity = openFromStartPage("Djurens värld · Följ med ut i skogen", "Säsong 2")
        val first = activity.composeLines()
        assertTrue(first.containsAll(listOf("Spela: Räven", "Räven", "Älgen")))
        activity.tapText("Säsong 2")
        idleUntil { activity.composeLines().contains("Sälen") }
        assertTrue(activity.composeLines().containsAll(listOf("Sälen", "Torsken")))
        assertFalse(activity.composeLines().contains("Älgen"))
    }

    /** J11: "Spara" saves the program for the profile and turns into "Ta bort", which removes it again. */
    @Test
    fun saveTogglesTheProgramInTheSavedList() {
        val activity = openFromStartPage("Rymden runt oss · En resa genom rymden", "Spara")
        val users = GlobalContext.get().get<UserRepository>()
        fun saved() = runBlocking { users.refreshUser().map { it.productId } }
        activity.tapText("Spara")
        idleUntil { activity.composeLines().contains("Ta bort") }
        assertEquals(listOf(301), saved())
        activity.tapText("Ta bort")
        idleUntil { saved().isEmpty() }
        assertEquals(emptyList<Int>(), saved())
    }

    /** J11: a program's sign language version button opens that version. */
    @Test
    fun aVersionButtonOpensThatVersion() {
        val program = launchApp(Intent(Intent.ACTION_VIEW, Uri.parse("https://prinotix.se/program/301-rymden-runt-oss")))
        idleUntil { program.composeLines().contains("Teckenspråkstolkat") }
        program.tapText("Teckenspråkstolkat")
        idleUntil { program.composeLines().contains("Teckenspråkstolkad version.") }
        assertTrue(program.composeLines().contains("Teckenspråkstolkad version."))
    }

    /** J20: a product link opens that product's details, with its work material. */
    @Test
    fun aProductLinkOpensItsDetails() {
        val program = launchApp(Intent(Intent.ACTION_VIEW, Uri.parse("https://prinotix.se/program/304-matte-med-monster")))
        idleUntil { program.composeLines().contains("Arbetsmaterial") }
        assertTrue(program.composeLines().containsAll(listOf("Matte med mönster", "Arbetsmaterial", "Arbetsblad")))
        val series = launchApp(Intent(Intent.ACTION_VIEW, Uri.parse("https://prinotix.se/serie/102-djurens-varld")))
        idleUntil { series.composeLines().contains("Sälen") }
        assertTrue(series.composeLines().containsAll(listOf("Djurens värld", "Sälen", "Torsken")))
    }
}
