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
    private var routeSelector: MediaRouteSelector? = null

    // Unregisters the selector callback.
    override fun j(owner: LifecycleOwner) {
        mediaRouter?.o(this)
    }

    // Registers the selector callback.
    override fun p(owner: LifecycleOwner) {
        routeSelector?.let { mediaRouteSelector ->
            mediaRouter?.a(mediaRouteSelector, this, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY)
        }
    }

    /** Sets up the route selector and the media router, and observes the lifecycle of the given owner,
     * when Play Services are available. */
    fun initialize(context: Context, lifecycleOwner: LifecycleOwner) {
        if (PlayServicesUtil.isGooglePlayServicesAvailable(context)) {
            Timber.d("Initializing ChromeCastSelector for lifeCycleOwner '$lifecycleOwner' - ${lifecycleOwner::class.java.simpleName}")
            // Only routes supporting the remote playback category are matched.
            routeSelector = MediaRouteSelector.Builder().b("android.media.intent.category.REMOTE_PLAYBACK").c()
            mediaRouter = MediaRouter.g(context)

            // Added last because adding an observer can dispatch lifecycle events immediately.
            // Router and selector must already be set by then.
            lifecycleOwner.lifecycle.a(this)
        } else {
            Timber.i("Skipping to initialize ChromeCastSelector. Play Services are not available.")
        }
    }
}
