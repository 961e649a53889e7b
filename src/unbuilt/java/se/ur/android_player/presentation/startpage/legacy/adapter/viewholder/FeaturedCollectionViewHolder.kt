/*
 * Binds one featured collection row of the start page: a header with an action button above a
 * horizontal RecyclerView of product cards. The init block sets up the inner list once per holder:
 * it shares the given view pool, fixes its size, adds card spacing and attaches a scroll listener.
 * bindCollection then installs a new FeaturedCollectionAdapter for each FeaturedCollection and
 * restores the saved scroll state. If any item is a recommendation, it also sends every item's
 * product id to the recommendations tracker. Taps go to the listener held at construction, because
 * bindItem is not overridden here.
 */
package se.ur.android_player.presentation.startpage.legacy.adapter.viewholder

import air.se.urplay.android_player.R
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.databinding.StartpageFeaturedCollectionBinding
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.loader.ImageLoader
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.presentation.startpage.OnScrollStateChangeListener
import se.ur.android_player.presentation.startpage.legacy.adapter.FeaturedCollectionAdapter
import se.ur.android_player.presentation.startpage.legacy.adapter.FeaturedGroupSpacingItemDecoration
import se.ur.android_player.presentation.startpage.legacy.adapter.OnFeaturedGroupScrollListener
import se.ur.android_player.presentation.startpage.viewmodel.HeaderViewModel
import se.ur.android_player.statistics.interfaces.RecommendationsTracker
import se.ur.android_player.utils.extensions.lifecycleOwner
import se.ur.android_player.utils.extensions.resources

internal class FeaturedCollectionViewHolder(
    inflater: LayoutInflater,
    group: ViewGroup,
    isInOuterRecyclerView: Boolean,
    onScrollStateChangeListener: OnScrollStateChangeListener,
    viewPool: RecyclerView.RecycledViewPool,
    private val recommendationsTracker: RecommendationsTracker,
    private val themeProvider: ThemeProvider,
    private val itemActionListener: StartPageItemActionListener,
    private val imageLoader: ImageLoader,
    private val productStringBuilder: ProductDetailsStringBuilder
) : StartPageItemViewHolder<StartpageFeaturedCollectionBinding>(
    R.layout.startpage_featured_collection,
    inflater,
    group,
    isInOuterRecyclerView
) {

    /**
     * Assigned once in init and reused across binds; each bindCollection stores the current
     * collection id in its scrollPosition.
     */
    private val scrollListener: OnFeaturedGroupScrollListener
    /**
     * recyclerViewState is handed to the inner layout manager. A null item, or an item that is not
     * a FeaturedCollection, binds nothing.
     */
    fun bindCollection(startPageItem: StartPageItem?, recyclerViewState: Parcelable?) {
        when (startPageItem) {
            is StartPageItem.FeaturedCollection -> {
                val titleItem = startPageItem
                val headerViewModel = HeaderViewModel(titleItem)
                binding.setViewModel(headerViewModel)
                binding.j()
                // The action button reports a tracking event only when the header model shows a
                // badge. The event carries the collection id, name and rank, with no extra data.
                if (headerViewModel.showBadge) {
                    binding.actionButton.setOnClickListener {
                        itemActionListener.onTrackingEvent(titleItem.id, titleItem.name, titleItem.rank, null)
                    }
                }
                val recyclerView = binding.startPageCollectionRecyclerView
                scrollListener.scrollPosition = titleItem.id
                // A new adapter is built on every bind from this collection's items and the
                // holder's shared dependencies, so nothing from the previous collection's adapter
                // is kept.
                val adapter = FeaturedCollectionAdapter(
                    titleItem.items,
                    itemActionListener,
                    lifecycleOwner,
                    resources,
                    imageLoader,
                    productStringBuilder,
                    themeProvider,
                )
                recyclerView.setAdapter(adapter)
                val layoutManager = recyclerView.layoutManager
                // Restoring after the adapter is set puts the inner list back at its saved scroll
                // position for this row.
                layoutManager?.onRestoreInstanceState(recyclerViewState)

                // Tracking fires when at least one item is a recommendation, and then it lists the
                // product ids of all items. Example: items A (recommendation) and B (another
                // source type) send both ids. This runs again on each rebind of the row.
                if (titleItem.items.any { it.productListItem.sourceType == ProductListItem.SourceType.RECOMMENDATION }) {
                    val products = mutableListOf<String>()
                    titleItem.items.forEach { item -> products.add(item.productListItem.product.productId().toString()) }
                    recommendationsTracker.trackRecommendations(null, null, products)
                }
            }
        }
    }

    /**
     * Runs after the constructor has inflated the binding, so the binding's views are ready here.
     */
    init {
        // The delegate is attached once per holder, so it stays in effect for every collection
        // bound later.
        ViewCompat.setAccessibilityDelegate(binding.actionButton, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Announce the header as an accessibility heading
                info.t(true)
            }
        })
        val recyclerView = binding.startPageCollectionRecyclerView
        (recyclerView.itemAnimator as SimpleItemAnimator).g = false
        // Sharing the pool that is passed in lets the inner lists of different rows reuse card
        // views from one another.
        recyclerView.setRecycledViewPool(viewPool)
        // Tells RecyclerView that adapter changes do not alter the inner list's own size.
        recyclerView.setHasFixedSize(true)
        // The gap between cards comes from the product_card_featured_group_item_spacing dimension,
        // read in pixels.
        recyclerView.i(
            FeaturedGroupSpacingItemDecoration(
                resources.getDimensionPixelSize(R.dimen.product_card_featured_group_item_spacing),
            )
        )
        // The scroll listener is built around the state-change listener given to the constructor.
        scrollListener = OnFeaturedGroupScrollListener(onScrollStateChangeListener)
        recyclerView.j(scrollListener)
    }
}
