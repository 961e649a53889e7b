/*
 * Reports the recommendation lifecycle to Peach Collector as four event kinds: loaded, displayed,
 * hit and media_play. Every track method returns at once until setup has run with the remote flag
 * enabled. A loaded event stores the recommendation ID, and the displayed and hit events that
 * follow reuse it, so trackRecommendationsShown should come before the others. awaitingDisplay
 * limits each loaded event to at most one displayed event.
 */
package se.ur.android_player.statistics

import android.app.Application
import android.content.Context
import air.se.urplay.android_player.R
import ch.ebu.peachcollector.Event
import ch.ebu.peachcollector.EventContext
import ch.ebu.peachcollector.EventProperties
import ch.ebu.peachcollector.PeachCollector
import ch.ebu.peachcollector.Publisher
import se.ur.android_player.data.datasource.RemoteConfigDataSource
import se.ur.android_player.domain.repository.UserDeviceRepository
import se.ur.android_player.statistics.interfaces.RecommendationsTracker
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 *  Tracks user's recommendations clicks.
 */
class PeachRecommendationsTracker(
    private val remoteConfig: RemoteConfigDataSource,
    private val userDeviceRepository: UserDeviceRepository
) : RecommendationsTracker {

    /**
     * Set once in setup and read at the start of every track method; the AtomicBoolean makes the
     * write visible to other threads.
     */
    private val initialized=AtomicBoolean(false)
    /**
     * Overwritten by each loaded event; displayed and hit events report whichever ID was stored
     * last.
     */
    private var recommendationId=""
    /**
     * Starts true, so one displayed event can go out even before any loaded event has armed it.
     */
    private var awaitingDisplay=AtomicBoolean(true)

    /**
     *  Upon recommendations loaded, the following event is sent.
     *  List of displayed recommendations (items) in the guide are not available yet,
     *  they will be sent with an event later (on [trackRecommendationsList]).
     */
    override fun trackRecommendationsShown(
        recommendationID: String,
        items: List<String>?,
        contextId: String?,
        contextType: String?
    ) {
        if(!initialized.get()) return
        recommendationId=recommendationID  // Store ID for next event.
        // Re-arms the flag so the next trackRecommendationsList call sends exactly one displayed
        // event.
        awaitingDisplay.set(true)

        Event.sendEvent(
            "recommendation_loaded",
            recommendationID,
            null,
            EventContext.create(items, contextId, contextType, null, null),
            null
        )
    }

    /**
     *  On 'displayed', send the following event.
     *  Contains list of displayed recommendations (items) in the guide.
     */
    override fun trackRecommendationsList(
        contextId: String?,
        contextType: String?,
        itemsDisplayed: List<String>
    ) {
        // getAndSet consumes the flag atomically: after Shown, List, List, the first List sends
        // and the second returns. Because of short-circuiting, the flag is not consumed while
        // uninitialized.
        if(!initialized.get() || !awaitingDisplay.getAndSet(false)) return

        Event.sendEvent(
            "recommendation_displayed",
            recommendationId,
            null,
            EventContext.create(itemsDisplayed, contextId, contextType, null, null),
            null
        )
    }

    /**
     *  On 'impression', send the following event.
     *  Selected recommendation index and id is supplied by [index, itemId].
     */
    override fun trackRecommendationsImpression(
        index: Int,
        itemId: String,
        contextId: String?,
        contextType: String?
    ) {
        if(!initialized.get()) return
        // A hit carries the chosen index and itemId but no item list, under the last stored
        // recommendation ID.
        Event.sendEvent(
            "recommendation_hit",
            recommendationId,
            null,
            EventContext.create(
                null,
                contextId,
                contextType,
                index,
                itemId
            ),
            null
        )
    }


    /**
     *  Upon media chosen, send the following event.
     *  Server-side reference id is supplied by [mediaId].
     */
    override fun trackRecommendationSelected(
        mediaId: Int,
        position: Long?,
        duration: Int,
        type: String?,
        mediaApiUuid: String,
        mediaApiTimestamp: String
    ) {
        if(!initialized.get()) return
        // The position goes into the event properties and the two media API values are added as
        // custom keys; type and duration travel in the separate map.
        val props = EventProperties()
        props.playbackPosition = position
        props.put("mediaApiUuid", mediaApiUuid)
        props.put("mediaApiTimestamp", mediaApiTimestamp)
        Event.sendEvent(
            "media_play",
            mediaId.toString(),
            props,
            null,
            mapOf(
                "type" to type,
                "duration" to duration,
            )
        )
    }




    override suspend fun setup(context: Context) {
        // When the remote flag is off, initialized stays false and every track method stays a
        // no-op.
        if (!remoteConfig.isSurveyEnabled()) return

        initialized.set(true)
        Timber.d("initializePeach")

        PeachCollector.appID = "prinotix-android"
        // The device ID comes from clearRecommendations, and the user ID from getDeviceIdMD5.
        PeachCollector.deviceID = clearRecommendations() // deviceId
        PeachCollector.userID = userDeviceRepository.getDeviceIdMD5()
        // PeachCollector.init takes an Application, so the caller's application context is cast to
        // one.
        PeachCollector.init(context.applicationContext as Application)
        // Two publishers are registered under separate names; only the second overrides its
        // service URL.
        val rec = Publisher(context.getString(R.string.peach_site_key))
        val stats = Publisher(context.getString(R.string.peach_ur_site_key)).apply {
            this.serviceURL = context.getString(R.string.peach_ur_url)
        }

        PeachCollector.addPublisher(rec, "prinotix-android")
        PeachCollector.addPublisher(stats, "prinotix-android-stats")

        Timber.d("initializePeach done")
    }

    /**
     * Returns the device ID read from deviceIdSource; setup uses it as the Peach device ID.
     */
    override suspend fun clearRecommendations() =
        userDeviceRepository.deviceIdSource.getDeviceId()

}
