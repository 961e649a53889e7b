/*
 * Embeds a View-based text block in Compose: the caller's factory gets the hosting Context and the
 * item and builds the View, which fills its parent. The item is read only when the View is
 * created, since no update block is given.
 */
package se.ur.android_player.presentation.startpage.views

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import se.ur.android_player.domain.model.startpage.StartPageItem

@Composable
fun TextBlock(
    startPageItem: StartPageItem.TextBlockItem,
    createTextBlockView: (Context, StartPageItem.TextBlockItem) -> View,
    modifier: Modifier = Modifier,
) = AndroidView(
    factory = { launchContext -> createTextBlockView(launchContext, startPageItem) },
    modifier = modifier.fillMaxSize(),
)
