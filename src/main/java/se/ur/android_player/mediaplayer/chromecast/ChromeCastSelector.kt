package se.ur.android_player.mediaplayer.chromecast

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import se.ur.android_player.utils.playservices.PlayServicesUtil
import timber.log.Timber

/**
 * Has no effect unless initialize found Play Services, because router and selector otherwise stay
 * null.
 */
class ChromeCastSelector : MediaRouter.Callback(), DefaultLifecycleObserver {
    private var mediaRouter: MediaRouter? = null
    /** The remote-playback route selector, null until initialize found Play Services; a cast button takes it. */
    var routeSelector: MediaRouteSelector? = null
        private set

    // Unregisters the selector callback.
    override fun onStop(owner: LifecycleOwner) {
        mediaRouter?.removeCallback(this)
    }

    // Registers the selector callback.
    override fun onStart(owner: LifecycleOwner) {
        routeSelector?.let { mediaRouteSelector ->
            mediaRouter?.addCallback(mediaRouteSelector, this, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY)
        }
    }

    /** Sets up the route selector and the media router, and observes the lifecycle of the given owner,
     * when Play Services are available. */
    fun initialize(context: Context, lifecycleOwner: LifecycleOwner) {
        if (PlayServicesUtil.isGooglePlayServicesAvailable(context)) {
            Timber.d("Initializing ChromeCastSelector for lifeCycleOwner '$lifecycleOwner' - ${lifecycleOwner::class.java.simpleName}")
            // Only routes supporting the remote playback category are matched.
            routeSelector = MediaRouteSelector.Builder().addControlCategory("android.media.intent.category.REMOTE_PLAYBACK").build()
            mediaRouter = MediaRouter.getInstance(context)

            // Added last because adding an observer can dispatch lifecycle events immediately.
            // Router and selector must already be set by then.
            lifecycleOwner.lifecycle.addObserver(this)
        } else {
            Timber.i("Skipping to initialize ChromeCastSelector. Play Services are not available.")
        }
    }
}
