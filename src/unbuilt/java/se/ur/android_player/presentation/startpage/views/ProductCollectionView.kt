/*
 * Puts a featured-collection view holder inside a plain FrameLayout, so that Compose can host it
 * as one View. The holder inflates its layout into this frame and reports scroll changes through a
 * listener, which records each state in parcelableStates by view type id. Whoever rebinds the
 * holder reads that map, so a collection can restore its earlier scroll position.
 */
package se.ur.android_player.presentation.startpage.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.LongSparseArray
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.loader.ImageLoader
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.presentation.startpage.OnScrollStateChangeListener
import se.ur.android_player.presentation.startpage.legacy.adapter.viewholder.FeaturedCollectionViewHolder
import se.ur.android_player.presentation.startpage.legacy.adapter.viewholder.StartPageItemActionListener
import se.ur.android_player.statistics.interfaces.RecommendationsTracker

@SuppressLint
class ProductCollectionView(
    context: Context,
    itemActionListener: StartPageItemActionListener,
    themeProvider: ThemeProvider,
    productStringBuilder: ProductDetailsStringBuilder,
    imageLoader: ImageLoader,
    recommendationsTracker: RecommendationsTracker,
) : FrameLayout(context) {
    /**
     * A later state for the same viewTypeId replaces the earlier one, and a key with no saved
     * state reads back as null.
     */
    val parcelableStates = LongSparseArray<Parcelable>()
    internal val viewHolder: FeaturedCollectionViewHolder

    init {
        // Created per instance, so each ProductCollectionView hands its holder a pool of its own.
        val sharedPool = RecyclerView.RecycledViewPool()
        val onCollectionScrollStateChangeListener = object : OnScrollStateChangeListener {
            // Only records the state; nothing is restored here, since restoring happens when the
            // holder is bound again.
            override fun onScrollStateChanged(viewTypeId: Long, parcelable: Parcelable) {
                parcelableStates.put(viewTypeId, parcelable)
            }
        }

        // With isInOuterRecyclerView = true, inflate's attachToRoot, the inflated layout is attached
        // to this FrameLayout, which is the view Compose hosts.
        viewHolder = FeaturedCollectionViewHolder(
            inflater = LayoutInflater.from(context),
            group = this,
            isInOuterRecyclerView = true,
            onScrollStateChangeListener = onCollectionScrollStateChangeListener,
            viewPool = sharedPool,
            recommendationsTracker = recommendationsTracker,
            themeProvider = themeProvider,
            itemActionListener = itemActionListener,
            imageLoader = imageLoader,
            productStringBuilder = productStringBuilder,
        )
    }
}
