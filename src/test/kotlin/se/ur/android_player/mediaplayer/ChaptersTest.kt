/*
 * Parses a two-cue WebVTT chapters file with Media3VttParser and checks both the chapter list and
 * the chapter index that ChapterState derives from a playback position in seconds.
 */
package se.ur.android_player.mediaplayer

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ur.android_player.mediaplayer.data.provider.Media3VttParser
import se.ur.android_player.mediaplayer.ui.ChapterState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChaptersTest {

    /** A program's chapters file as the player downloads it: one cue per chapter. */
    private val vtt = """
        WEBVTT

        00:00:00.000 --> 00:01:30.000
        Inledning

        00:01:30.000 --> 01:02:05.000
        Del två
    """.trimIndent().toByteArray()

    @Test
    fun eachCueBecomesAChapterWithItsTimes() {
        val chapters = Media3VttParser().parse(vtt)
        assertEquals(listOf("Inledning", "Del två"), chapters.map { it.name })
        // 00:01:30.000 gives a start of 90 seconds.
        assertEquals(listOf(0, 90), chapters.map { it.startTime.seconds })
        // formatClock leaves out the hours when they are zero (01:30) and shows them otherwise
        // (01:02:05).
        assertEquals(listOf("01:30", "01:02:05"), chapters.map { it.endTime.formatClock() })
    }

    @Test
    fun currentChapterHoldsThePositionInItsHalfOpenRange() {
        val state = ChapterState(flowOf(Media3VttParser().parse(vtt)))
        // Sets the position in seconds and takes the first current-chapter value that follows.
        fun currentAt(seconds: Long) = runBlocking { state.positionState.value = seconds; state.currentChapter.first() }
        // Each range is half open, start included and end excluded. 89 lies in chapter 0 and 90
        // starts chapter 1. 3725 s equals 01:02:05, the last cue's end, so it falls outside every
        // chapter and gives -1.
        assertEquals(0, currentAt(89))
        assertEquals(1, currentAt(90))
        assertEquals(-1, currentAt(3725))
    }
}
