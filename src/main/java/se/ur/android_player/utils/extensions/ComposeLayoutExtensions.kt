package se.ur.android_player.utils.extensions

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.paging.compose.LazyPagingItems

/**
 * Lets the content measure padding wider on both sides, so it spans the parent's horizontal
 * padding.
 */
fun dpToPxModifier(dp: Dp, density: Density): Modifier =
    Modifier.layout(PaddedLayoutFunction(with(density) { dp.roundToPx() }))

fun Modifier.ignoreHorizontalParentPadding(padding: Dp, density: Density): Modifier =
    this.then(dpToPxModifier(padding, density))

/**
 * While there are no items the grid gets a throwaway state, so a restored scroll position is not
 * clamped to the top of an empty grid and lost.
 */
@Composable
fun <T : Any> LazyPagingItems<T>.rememberLazyGridState(): LazyGridState =
    if (itemCount == 0) {
        remember(this) { LazyGridState() }
    } else {
        androidx.compose.foundation.lazy.grid.rememberLazyGridState()
    }
