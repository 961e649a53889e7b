/*
 * Tests the statistics layer by counting what reaches FirebaseAnalytics.loggedEvents and
 * PeachCollector.getSentEvents, under Robolectric with a plain Application, so the app's own
 * Application class is not created. The trackers are built by hand: a FirebaseLogger over the
 * child-world repository feeds the Firebase trackers, and the app's remote config wrapper reads
 * values set on the Firebase class, which are then fetched and activated. Each test notes how many
 * events are already recorded before it acts and drops that many afterwards, so only its own
 * events are compared.
 */
package se.ur.android_player.statistics

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import ch.ebu.peachcollector.PeachCollector
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ur.android_player.data.datasource.DeviceIdDataSource
import se.ur.android_player.data.provider.remoteconfig.FirebaseRemoteConfig
import se.ur.android_player.domain.model.SearchType
import se.ur.android_player.domain.model.StreamingResolution
import se.ur.android_player.domain.repository.ChildWorldRepositoryImpl
import se.ur.android_player.domain.repository.UserDeviceRepository
import se.ur.android_player.statistics.events.interaction.ApiErrorEvent
import se.ur.android_player.statistics.events.player.PlayerEvent
import se.ur.android_player.statistics.firebase.FirebaseErrorAnalyticsTracker
import se.ur.android_player.statistics.firebase.FirebaseLogger
import se.ur.android_player.statistics.firebase.FirebasePlayerAnalyticsTracker
import se.ur.android_player.statistics.firebase.FirebaseScreenViewAnalyticsTracker
import se.ur.android_player.statistics.firebase.FirebaseUsageAnalyticsTracker
import se.ur.android_player.statistics.firebase.ProductType
import se.ur.android_player.statistics.managers.SearchTrackingManager
import se.ur.android_player.statistics.managers.StartPageTrackingManager
import se.ur.android_player.statistics.models.ScreenView
import se.ur.android_player.statistics.models.StatsStreamInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The child-world setting lives in this preferences file; the third test turns it on through
     * childWorld.
     */
    private val preferences = context.getSharedPreferences("tracking", Context.MODE_PRIVATE)
    private val childWorld = ChildWorldRepositoryImpl(preferences)
    private val logger = FirebaseLogger(context, childWorld)
    private val analytics = FirebaseAnalytics.getInstance(context)

    /**
     * The program id 42 and the quality it is played at are what the first test finds again in
     * both the Firebase and the Peach events.
     */
    private val streamInfo = StatsStreamInfo(
        StatsStreamInfo.Program("42", "Matte", "video", "[13-15]", 1, ProductType.PROGRAM),
        StatsStreamInfo.Series("7", "Mattegympa"),
    )

    /** The app's remote config data source, over the given values fetched and activated. */
    private fun remoteConfig(vararg values: Pair<String, Any>) = FirebaseRemoteConfig().also {
        // The fully qualified name separates the Firebase class from the app's wrapper, which has
        // the same simple name; fetch(0) and then activate() make the values just set the active
        // ones.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.setRemoteValues(mapOf(*values))
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().apply { fetch(0); activate() }
    }

    @Test
    fun screenViewUsagePlayerAndRecommendationEventsReachTheStandIns() {
        // main_toggle_peach_collector is the only value set; the same config backs both the Peach
        // tracker and Nielsen.
        val remoteConfig = remoteConfig("main_toggle_peach_collector" to true)
        val devices = UserDeviceRepository(object : DeviceIdDataSource {
            override suspend fun getDeviceId() = "device-1"
        })
        val peach = PeachRecommendationsTracker(remoteConfig, devices)
        // setup is a suspend function and must finish before any tracking, so it runs under
        // runBlocking; the device id it hands on is checked at the end.
        runBlocking { peach.setup(context) }
        val usage = FirebaseUsageAnalyticsTracker(logger)
        val playerTracker = PlayerTrackerImpl(NielsenTrackerImpl(remoteConfig), FirebasePlayerAnalyticsTracker(logger), peach)
        // Baselines: later asserts compare only the events added after these counts.
        val logged = analytics.loggedEvents.size
        val sent = PeachCollector.getSentEvents().size

        StartPageTrackingManager(usage, FirebaseScreenViewAnalyticsTracker(logger)).trackScreenView(ScreenView.StartView)
        SearchTrackingManager(usage).trackSearch(SearchType.FULL_SEARCH)
        // The position 125_750 is expected on the Peach side as playbackPosition 125, that is,
        // whole thousands with the 750 dropped.
        playerTracker.onPlay(
            PlayerEvent.PlayEvent(streamInfo, "app", false, 125_750, 600, StreamingResolution.HD, "uuid-1", "2024-01-01T00:00:00Z", "Matte", true)
        )
        peach.trackRecommendationsShown("rec-1", listOf("series-1", "series-2"), "start", "carousel")

        val events = analytics.loggedEvents.drop(logged)
        // One Firebase event is expected per call above, in call order; the recommendation call
        // adds no Firebase event, only a Peach one.
        assertEquals(listOf("screen_view", "search_open", "player_play"), events.map { it.name })
        assertEquals(ScreenView.StartView.title, events[0].params.getString("screen_name"))
        assertEquals("full", events[1].params.getString("search_type"))
        assertEquals("42", events[2].params.getString("program_id"))
        assertEquals("hd", events[2].params.getString("quality"))

        // Only the play and the shown recommendations should reach Peach; the screen view and the
        // search should not.
        val peachEvents = PeachCollector.getSentEvents().drop(sent)
        assertEquals(listOf("media_play", "recommendation_loaded"), peachEvents.map { it.type })
        assertEquals("42", peachEvents[0].eventID)
        assertEquals(125L, peachEvents[0].properties.playbackPosition)
        assertEquals("uuid-1", peachEvents[0].properties.custom["mediaApiUuid"])
        assertEquals(listOf<Any>("series-1", "series-2"), peachEvents[1].context.items)
        assertEquals("device-1", PeachCollector.deviceID)
    }

    @Test
    fun nielsenReportsNothingWhileTheUserHasOptedOut() {
        // Built with no remote values at all.
        val nielsen = NielsenTrackerImpl(remoteConfig())
        // With false, sendStreamInfo should keep no stream info and leave playing false.
        nielsen.initialize(context, false)
        nielsen.sendStreamInfo(streamInfo, true)
        assertNull(nielsen.streamInfo)
        assertFalse(nielsen.playing)

        // After initialising again with true, the same calls count: session becomes 1 and the play
        // position is kept as given.
        nielsen.initialize(context, true)
        nielsen.sendStreamInfo(streamInfo, true)
        nielsen.setPlayPosition(30_000)
        assertTrue(nielsen.playing)
        assertEquals(1, nielsen.session)
        assertEquals(30_000L, nielsen.playPosition)
    }

    @Test
    fun trackedEventsCarryTheProfileButAppOpenDoesNot() {
        // With child world on, profile_selected should carry the child-only profile text on
        // tracked events.
        childWorld.setChildWorldEnabled(true)
        val logged = analytics.loggedEvents.size

        FirebaseErrorAnalyticsTracker(logger).trackApiError(ApiErrorEvent("timeout", 504, "wifi"))
        // flushEvents is what logs app_open here; the destructuring below throws if fewer than two
        // new events were logged, and it relies on the error event coming first.
        FirebaseUsageAnalyticsTracker(logger).flushEvents()

        val (error, appOpen) = analytics.loggedEvents.drop(logged)
        assertEquals("api_loading_error", error.name)
        assertEquals(504, error.params.getInt("http_error_code"))
        assertEquals("Visa bara barnprogram", error.params.getString("profile_selected"))
        assertEquals("app_open", appOpen.name)
        assertFalse(appOpen.params.containsKey("profile_selected"))
        // weekday is sent as a string and must parse to a number from 1 to 7.
        assertTrue(appOpen.params.getString("weekday")!!.toInt() in 1..7)
    }
}
