/*
 * Declares a parser that turns raw bytes into a list of chapters.
 */
package se.ur.android_player.data.parser

import se.ur.android_player.domain.model.Chapter

interface VttParser {
    fun parse(bytes: ByteArray): List<Chapter>
}
