package se.ur.android_player.mediaplayer.chromecast

import air.se.urplay.android_player.R

import android.os.Bundle
import android.view.Menu

import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

import se.ur.android_player.mediaplayer.ui.ContinuePlayingFragment

import timber.log.Timber

class ChromeCastControllerActivity : ExpandedControllerActivity() {

    /**
     * Adds a fragment to be shown on top of the media controls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate sets up the expanded controller layout that holds the fragment container
        // used below.
        super.onCreate(savedInstanceState)

        // Show a continue playing fragment on top of the controls
        if (savedInstanceState == null) {
            if (supportFragmentManager.findFragmentByTag("ContinuePlayingFragment") == null) {
                Timber.d("Adding ContinuePlayingFragment")
                supportFragmentManager.beginTransaction()
                    .add(R.id.expanded_controller_layout, ContinuePlayingFragment(), "ContinuePlayingFragment")
                    .commit()
            }
        }
    }

    /**
     * Inflates the controller menu and sets up its media route button.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The base menu is built first, then this menu is inflated into it.
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.expanded_chromecast_controller, menu)
        // This must follow inflate because media_route_item has to exist in the menu.
        CastButtonFactory.setUpMediaRouteButton(applicationContext, menu, R.id.media_route_item)
        return true
    }
}
