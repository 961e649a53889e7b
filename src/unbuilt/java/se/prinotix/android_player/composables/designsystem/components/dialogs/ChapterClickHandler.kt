/*
 * Acts as an (index, chapter) click callback: it records the clicked index in the shared state at
 * once, then launches selectChapterAndSeek on the main dispatcher with the stored playback
 * position and callback.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import se.ur.android_player.domain.model.Chapter

class ChapterClickHandler(
    private val selectedIndex: MutableState<Int>,
    private val playbackPosition: Long,
    private val onChapterSelected: (Chapter) -> Unit
) : (Int, Chapter) -> Unit {
    override fun invoke(index: Int, chapter: Chapter) {
        selectedIndex.value = index
        CoroutineScope(Dispatchers.Main).launch {
            selectChapterAndSeek(playbackPosition, onChapterSelected, chapter, selectedIndex)
        }
    }
}
