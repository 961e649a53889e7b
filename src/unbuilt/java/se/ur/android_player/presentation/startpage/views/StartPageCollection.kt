/*
 * Shows a ProductCollectionView in Compose and binds a featured collection to it, together with
 * any scroll state saved for that collection.
 */
package se.ur.android_player.presentation.startpage.views

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import se.ur.android_player.domain.model.startpage.StartPageItem

/**
 * A non-null onReset lets Compose reuse the View for another item; update then rebinds it with the
 * state stored under the item's viewTypeId, or null when none was saved.
 */
@Composable
fun StartPageCollection(
    startPageItem: StartPageItem.FeaturedCollection,
    createCollectionView: (Context) -> ProductCollectionView,
    modifier: Modifier = Modifier,
) =
    AndroidView(
        factory = { context -> createCollectionView(context) },
        modifier = modifier.fillMaxSize(),
        onReset = { },
        update = { productCollectionView ->
            val parcelable = productCollectionView.parcelableStates[startPageItem.viewTypeId]
            productCollectionView.viewHolder.bindCollection(startPageItem, parcelable)
        },
    )
