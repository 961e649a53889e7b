/*
 * Tracks the Cast session lifecycle and relays it to a list of session observers.
 * initializeCastContext must run first: when Play Services are available, it obtains the
 * CastContext on the main dispatcher, registers this object for session events and stores the
 * context, after which remoteMediaClient can resolve. Session callbacks become observer calls.
 * Starting or resuming a session also registers remoteMediaClientListener on the current
 * RemoteMediaClient, whose status updates report the casting program's id to every observer.
 * Status and reason codes are turned into readable names only for logging.
 */
package se.ur.android_player.mediaplayer.chromecast

import android.content.Context

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import se.ur.android_player.utils.playservices.PlayServicesUtil

import timber.log.Timber

class ChromeCastSessionManager(
    private val castContextProvider: CastContextProvider
) : ChromeCast, SessionManagerListener<Session> {

    /**
     * Null until initializeCastContext succeeds, and every read goes through safe calls, so before
     * then remoteMediaClient is null and reason codes fall back to 0.
     */
    var castContext: CastContext? = null
        private set
    /**
     * Callers add observers here, and each session event is forwarded to every entry in list
     * order; with an empty list, events are only logged.
     */
    val observers: MutableList<ChromeCast.SessionObserver> = mutableListOf()
    /**
     * Runs on the main dispatcher, so the CastContext lookup and listener registration happen on
     * the main thread.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * Resolved from the current cast session on every read rather than cached, so it follows
     * session changes and is null when there is no context or no session.
     */
    override val remoteMediaClient: RemoteMediaClient?
        get() = castContext?.sessionManager?.currentCastSession?.remoteMediaClient

    /**
     * When Play Services are unavailable, this only logs a warning; otherwise the work runs
     * asynchronously, so castContext is still null when this returns.
     */
    fun initializeCastContext(context: Context) {
        if (PlayServicesUtil.isGooglePlayServicesAvailable(context)) {
            scope.launch {
                val castContext: CastContext = try {
                    castContextProvider.getCastContext(context)
                } catch (ex: Exception) {
                    Timber.w(ex, "Failed to initiate CastContext. ChromeCast will not be available on this device.")
                    // Any exception from the provider ends the coroutine here, leaving castContext
                    // null and no session listener registered, so Cast stays unavailable.
                    return@launch
                }
                Timber.d("CastContext received.")
                // Listening for the base Session type means these callbacks fire for every session
                // the SessionManager reports, not only cast sessions.
                castContext.sessionManager.addSessionManagerListener(this@ChromeCastSessionManager, Session::class.java)
                Timber.i("ChromeCastSessionManager successfully initiated. Listening to ChromeCast session events.")
                this@ChromeCastSessionManager.castContext = castContext
            }
        } else {
            Timber.w("ChromeCast cannot be initialized since Play Services are not available.")
        }
    }

    override fun onSessionSuspended(session: Session, status: Int) {
        Timber.d("onSessionSuspended() called with: status = %s [%s]", getStatusCodeName(status), status)
        observers.forEach { observer: ChromeCast.SessionObserver -> observer.onRemoteSessionSuspended() }
    }

    override fun onSessionResuming(session: Session, sessionId: String) {
        Timber.d("onSessionResuming() called with: sessionId = [%s]", sessionId)
    }

    override fun onSessionEnded(session: Session, status: Int) {
        // Falls back to 0 without a context, which getReasonCodeName prints as UNKNOWN_REASON.
        val reason: Int = castContext?.getCastReasonCodeForCastStatusCode(status) ?: 0
        Timber.i(
            "onSessionEnded() called with: status code = %s [%s], reason code = %s [%s]",
            getStatusCodeName(status),
            status,
            getReasonCodeName(reason),
            reason
        )
        // A normal end is reported as a disconnect with connectionFailed set to false.
        notifyObservers(false)
    }

    /**
     * The flag is true only when a session failed to start; ended sessions and failed resumes pass
     * false.
     */
    private fun notifyObservers(connectionFailed: Boolean) {
        observers.forEach { observer -> observer.onApplicationDisconnectedFromRemote(connectionFailed) }
    }

    override fun onSessionStarted(session: Session, sessionId: String) {
        Timber.d("onSessionStarted() called with: sessionId = [%s]", sessionId)
        // Attaches the media-status listener and tells observers whether the new session is
        // connected.
        registerCallbacks()
    }

    override fun onSessionStartFailed(session: Session, status: Int) {
        Timber.e("onSessionStartFailed() called with: status code = %s [%s]", getStatusCodeName(status), status)
        notifyObservers(true)
    }


    override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
        val sessionId: String? = session.sessionId
        val currentItemTitle: String? = remoteMediaClient?.currentItem?.media?.metadata?.getString(MediaMetadata.KEY_TITLE)
        Timber.i(
            "onSessionResumed() called with: wasSuspended = [%s], sessionId = [%s], currentItem = [%s]",
            wasSuspended,
            sessionId,
            currentItemTitle
        )
        registerCallbacks()
        // After reconnecting, the program already on the receiver is reported through
        // onMediaLoaded straight away; nothing is sent when there is no current item or
        // getProgramId returns null.
        remoteMediaClient?.currentItem?.let { lastPlayedProgram ->
            lastPlayedProgram.getProgramId()?.also { lastProgramId ->
                observers.forEach { observer -> observer.onMediaLoaded(lastProgramId) }
            }
        }
    }

    override fun onSessionResumeFailed(session: Session, status: Int) {
        val reason: Int = castContext?.getCastReasonCodeForCastStatusCode(status) ?: 0
        Timber.e(
            "onSessionResumeFailed() called with: status code = %s [%s], reason code = %s (%s)",
            getStatusCodeName(status),
            status,
            getReasonCodeName(reason),
            reason
        )
        // A failed resume is reported like an ended session, not like a failed start.
        notifyObservers(false)
    }

    override fun onSessionStarting(session: Session) {
        Timber.d("onSessionStarting() called")
        Timber.i("Starting ChromeCast session")
    }

    override fun onSessionEnding(session: Session) {
        Timber.d("onSessionEnding() called")
        // Observers hear about the ending here, before onSessionEnded delivers the disconnect.
        observers.forEach { observer -> observer.onRemoteSessionEnding() }
    }

    /**
     * Shared by onSessionStarted and onSessionResumed; without a RemoteMediaClient it skips
     * registration but still notifies observers.
     */
    private fun registerCallbacks() {
        remoteMediaClient?.also { remoteMediaClient ->
            Timber.d("Registering Chromecast session callbacks.")
            remoteMediaClient.registerCallback(remoteMediaClientListener)
        }
        // True only when a current cast session exists and reports itself connected; a null
        // anywhere in the chain gives false.
        observers.forEach { observer: ChromeCast.SessionObserver ->
            observer.onApplicationConnectedToRemote(castContext?.sessionManager?.currentCastSession?.isConnected == true)
        }
    }

    /**
     * Initialized when the manager is constructed, so it exists before any session callback can
     * reach registerCallbacks.
     */
    private val remoteMediaClientListener: RemoteMediaClient.Callback = object : RemoteMediaClient.Callback() {

        // Each call reports the current item's program id again, even if it has not changed since
        // the last update.
        override fun onStatusUpdated() {
            remoteMediaClient?.currentItem?.let { currentItem ->
                currentItem.getProgramId()?.also { currentProgramId ->
                    observers.forEach { observer -> observer.onMediaLoaded(currentProgramId) }
                }
            }

            // The rest only logs the current program and the queue read from mediaQueue through
            // loadQueueItems; the elvis branch logs only when no item is playing.
            remoteMediaClient?.also { remoteMediaClient ->
                remoteMediaClient.currentItem?.also { currentItem: MediaQueueItem ->
                    val queue: List<MediaQueueItem> = loadQueueItems(remoteMediaClient.mediaQueue)
                    val currentProgramId: Int? = currentItem.getProgramId()
                    val currentProgramTitle: String? = currentItem.media?.metadata?.getString(MediaMetadata.KEY_TITLE)
                    Timber.d(
                        "onStatusUpdated() --> Currently casting = $currentProgramId : $currentProgramTitle, " +
                            "Queue = [${queue.joinToString { obj: MediaQueueItem -> obj.toString() }}]"
                    )
                } ?: Timber.d("onStatusUpdated()" + " --> No media is currently casted")
            }
        }
    }
}
