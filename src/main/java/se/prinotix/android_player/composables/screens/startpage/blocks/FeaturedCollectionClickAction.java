/*
 * Wraps a click on one product inside a featured collection as a no-argument callback. The click
 * is reported to the item listener, with the block identity taken from the collection.
 */
package se.prinotix.android_player.composables.screens.startpage.blocks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import se.ur.android_player.domain.model.startpage.StartPageItem;
import se.ur.android_player.domain.model.startpage.StartPageProductItem;
import se.prinotix.android_player.composables.screens.startpage.OnBlockItemClickListener;
import se.prinotix.android_player.composables.screens.startpage.StartPageItemListener;

public final class FeaturedCollectionClickAction implements Function0<Unit> {
    public final StartPageItem.FeaturedCollection $featuredCollection;
    public final int $index;
    public final StartPageItemListener $itemClickListener;
    public final int $position;
    public final StartPageProductItem $product;

    public FeaturedCollectionClickAction(StartPageItemListener itemClickListener, StartPageItem.FeaturedCollection featuredCollection, int position, int index, StartPageProductItem product) {
        this.$itemClickListener = itemClickListener;
        this.$featuredCollection = featuredCollection;
        this.$position = position;
        this.$index = index;
        this.$product = product;
    }

    @Override
    public final Unit invoke() {
        // This assignment compiles only because StartPageItemListener is a subtype of
        // OnBlockItemClickListener. The call below therefore goes through that interface.
        OnBlockItemClickListener blockItemClickCallback = this.$itemClickListener;
        if (blockItemClickCallback != null) {
            // Block id and title are read from the featured collection at click time. The position
            // and index ints are boxed to match the listener's Integer parameters and are passed
            // alongside the product.
            blockItemClickCallback.onBlockItemClick(this.$featuredCollection.getBlockId(), this.$featuredCollection.getBlockTitle(), Integer.valueOf(this.$position), Integer.valueOf(this.$index), this.$product);
        }
        return Unit.INSTANCE;
    }
}
