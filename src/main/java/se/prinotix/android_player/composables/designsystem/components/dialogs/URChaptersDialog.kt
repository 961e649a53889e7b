/*
 * Shows a full-screen dialog that lists chapters by name and start clock, below a pinned title.
 * ChapterRow draws one row and exposes it to accessibility as one announcement. URChaptersDialog
 * scrolls to the current chapter, and on a tap it highlights that row at once. It reports the
 * chapter only after a delay, then drops back to highlighting currentChapterIndex. A top-level
 * list of eight chapters, all with zero times, sits beside them.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import air.se.urplay.android_player.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import se.ur.android_player.domain.model.Chapter
import se.ur.android_player.utils.duration.Duration
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.chapterHighlightColor
import se.prinotix.android_player.composables.designsystem.theme.chapterRowHorizontalPadding
import se.prinotix.android_player.composables.designsystem.theme.chapterRowVerticalPadding
import se.prinotix.android_player.composables.designsystem.theme.dialogContentMaxWidth

/**
 * Chapters 1 to 8 are named by their number. Only number 4 gets a much longer name, so one row has
 * a name far wider than the others.
 */
val chapters = (1..8).map {
    if (it == 4) {
        Chapter(
            "Kapitel $it Ett j\u00e4tte l\u00e5ngt kapitelnamn som inte f\u00e5r plats p\u00e5 en smal rad",
            Duration.ZERO,
            Duration.ZERO,
            Duration.ZERO,
        )
    } else {
        Chapter(
            "Kapitel $it",
            Duration.ZERO,
            Duration.ZERO,
            Duration.ZERO,
        )
    }
}

/**
 * Puts the chapter name on the left and its formatted start time on the right. Both switch to bold
 * style and progressColor together when highlighted.
 */
@Composable
fun ChapterRow(
    modifier: Modifier,
    chapter: Chapter,
    highlighted: Boolean,
    verticalPadding: Dp = chapterRowVerticalPadding,
    progressColor: Color,
) {
    val rowTextStyle =
        if (highlighted) UrTheme.currentTypography.bodyBold else UrTheme.currentTypography.bodyLight
    val rowTextColor = if (highlighted) progressColor else MaterialTheme.colorScheme.onBackground
    // A highlighted row announces the chapter through a string resource filled with name and
    // clock. Any other row announces name and clock joined by one space.
    val contentDescriptionText =
        if (highlighted) {
            stringResource(
                R.string.product_details_chapter_chosen,
                chapter.name,
                chapter.startTime.formatClock(),
            )
        } else {
            "${chapter.name} ${chapter.startTime.formatClock()}"
        }

    Row(
        modifier =
            modifier.semantics(mergeDescendants = true) {}.clearAndSetSemantics {
                contentDescription = contentDescriptionText
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the name all width the clock does not need, so a long name wraps
        // instead of pushing the clock out. verticalPadding is reused as the gap before the clock.
        Text(
            modifier = Modifier.padding(vertical = verticalPadding).padding(end = verticalPadding).weight(1f),
            text = chapter.name,
            color = rowTextColor,
            style = rowTextStyle,
        )
        Text(
            text = chapter.startTime.formatClock(),
            color = rowTextColor,
            style = rowTextStyle,
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun URChaptersDialog(
    chapters: List<Chapter>,
    currentChapterIndex: Int,
    windowSizeClass: WindowSizeClass,
    progressColor: Color = chapterHighlightColor,
    selectionDelayMillis: Long = 300L,
    onDismiss: () -> Unit = {},
    onChapterClicked: (Chapter) -> Unit = {},
) {
    val config =
        DialogScreenConfiguration.rememberDialogScreenConfiguration(
            windowSizeClass.widthSizeClass,
            windowSizeClass.heightSizeClass,
        )
    val state = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Holds the index of a tapped row while its selection is pending. Null means the highlight
    // follows currentChapterIndex instead.
    val chapterHighlighted: MutableState<Int?> = remember { mutableStateOf(null) }
    val selectionJob: MutableState<Job?> = remember { mutableStateOf(null) }
    // Highlights the tapped chapter, then reports it after a short delay and clears the highlight
    val onChapterClick: (Int, Chapter) -> Unit =
        remember(selectionDelayMillis, onChapterClicked) {
            { index, chapter ->
                chapterHighlighted.value = index
                // Cancelling the pending job means quick repeated taps report only the last one.
                // For example, tapping row 2 and then row 5 within 300 ms calls onChapterClicked
                // once, for chapter 5, 300 ms after the second tap.
                selectionJob.value?.cancel()
                selectionJob.value = coroutineScope.launch {
                    delay(selectionDelayMillis)
                    onChapterClicked(chapter)
                    // The highlight is cleared only after the callback returns, so the tapped row
                    // stays highlighted until then.
                    chapterHighlighted.value = null
                }
            }
        }

    URFullScreenDialog(onDismissRequest = onDismiss, alignment = Alignment.Center) {
        // Bring the current chapter into view; -1 (no current chapter) has nothing to show.
        // Item 0 is the sticky header, so chapter rows start at item 1.
        LaunchedEffect(currentChapterIndex) {
            if (currentChapterIndex >= 0) {
                // For example, currentChapterIndex 2 scrolls to list item 3, the third chapter
                // row.
                state.animateScrollToItem(currentChapterIndex + 1)
            }
        }
        // widthIn caps the list width on wide screens. Centered arrangement keeps a short list in
        // the middle of the dialog.
        LazyColumn(
            modifier = Modifier.widthIn(max = dialogContentMaxWidth),
            contentPadding = PaddingValues(vertical = config.verticalScreenPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            state = state,
            verticalArrangement = Arrangement.Center,
        ) {
            // stickyHeader is what needs the ExperimentalFoundationApi opt-in. The header's opaque
            // background stops rows that scroll beneath the pinned title from showing through.
            stickyHeader {
                Text(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.background, RectangleShape)
                            .padding(config.titlePadding)
                            .semantics { heading() },
                    textAlign = TextAlign.Center,
                    text = stringResource(R.string.mediaplayer_chapters),
                    style = config.titleStyle,
                )
            }

            // A pending tap takes priority over the current chapter. With current chapter 3 and a
            // tap on row 1, row 1 is highlighted and row 3 is not, until the selection job clears
            // the highlight.
            itemsIndexed(chapters) { idx, chapter ->
                val isCurrent = chapterHighlighted.value == idx ||
                    (chapterHighlighted.value == null && idx == currentChapterIndex)

                val boundaryLine = Modifier.fillMaxWidth(1f)

                // Only the first row draws a divider above itself, and every row draws one below.
                // So n chapters get n + 1 dividers, with one between each pair of rows.
                if (idx == 0) {
                    GradientDivider(
                        modifier = boundaryLine,
                    )
                }

                ChapterRow(
                    modifier =
                        Modifier
                            .clickable {
                                // clickable comes before padding, so the touch target includes the
                                // horizontal row padding.
                                onChapterClick(idx, chapter)
                            }.padding(horizontal = chapterRowHorizontalPadding, vertical = 0.dp),
                    chapter = chapter,
                    highlighted = isCurrent,
                    progressColor = progressColor,
                )

                GradientDivider(
                    modifier = boundaryLine,
                )
            }
        }
    }
}
