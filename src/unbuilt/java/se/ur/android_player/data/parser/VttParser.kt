package se.ur.android_player.data.parser

interface VttParser {
    /**
     * Entries come back untyped, so callers must cast them; null is a possible result.
     */
    fun parse(bytes: ByteArray): ArrayList<*>?
}
