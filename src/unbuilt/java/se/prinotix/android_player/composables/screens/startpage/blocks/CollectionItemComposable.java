/*
 * Restart block for RegularCollectionLazyRow. It stores one call's arguments, including the
 * Integer limit, the float weight and the showTitle switch. When Compose invokes it with a
 * composer, it reruns that function with the same values.
 */
package se.prinotix.android_player.composables.screens.startpage.blocks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.startpage.StartPageProductItem;
import se.prinotix.android_player.composables.screens.startpage.OnBlockItemClickListener;

public final class CollectionItemComposable implements Function2<Composer, Integer, Unit> {
    public final long $collectionId;
    /**
     * Change mask from the original call, covering the nine replayed parameters. No defaults mask
     * is kept.
     */
    public final int $changedFlags;
    public final OnBlockItemClickListener $itemClickListener;
    public final List<StartPageProductItem> $items;
    public final Integer $limit;
    public final Modifier $modifier;
    public final int $position;
    public final boolean $showTitle;
    public final String $title;
    public final float $weight;

    public CollectionItemComposable(long collectionId, int position, String title, List<StartPageProductItem> items, Integer limit, float weight, OnBlockItemClickListener itemClickListener, Modifier modifier, boolean showTitle, int changedFlags) {
        this.$collectionId = collectionId;
        this.$position = position;
        this.$title = title;
        this.$items = items;
        this.$limit = limit;
        this.$weight = weight;
        this.$itemClickListener = itemClickListener;
        this.$modifier = modifier;
        this.$showTitle = showTitle;
        this.$changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer $composer, Integer $detector) {
        // The Integer argument supplied by Compose goes unused. OR-ing 1 sets the mask's lowest
        // bit so the rerun is forced rather than skipped, and updateChangedFlags adjusts the mask
        // for the restarted call.
        CollectionBlockKt.RegularCollectionLazyRow(this.$collectionId, this.$position, this.$title, this.$items, this.$limit, this.$weight, this.$itemClickListener, this.$modifier, this.$showTitle, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
