package se.ur.android_player.mediaplayer.data.provider

import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.webvtt.WebvttParser
import se.ur.android_player.data.parser.VttParser

/**
 * Parse WebVTT files using the Parser from androidx.media3
 */
class Media3VttParser: VttParser {
    /**
     * A new WebvttParser per call, so no parsing state carries over between files.
     */
    override fun parse(vtt: ByteArray): ArrayList<CuesWithTiming> {
        val result = ArrayList<CuesWithTiming>()
        WebvttParser().apply {
            // allCues() emits every cue from the start of the file; each one is collected in
            // order.
            parse(vtt, 0, vtt.size, SubtitleParser.OutputOptions.allCues()) { data ->
                result.add(data)
            }
        }
        return result
    }
}
