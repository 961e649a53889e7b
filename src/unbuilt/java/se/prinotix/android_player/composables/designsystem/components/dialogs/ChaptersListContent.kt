/*
 * Builds the chapter list's lazy-column content as a function object: one header item, then one
 * item per chapter. Each chapter item gets its index, the selected index, the shared selection
 * state, the container colour and the click callback, so it can tell whether it is the selected
 * one.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChaptersListContent(
    private val selectedIndex: Int,
    private val containerColor: Long,
    private val listState: LazyListState,
    private val selectedState: MutableState<Int>,
    private val chapters: List<Option>,
    private val itemContent: (Int, Option) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val configuration: DialogScreenConfiguration
) : (LazyListScope) -> kotlin.Unit {
    override fun invoke(LazyColumn: LazyListScope) {
        // An index of 0 launches no scroll; any higher index starts ChaptersScrollEffect in the
        // given scope each time this content is built.
        if (selectedIndex > 0) {
            coroutineScope.launch {
                ChaptersScrollEffect(listState, selectedIndex)
            }
        }
        LazyColumn.item {
            ChaptersHeader(configuration)
        }

        LazyColumn.itemsIndexed(chapters) { index, chapter ->
            ChaptersItem(
                option = chapter,
                index = index,
                selectedIndex = selectedIndex,
                containerColor = containerColor,
                selectedState = selectedState,
                onClick = itemContent
            )
        }
    }
}
