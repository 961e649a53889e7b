/*
 * Bundles a program with its streaming sources and its chapters as one playable item.
 */
package se.ur.android_player.mediaplayer.model

import se.ur.android_player.domain.model.Chapter
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.StreamingSources

data class Streamable(
    val program: Program,
    val streamingSources: StreamingSources,
    val chapters: List<Chapter>
)
