package se.ur.android_player.mediaplayer.data.provider

import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.webvtt.WebvttParser
import se.ur.android_player.data.parser.VttParser
import se.ur.android_player.domain.model.Chapter
import se.ur.android_player.utils.duration.Duration

/**
 * Parse WebVTT files using the Parser from androidx.media3
 */
class Media3VttParser: VttParser {
    /**
     * A new WebvttParser per call, so no parsing state carries over between files. Each cue
     * becomes one chapter named by its first text; cue times are in microseconds.
     */
    override fun parse(bytes: ByteArray): List<Chapter> {
        val result = ArrayList<Chapter>()
        WebvttParser().apply {
            // allCues() emits every cue from the start of the file; each one is collected in
            // order.
            parse(bytes, 0, bytes.size, SubtitleParser.OutputOptions.allCues()) { data ->
                // Only the first cue's text is kept. An empty cue list throws
                // NoSuchElementException, and a null text becomes the string "null".
                val text: CharSequence? = data.cues.first().text
                result.add(
                    Chapter(
                        text.toString(),
                        Duration(data.startTimeUs * 1000),
                        Duration(data.endTimeUs * 1000),
                        Duration(data.durationUs * 1000),
                    )
                )
            }
        }
        return result
    }
}
