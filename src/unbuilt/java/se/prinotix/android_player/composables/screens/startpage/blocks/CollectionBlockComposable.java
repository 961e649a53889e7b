/*
 * Restart block for the two collection-block composables. It captures one call's arguments and,
 * when Compose invokes it with a composer, reruns either CollectionBlock or CollectionBlockVariant
 * with the same values. The two targets share one parameter list, so a single class with a mode
 * field serves both.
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
import se.prinotix.android_player.composables.screens.startpage.ScreenConfiguration;

public final class CollectionBlockComposable implements Function2<Composer, Integer, Unit> {
    public final long $collectionId;
    /**
     * Change mask recorded by the original call. A single int suffices because only seven
     * parameters are replayed.
     */
    public final int $changedFlags;
    public final ScreenConfiguration $configuration;
    public final List<StartPageProductItem> $items;
    public final OnBlockItemClickListener $itemClickListener;
    public final Modifier $modifier;
    public final int $position;
    public final String $title;
    // 0 renders CollectionBlock, any other value CollectionBlockVariant
    public final int $mode;

    public CollectionBlockComposable(long collectionId, int position, String title, List<StartPageProductItem> items, ScreenConfiguration configuration, OnBlockItemClickListener itemClickListener, Modifier modifier, int changedFlags, int mode) {
        this.$mode = mode;
        this.$collectionId = collectionId;
        this.$position = position;
        this.$title = title;
        this.$items = items;
        this.$configuration = configuration;
        this.$itemClickListener = itemClickListener;
        this.$modifier = modifier;
        this.$changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer $composer, Integer $detector) {
        // The Integer argument from Compose is not read; only the captured mode picks the branch.
        switch (this.$mode) {
            case 0:
                // Setting the lowest bit of the mask marks the call as forced, so the rerun body
                // executes instead of skipping. No defaults mask is passed with this call.
                CollectionBlockKt.CollectionBlock(this.$collectionId, this.$position, this.$title, this.$items, this.$configuration, this.$itemClickListener, this.$modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1));
                return Unit.INSTANCE;
            default:
                CollectionBlockKt.CollectionBlockVariant(this.$collectionId, this.$position, this.$title, this.$items, this.$configuration, this.$itemClickListener, this.$modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
