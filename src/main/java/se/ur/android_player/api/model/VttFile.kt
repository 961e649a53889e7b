/*
 * Holds the raw byte content of a WebVTT subtitle file in memory.
 */
package se.ur.android_player.api.model

class VttFile(
    val content: ByteArray
)
