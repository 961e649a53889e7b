/*
 * Wraps a View-based link block for Compose, building it from the item through the caller's
 * factory and laying it out full size with spacing around it.
 */
package se.ur.android_player.presentation.startpage.views

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.theme.blockTopPadding
import se.ur.android_player.domain.model.startpage.StartPageItem

/**
 * Padding comes after fillMaxSize, so the View sits inset within the full area: blockTopPadding
 * above it and the startpage_link_block_margin dimension on both its left and right sides.
 */
@Composable
fun LinkBlock(
    startPageItem: StartPageItem.LinkBlockItem,
    createLinkBlockView: (Context, StartPageItem.LinkBlockItem) -> View,
    modifier: Modifier = Modifier,
) =
    AndroidView(
        factory = { launchContext -> createLinkBlockView(launchContext, startPageItem) },
        modifier = modifier
            .fillMaxSize()
            .padding(top = blockTopPadding)
            .padding(horizontal = dimensionResource(id = R.dimen.startpage_link_block_margin)),
    )
