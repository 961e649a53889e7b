package se.ur.android_player.presentation.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.runBlocking
import kotlin.math.abs
import com.google.android.material.bottomnavigation.BottomNavigationView
import air.se.urplay.android_player.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.mediaplayer.chromecast.ChromeCastSessionManager
import se.ur.android_player.domain.repository.ProductRepository
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.chooseProfile
import se.ur.android_player.composeLines
import se.ur.android_player.presentation.startpage.StartPageFragment
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.idleUntil
import se.ur.android_player.launchApp
import se.ur.android_player.restartAppAs
import se.ur.android_player.scrollTo
import se.ur.android_player.startAppAs
import se.ur.android_player.startContentStandIn
import se.ur.android_player.stopApp
import se.ur.android_player.swipeLeft
import se.ur.android_player.semanticsNodes
import se.ur.android_player.tapText
import se.ur.android_player.topActivity
import se.ur.android_player.texts
import se.ur.android_player.tree
import se.ur.android_player.viewShowing
import stubs.content.ContentServer

/**
 * The app as a device starts it: the manifest's launcher with the content stand-in behind base_url,
 * the profile chosen at first start, then the shell's screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class MainShellTest {

    private var server = startContentStandIn()

    @After
    fun stop() {
        stopApp(server)
    }

    private fun host(activity: Activity) = (activity as MainActivity).supportFragmentManager.findFragmentById(R.id.mainNavigationHost)!!.childFragmentManager.fragments.map { it.javaClass.simpleName }

    /** J1: after the profile is chosen, the shell's bottom navigation holds its four destinations and the start page is shown. */
    @Test
    fun launcherOpensTheShellOnTheStartPage() {
        val activity = startAppAs("Alla program")
        val menu = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
        assertEquals(listOf(R.id.startPageDest, R.id.exploreDest, R.id.myPageDest, R.id.settingsDest),
            (0 until menu.size()).map { menu.getItem(it).itemId })
        val host = (activity as MainActivity).supportFragmentManager.findFragmentById(R.id.mainNavigationHost)!!
        assertTrue(host.childFragmentManager.fragments.single() is StartPageFragment)
    }

    /** J7: in the child world an age group opens its page with its grid; the listen filter, with no audio for that age, shows the no-results view. */
    @Test
    fun ageGroupPageFiltersItsGrid() {
        val activity = startAppAs("Barn")
        idleUntil { activity.composeLines().contains("6–9 år") }
        activity.tapText("6–9 år")
        idleUntil { activity.composeLines().let { it.contains("Titta") && it.last() == "Djurens värld" } }
        activity.tapText("Lyssna")
        idleUntil { activity.composeLines().contains("Vi hittade inget att lyssna med dina val.") }
        assertEquals(listOf("Vi hittade inget att lyssna med dina val.", "Prova att välja färre filter."), activity.composeLines().takeLast(2))
    }

    /** J7: a program tapped on the age group page opens its page, also after the app was left and came back. */
    @Test
    fun aProgramTappedOnTheAgeGroupPageAfterAReturnOpensItsPage() {
        val activity = startAppAs("Barn")
        idleUntil { activity.composeLines().contains("6–9 år") }
        activity.tapText("6–9 år")
        idleUntil { activity.composeLines().lastOrNull() == "Djurens värld" }
        val page = launchApp(Intent(Intent.ACTION_VIEW, Uri.parse("https://prinotix.se/program/306-vattnets-kretslopp")))
        idleUntil { page.composeLines().contains("Spara") }
        page.onBackPressed()
        idleUntil { topActivity() == activity }
        activity.tapText("Djurens värld")
        idleUntil { "ProductDetailsFragment" in host(activity) }
        assertTrue("ProductDetailsFragment" in host(activity))
    }

    /** J7: the age group's grid loads its next page as it is scrolled: the first holds 150 of the 162 seasons for 2–5 years. */
    @Test
    fun scrollingTheAgeGroupGridLoadsTheNextPage() {
        val activity = startAppAs("Barn")
        idleUntil { activity.composeLines().contains("2–5 år") }
        activity.tapText("2–5 år")
        idleUntil { activity.composeLines().contains("Sagoskatten 1") }
        activity.scrollTo("Sagoskatten 160")
    }

    /** J5: the start page shows the stand-in's blocks, its recommendations among them. */
    @Test
    fun startPageShowsTheCatalogsBlocks() {
        val activity = startAppAs("Alla program")
        idleUntil { activity.composeLines().contains("Rekommenderat för dig") }
        assertTrue(activity.composeLines().containsAll(listOf("Djurens värld · Följ med ut i skogen", "Nytt", "Engelska fraser", "Rekommenderat för dig")))
    }

    /** J5: with the content service down the start page shows its error view, and retry loads the blocks once it is back. */
    @Test
    fun startPageRetriesAfterANetworkError() {
        val restart = chooseProfile("Alla program")
        val port = server.port()
        server.stop()
        val activity = launchApp(restart)
        fun retry() = activity.window.decorView.viewShowing("Försök igen")
        idleUntil { retry() != null || activity.composeLines().contains("Försök igen") }
        server = ContentServer.start(port)
        retry()?.performClick() ?: activity.tapText("Försök igen")
        idleUntil { activity.composeLines().contains("Djurens värld · Följ med ut i skogen") }
        assertTrue(activity.composeLines().contains("Djurens värld · Följ med ut i skogen"))
    }

    /** J13 on a device without Play Services, as the host is: there is no cast context, and a dialog that closes says casting is unavailable. */
    @Test
    fun withoutPlayServicesADialogSaysCastingIsUnavailable() {
        startAppAs("Alla program")
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }
        assertEquals("Google Play-tjänster saknas", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { !dialog.isShowing }
        assertFalse(dialog.isShowing)
        assertNull(GlobalContext.get().get<ChromeCastSessionManager>().castContext)
    }

    /** J2: choosing the child profile at first start restarts the app in the child world. */
    @Test
    fun childProfileRestartsInTheChildWorld() {
        startAppAs("Barn")
        assertTrue(GlobalContext.get().get<ChildWorldRepository>().isChildWorldEnabled())
    }

    /** Saves the start page's [item] on its details page, then opens my page. */
    private fun saveAndOpenMyPage(item: String): Activity {
        val activity = startAppAs("Alla program")
        idleUntil { activity.composeLines().contains(item) }
        activity.tapText(item)
        idleUntil { activity.composeLines().contains("Spara") }
        activity.tapText("Spara")
        activity.findViewById<View>(R.id.myPageDest).performClick()
        idleUntil { activity.composeLines().contains("Historik") }
        return activity
    }

    /** J14: a program saved on its details page shows in my page's saved row; the history row is still empty. */
    @Test
    fun aSavedProgramShowsOnMyPage() {
        val lines = saveAndOpenMyPage("Rymden runt oss · En resa genom rymden").composeLines()
        assertEquals(listOf("Sparat", "Rymden runt oss", "5 min · En resa genom rymden", "Historik",
            "Du har inte tittat på något ännu. Det du tittar på hamnar här."), lines.filter { it.isNotBlank() })
    }

    /**
     * J15: the saved row's title opens the saved collection; one saved on a page opened over the list
     * shows on the way back; a saved program whose availability ended asks to be removed and goes; a
     * swipe removes one; edit mode checks all and removes them, leaving the empty list's text.
     */
    @Test
    fun theSavedCollectionRemovesAnEndedProgramASwipedOneAndTheCheckedOnes() {
        val activity = saveAndOpenMyPage("Rymden runt oss · En resa genom rymden")
        val users = GlobalContext.get().get<UserRepository>()
        fun saved() = runBlocking { users.refreshUser().map { it.productId }.toSet() }
        runBlocking {
            listOf(304, 305).forEach { id ->
                val program = GlobalContext.get().get<ProductRepository>().getProduct(ProductIdentifier(id, ProductIdentifier.ProductType.PROGRAM, null))
                users.setProductOwned(program!!, true)
            }
        }
        activity.tapText("Sparat")
        idleUntil { host(activity) == listOf("MyPageCollectionFragment") && activity.composeLines().contains("Gamla kartor") }
        assertTrue(activity.composeLines().containsAll(listOf("Rymden runt oss", "Matte med mönster", "Gamla kartor")))

        // One saved on its page, opened by a link over the list, shows there on the way back: the list reloads as it starts again,
        // and a program tapped there afterwards is still answered.
        val page = launchApp(Intent(Intent.ACTION_VIEW, Uri.parse("https://prinotix.se/program/306-vattnets-kretslopp")))
        idleUntil { page.composeLines().contains("Spara") }
        page.tapText("Spara")
        idleUntil { 306 in saved() }
        page.onBackPressed()
        idleUntil { topActivity() == activity && activity.composeLines().contains("Vattnets kretslopp") }
        assertTrue(activity.composeLines().contains("Vattnets kretslopp"))

        activity.tapText("Gamla kartor")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Programmet är inte längre tillgängligt", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { !activity.composeLines().contains("Gamla kartor") }
        assertEquals(setOf(301, 304, 306), saved())

        activity.swipeLeft("Matte med mönster")
        idleUntil { 304 !in saved() }
        assertEquals(setOf(301, 306), saved())

        activity.findViewById<View>(R.id.action_edit).performClick()
        idleUntil { activity.composeLines().contains("Markera alla") }
        activity.tapText("Markera alla")
        idleUntil { activity.composeLines().contains("Ta bort markerade (2)") }
        activity.tapText("Ta bort markerade (2)")
        idleUntil { activity.composeLines().any { it.startsWith("Du har inte sparat") } }
        assertTrue(activity.composeLines().any { it.startsWith("Du har inte sparat") })
        assertEquals(emptySet<Int>(), saved())
    }

    /** Whether the switch in the settings row showing [label] is on. */
    private fun Activity.switchOn(label: String): Boolean {
        fun state(node: SemanticsNode): ToggleableState? =
            node.config.getOrNull(SemanticsProperties.ToggleableState) ?: node.children.firstNotNullOfOrNull { state(it) }
        var row: SemanticsNode? = semanticsNodes().first { it.texts().contains(label) }
        while (row != null) {
            state(row)?.let { return it == ToggleableState.On }
            row = row.parent
        }
        error("no switch beside $label")
    }

    /** J16: the autoplay and Nielsen switches, turned off in settings, are still off when the app is started again. */
    @Test
    fun settingsSwitchesSurviveARestart() {
        val switches = listOf("Spela upp nästa avsnitt automatiskt", "Nielsen-mätning")
        fun Activity.openSettings() = apply {
            findViewById<View>(R.id.settingsDest).performClick()
            idleUntil { composeLines().containsAll(switches) }
        }
        val activity = startAppAs("Alla program").openSettings()
        assertEquals(listOf(true, true), switches.map { activity.switchOn(it) })
        switches.forEach { activity.tapText(it) }
        idleUntil { switches.none { activity.switchOn(it) } }
        val again = restartAppAs(activity, "Alla program").openSettings()
        assertEquals(listOf(false, false), switches.map { again.switchOn(it) })
    }

    /** J16: settings' about page shows the app's version. */
    @Test
    fun aboutShowsTheVersion() {
        val activity = startAppAs("Alla program")
        activity.findViewById<View>(R.id.settingsDest).performClick()
        idleUntil { activity.composeLines().contains("Om appen") }
        activity.tapText("Om appen")
        idleUntil { activity.composeLines().any { "5.6.2" in it } }
        assertTrue(activity.composeLines().any { "5.6.2" in it })
    }

    /** J16: settings draws the two profile buttons pulled together; choosing the child profile restarts the app in the child world. */
    @Test
    fun childProfileInSettingsRestartsInTheChildWorld() {
        val activity = startAppAs("Alla program")
        activity.findViewById<View>(R.id.settingsDest).performClick()
        idleUntil { activity.composeLines().contains("Barn") }
        fun centre(profile: String) = activity.semanticsNodes().first { profile in it.texts() }.boundsInWindow.center.x
        idleUntil { abs(centre("Barn") - centre("Alla program")) < 1f }
        assertEquals(centre("Alla program"), centre("Barn"), 1f)
        assertFalse(GlobalContext.get().get<ChildWorldRepository>().isChildWorldEnabled())
        activity.tapText("Barn")
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(GlobalContext.get().get<ChildWorldRepository>().isChildWorldEnabled())
    }

    /** J17: the newsletter opens in the in-app web page, and back goes back inside the page before leaving it. */
    @Test
    fun newsletterOpensInTheWebPageAndBackStepsThroughItsHistory() {
        val activity = startAppAs("Alla program") as ComponentActivity
        activity.findViewById<View>(R.id.settingsDest).performClick()
        idleUntil { activity.composeLines().contains("Prenumerera på nyhetsbrevet") }
        activity.tapText("Prenumerera på nyhetsbrevet")
        idleUntil { activity.window.decorView.tree().any { it is WebView } }
        val webView = activity.window.decorView.tree().filterIsInstance<WebView>().first()
        idleUntil { shadowOf(webView).lastLoadedUrl != null }
        val newsletter = shadowOf(webView).lastLoadedUrl
        assertTrue(newsletter.startsWith("https://www.media-service.example/nyhetsbrev"))
        // The page's own history, as the web engine keeps it: the newsletter, then a page it links to.
        shadowOf(webView).pushEntryToHistory(newsletter)
        shadowOf(webView).pushEntryToHistory("https://www.media-service.example/nyhetsbrev/tack")
        activity.onBackPressed()
        idleUntil(500) { false }
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertEquals(listOf("WebViewFragment"), host(activity))
        activity.onBackPressed()
        idleUntil { activity.composeLines().contains("Prenumerera på nyhetsbrevet") }
        assertTrue(activity.composeLines().contains("Prenumerera på nyhetsbrevet"))
    }
}
