package se.ur.android_player.utils.extensions

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls the list back to its first item. From further down than jumpThreshold items it first
 * jumps to that item, so the animated part stays short.
 */
suspend fun LazyListState.smoothScrollToTop(jumpThreshold: Int) {
    if (firstVisibleItemIndex > jumpThreshold) {
        scrollToItem(jumpThreshold)
    }
    animateScrollToItem(0)
}
