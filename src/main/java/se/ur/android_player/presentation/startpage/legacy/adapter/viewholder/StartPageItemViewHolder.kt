/*
 * Base for start-page RecyclerView holders. The constructor inflates the given layout through data
 * binding and hands the root view to RecyclerView.ViewHolder, and subclasses override bindItem to
 * fill the typed binding.
 */
package se.ur.android_player.presentation.startpage.legacy.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.loader.ImageLoader
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder

abstract class StartPageItemViewHolder<T : ViewDataBinding>
/**
 * isInOuterRecyclerView is passed as the attach-to-parent flag of the inflate call, and it
 * defaults to false.
 */
constructor(
    layout: Int,
    inflater: LayoutInflater,
    group: ViewGroup,
    isInOuterRecyclerView: Boolean = false,
    val binding: T = DataBindingUtil.inflate(inflater, layout, group, isInOuterRecyclerView, null)
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Does nothing by default, so a holder that binds through its own method need not override it.
     */
    open fun bindItem(
        startPageItem: StartPageItem,
        itemActionListener: StartPageItemActionListener,
        imageLoader: ImageLoader,
        productStringBuilder: ProductDetailsStringBuilder,
    ) {
    }
}
