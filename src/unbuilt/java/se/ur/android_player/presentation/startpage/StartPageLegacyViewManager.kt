/*
 * Builds legacy Android views for start page items from a Context alone. Each factory is a lambda,
 * so it can be passed wherever a Context-to-View factory is expected. The text, link and category
 * header factories each create their legacy view holder with a null parent, bind the given item to
 * it, and return only the holder's itemView, discarding the holder. Every factory binds against
 * the same shared action listener, image loader and string builder held by this manager. Every
 * call creates a fresh view, and nothing is cached or reused between calls.
 */
package se.ur.android_player.presentation.startpage

import android.content.Context
import android.view.LayoutInflater
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.loader.ImageLoader
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.presentation.startpage.legacy.adapter.viewholder.CategoryHeaderViewHolder
import se.ur.android_player.presentation.startpage.legacy.adapter.viewholder.LinkBlockViewHolder
import se.ur.android_player.presentation.startpage.legacy.adapter.viewholder.StartPageItemActionListener
import se.ur.android_player.presentation.startpage.legacy.adapter.viewholder.TextBlockViewHolder
import se.ur.android_player.presentation.startpage.views.ProductCollectionView
import se.ur.android_player.statistics.interfaces.RecommendationsTracker

class StartPageLegacyViewManager(
    private val themeProvider: ThemeProvider,
    private val imageLoader: ImageLoader,
    private val stringBuilder: ProductDetailsStringBuilder,
    private val actionListener: StartPageItemActionListener,
    private val recommendationsTracker: RecommendationsTracker
) {

    /**
     * Unlike the other factories, this one binds no item; it only constructs the collection view
     * with its dependencies, including the recommendations tracker.
     */
    val createCollectionView = { context: Context ->
        ProductCollectionView(context, actionListener, themeProvider, stringBuilder, imageLoader, recommendationsTracker)
    }

    /**
     * The holder is bound right after construction, so the returned view already shows the item
     * and reports clicks to actionListener.
     */
    val createTextBlockView = { context: Context, textBlockItem: StartPageItem.TextBlockItem ->
        val inflater = LayoutInflater.from(context)
        val viewHolder = TextBlockViewHolder(inflater, null)
        viewHolder.bindItem(textBlockItem, actionListener, imageLoader, stringBuilder)
        viewHolder.itemView
    }

    val createLinkBlockView = { context: Context, linkBlockItem: StartPageItem.LinkBlockItem ->
        val inflater = LayoutInflater.from(context)
        val viewHolder = LinkBlockViewHolder(inflater, null)
        viewHolder.bindItem(linkBlockItem, actionListener, imageLoader, stringBuilder)
        viewHolder.itemView
    }

    val createCategoryHeaderView = { context: Context, categoryHeaderItem: StartPageItem.CategoryHeaderItem ->
        val inflater = LayoutInflater.from(context)
        val viewHolder = CategoryHeaderViewHolder(inflater, null)
        viewHolder.bindItem(categoryHeaderItem, actionListener, imageLoader, stringBuilder)
        viewHolder.itemView
    }
}
