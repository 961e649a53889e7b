/*
 * Pins down the rules behind a product's details page: the id and type a link yields, the season
 * and episode a series opens at, and the episode the play button plays. It also checks the
 * button's label and whether it is enabled. The builder tests give ProductDetailsBuilder a user
 * repository whose only working member reports at most one played episode; every other member
 * throws. The play-button test drives PlayButtonViewModel through a LiveData of details and a flow
 * of the saved item, idling the main looper after each change.
 */
package se.ur.android_player.presentation.productdetails

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import se.ur.android_player.domain.model.productpage.ProductDetails
import se.ur.android_player.presentation.productdetails.viewmodel.PlayButtonViewModel
import android.net.Uri
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.ur.android_player.data.provider.network.NetworkUrlProvider
import se.ur.android_player.data.provider.parser.ProductLinkParser
import se.ur.android_player.domain.model.Availability
import se.ur.android_player.domain.model.Link
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.model.ProductIdentifier.ProductType
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.SavedItem
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.Series
import se.ur.android_player.domain.repository.UserRepository

@RunWith(RobolectricTestRunner::class)
class ProductDetailsRulesTest {

    /** The app's Application starts Koin for each test. */
    @After
    fun stop() = stopKoin()

    private val hour = 3_600_000L
    /**
     * A window from one hour ago to one hour ahead, so every episode built with it is available
     * now; the times are taken once, when the test instance is built.
     */
    private val available = Availability(Date(System.currentTimeMillis() - hour), Date(System.currentTimeMillis() + hour))

    private fun episode(id: Int) = Program(id = id, duration = 600, availability = available)

    /** The members the builder does not call. */
    private val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserRepository::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as UserRepository

    /** A profile whose only played episode is [playedId], stopped at [positionMs]. */
    private fun builder(playedId: Int?, positionMs: Long) = ProductDetailsBuilder(
        object : UserRepository by unused {
            // Ignores its arguments and yields one saved item for [playedId] with [positionMs] as
            // its last value, or an empty list when [playedId] is null.
            override suspend fun setWatchedEpisodes(programIds: IntArray, lastFetchTime: Long): List<SavedItem> =
                listOfNotNull(playedId?.let { SavedItem(it, 1, Date(0), null, Date(), positionMs) })
        }
    )

    /**
     * Series 10, with season 20 holding episodes 1 and 2 and season 21 holding episodes 3 and 4.
     */
    private val series = Series(
        id = 10,
        seasons = listOf(
            Season(id = 20, seriesId = 10, programs = listOf(episode(1), episode(2))),
            Season(id = 21, seriesId = 10, programs = listOf(episode(3), episode(4)))
        )
    )

    @Test
    fun aProductLinkOpensThatProgramOrSeason() {
        fun parse(url: String) = ProductLinkParser.productIdentifierFromLink(Link(Uri.parse(url)))

        // In each link the path names the type and the leading number of the last segment gives
        // the id; no case sets the third field.
        assertEquals(ProductIdentifier(212345, ProductType.PROGRAM, null), parse("https://prinotix.se/program/212345-naturens-under"))
        assertEquals(ProductIdentifier(300, ProductType.SEASON, null), parse("https://prinotix.se/serie/300-en-serie"))
        assertEquals(ProductIdentifier(7, ProductType.TRAILER, null), parse("https://prinotix.se/trailer/7"))
        // The link "share" makes opens the shared product again.
        assertEquals(ProductIdentifier(4, ProductType.PROGRAM, null), parse(NetworkUrlProvider.productUrl(episode(4)).toString()))
    }

    @Test
    fun aSeriesOpensAtTheEpisodeLastPlayed() = runBlocking {
        val details = builder(playedId = 3, positionMs = 60_000).getProductDetails(series, null, false)

        assertSame(series, details.parentProduct)
        // Episode 3 lies in season 21, which is why the focused season is expected to be 21.
        assertEquals(3, details.viewFocusedProduct.programNumber)
        assertEquals(3, details.playButtonProgram?.programId)
        assertEquals(21, details.focusedSeason?.id)
    }

    @Test
    fun aFinishedEpisodeMovesPlayToTheNextOne() = runBlocking {
        // The position is 600_000 ms where the previous test used 60_000, and play moves on from
        // episode 3 to episode 4, the next one in season 21.
        val details = builder(playedId = 3, positionMs = 600_000).getProductDetails(series, null, false)

        assertEquals(4, details.playButtonProgram?.programId)
    }

    @Test
    fun withoutProgressASeriesOpensAtItsFirstSeason() = runBlocking {
        val details = builder(playedId = null, positionMs = 0).getProductDetails(series, null, false)

        // With no progress the focused product's number is 20, the first season's id rather than
        // an episode id, and play starts at episode 1.
        assertEquals(20, details.viewFocusedProduct.programNumber)
        assertEquals(1, details.playButtonProgram?.programId)
    }

    @Test
    fun thePlayButtonSaysPlayContinueOrPlayAgainAndIsOffForAnEndedProgram() {
        val resources = ApplicationProvider.getApplicationContext<Context>().resources
        val details = MutableLiveData<ProductDetails?>()
        val saved = MutableStateFlow<SavedItem?>(null)
        val koin = GlobalContext.get()
        val button = PlayButtonViewModel(resources, details, { saved }, flowOf(null), koin.get(), koin.get())
        // Observers keep text and enabled active; a LiveData derived from others computes no value
        // while nothing observes it.
        button.text.observeForever {}
        button.enabled.observeForever {}
        // Sets the saved item for episode 3 to [positionMs], or to none when null, then runs the
        // posted main-looper work and returns the label; an unset label would come back as the
        // text null.
        fun show(positionMs: Long?): String {
            saved.value = positionMs?.let { SavedItem(3, 1, Date(0), null, Date(), it) }
            shadowOf(Looper.getMainLooper()).idle()
            return button.text.value.toString()
        }

        val third = Program(id = 3, duration = 600, episodeNumber = 3, availability = available)
        details.value = ProductDetails(series, third, third)
        assertEquals("Spela · Avsnitt 3", show(null))
        assertEquals(true, button.enabled.value)
        assertEquals("Fortsätt spela · Avsnitt 3", show(60_000))
        // 590_000 ms, 10 s short of 600_000, already gives the play-again label.
        assertEquals("Spela igen · Avsnitt 3", show(590_000))

        val ended = Program(id = 5, duration = 600, availability = Availability(Date(System.currentTimeMillis() - 2 * hour), Date(System.currentTimeMillis() - hour)))
        details.value = ProductDetails(ended, ended, ended)
        // Without an episode number the label has no episode suffix, and the window has closed, so
        // the button is off.
        assertEquals("Spela", show(null))
        assertEquals(false, button.enabled.value)
    }
}
