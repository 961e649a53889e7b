/*
 * Shows the start page as a ListAdapter of StartPageItems, with changes computed by
 * startPageDiffCallback. Each item's subtype is mapped to a view type. That view type picks one of
 * four view holders. Collection rows get a holder that shares one RecycledViewPool and one scroll
 * listener. The listener stores each row's layout state by item id in savedStates. When a
 * collection is bound again, it receives its stored state so its inner scroll position comes back
 * after recycling. All other holders are filled through bindItem with the shared listener, loader
 * and string builder.
 */
package se.ur.android_player.presentation.startpage.legacy.adapter

import android.os.Parcelable
import android.util.LongSparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.loader.ImageLoader
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.presentation.startpage.OnScrollStateChangeListener
import se.ur.android_player.presentation.startpage.legacy.adapter.viewholder.CategoryHeaderViewHolder
import se.ur.android_player.presentation.startpage.legacy.adapter.viewholder.FeaturedCollectionViewHolder
import se.ur.android_player.presentation.startpage.legacy.adapter.viewholder.LinkBlockViewHolder
import se.ur.android_player.presentation.startpage.legacy.adapter.viewholder.StartPageItemActionListener
import se.ur.android_player.presentation.startpage.legacy.adapter.viewholder.StartPageItemViewHolder
import se.ur.android_player.presentation.startpage.legacy.adapter.viewholder.TextBlockViewHolder
import se.ur.android_player.statistics.interfaces.RecommendationsTracker

class StartPageAdapter(private val themeProvider: ThemeProvider,
                       private val imageLoader: ImageLoader,
                       private val productStringBuilder: ProductDetailsStringBuilder,
                       private val itemActionListener: StartPageItemActionListener,
                       private val recommendationsTracker: RecommendationsTracker) :
    ListAdapter<StartPageItem, StartPageItemViewHolder<*>>(
        startPageDiffCallback) {

    /**
     * The values only need to differ from one another; RecyclerView reuses a holder only for
     * positions of the same type.
     */
    companion object {
        private const val FEATURED_ITEM_VIEW_TYPE = 0
        private const val SINGLE_ITEM_VIEW_TYPE = 1
        private const val FEATURED_COLLECTION_ITEM_VIEW_TYPE = 2
        private const val TEXT_BLOCK_ITEM_VIEW_TYPE = 3
        private const val LINK_BLOCK_ITEM_VIEW_TYPE = 4
        private const val CATEGORY_HEADER_ITEM_VIEW_TYPE = 6
    }

    /**
     * The adapter owns this map, so it outlives the holders. Entries are only added or replaced,
     * keyed by StartPageItem id.
     */
    private val savedStates: LongSparseArray<Parcelable?> = LongSparseArray()

    override fun getItemViewType(position: Int): Int {
        // Any subtype not matched below falls through to the featured collection type.
        return when (getItem(position)) {
            is StartPageItem.FeaturedBox -> FEATURED_ITEM_VIEW_TYPE
            is StartPageItem.FeaturedSingle -> SINGLE_ITEM_VIEW_TYPE
            is StartPageItem.TextBlockItem -> TEXT_BLOCK_ITEM_VIEW_TYPE
            is StartPageItem.LinkBlockItem -> LINK_BLOCK_ITEM_VIEW_TYPE
            is StartPageItem.CategoryHeaderItem -> CATEGORY_HEADER_ITEM_VIEW_TYPE
            else -> FEATURED_COLLECTION_ITEM_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: StartPageItemViewHolder<*>, position: Int) {
        val item = getItem(position)

        when (holder) {
            is FeaturedCollectionViewHolder -> {
                // An id that has never been scrolled has no entry, so the collection gets null and
                // starts from its default position.
                holder.bindCollection(item, savedStates[item.id])
            }
            else -> holder.bindItem(item, itemActionListener, imageLoader, productStringBuilder)
        }
    }

    /**
     * One pool for all collection rows, so inner item views can be reused across rows.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * A single instance is shared by every collection holder. Each callback overwrites the state
     * stored under that id.
     */
    private val onFeaturedGroupScrollStateChangeListener = object : OnScrollStateChangeListener {
        override fun onScrollStateChanged(id: Long, state: Parcelable?) {
            savedStates.put(id, state)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): StartPageItemViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)

        // A view type with no branch here reaches the exception.
        return when (viewType) {
            FEATURED_COLLECTION_ITEM_VIEW_TYPE -> {
                FeaturedCollectionViewHolder(inflater,
                    parent,
                    false,
                    onFeaturedGroupScrollStateChangeListener,
                    recycledViewPool,
                    recommendationsTracker,
                    themeProvider,
                    itemActionListener,
                    imageLoader,
                    productStringBuilder)
            }
            TEXT_BLOCK_ITEM_VIEW_TYPE -> {
                // The simpler holders take only the inflater and parent; their data arrives later
                // through bindItem.
                TextBlockViewHolder(inflater, parent)
            }
            LINK_BLOCK_ITEM_VIEW_TYPE -> {
                LinkBlockViewHolder(inflater, parent)
            }
            CATEGORY_HEADER_ITEM_VIEW_TYPE -> {
                CategoryHeaderViewHolder(inflater, parent)
            }
            else -> throw Exception("Invalid start page view type.")
        }
    }
}
