package se.ur.android_player.mediaplayer

import android.app.Application
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.mediaplayer.player.local.LocalMediaPlayerService
import se.ur.android_player.mediaplayer.ui.MediaPlayerActivity
import se.ur.android_player.startContentStandIn

/**
 * J12: the play button's path, MediaPlayerManager.initMediaPlayer, builds the program's play list
 * with its HLS stream from the media API, starts the player service and opens the player screen.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {

    private val server = startContentStandIn()

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun playingAProgramOpensThePlayerWithItsStream() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = GlobalContext.get().get<MediaPlayerManager>()
        val launched = mutableListOf<Intent>()
        val launcher = object : ActivityResultLauncher<Intent>() {
            override fun launch(input: Intent, options: ActivityOptionsCompat?) {
                launched += input
            }

            override fun unregister() = Unit

            override val contract = ActivityResultContracts.StartActivityForResult()
        }
        runBlocking { manager.initMediaPlayer(ProductIdentifier(1011, ProductIdentifier.ProductType.PROGRAM, null), launcher) }

        val streamable = manager.getCurrentStreamable()!!
        assertEquals(1011, streamable.program.programId)
        assertTrue(streamable.streamingSources.hlsSource.endsWith("/hls/1011/index.m3u8"))
        assertEquals(LocalMediaPlayerService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        assertEquals(MediaPlayerActivity::class.java.name, launched.single().component?.className)
    }
}
