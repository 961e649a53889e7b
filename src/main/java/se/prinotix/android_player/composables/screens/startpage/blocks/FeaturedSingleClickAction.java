/*
 * Wraps a click on a featured single's product as a no-argument callback. invoke reports the block
 * id and title from the featured single, the boxed position and the product to the listener.
 */
package se.prinotix.android_player.composables.screens.startpage.blocks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import se.ur.android_player.domain.model.startpage.StartPageItem;
import se.ur.android_player.domain.model.startpage.StartPageProductItem;
import se.prinotix.android_player.composables.screens.startpage.StartPageItemListener;

public final class FeaturedSingleClickAction implements Function0<Unit> {
    // both values of the mode report the same click
    public final int $mode;
    public final StartPageItem.FeaturedSingle $featuredSingle;
    public final StartPageItemListener $itemClickListener;
    public final int $position;
    public final StartPageProductItem $product;

    public FeaturedSingleClickAction(StartPageItem.FeaturedSingle featuredSingle, StartPageItemListener itemClickListener, int position, StartPageProductItem product, int mode) {
        this.$mode = mode;
        this.$featuredSingle = featuredSingle;
        this.$itemClickListener = itemClickListener;
        this.$position = position;
        this.$product = product;
    }

    @Override
    public final Unit invoke() {
        // Unlike the featured collection click, the listener is called here without a null check.
        // A null listener therefore throws NullPointerException when the click fires.
        switch (this.$mode) {
            case 0:
                // The index argument is passed as null, so receivers get no item index for this
                // block type.
                this.$itemClickListener.onBlockItemClick(this.$featuredSingle.getBlockId(), this.$featuredSingle.getBlockTitle(), Integer.valueOf(this.$position), (Integer) null, this.$product);
                return Unit.INSTANCE;
            default:
                this.$itemClickListener.onBlockItemClick(this.$featuredSingle.getBlockId(), this.$featuredSingle.getBlockTitle(), Integer.valueOf(this.$position), (Integer) null, this.$product);
                return Unit.INSTANCE;
        }
    }
}
