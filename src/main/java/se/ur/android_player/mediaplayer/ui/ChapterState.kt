/*
 * Exposes whether the chapter flow is non-empty and which chapter index contains the position
 * written to positionState.
 */
package se.ur.android_player.mediaplayer.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import se.ur.android_player.domain.model.Chapter

class ChapterState(val chaptersFlow: Flow<List<Chapter>>) {

    val hasChaptersFlow = chaptersFlow.map { it.isNotEmpty() }

    val positionState = MutableStateFlow(0L)

    /**
     * Start is inclusive and end is exclusive: position 30 with chapters 0–30 and 30–60 gives 1,
     * and no match gives -1.
     */
    val currentChapter = chaptersFlow.combine(positionState) { chapters, position ->
        chapters.indexOfFirst { position < it.endTime.seconds && position >= it.startTime.seconds }
    }
}
