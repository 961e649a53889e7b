/*
 * Captures every argument of one CollectionBlockContent call so Compose can rerun that call as a
 * restart block. invoke replays the captured values with the composer it is handed. Only the
 * composer is new on each call; the data, listeners and flag masks stay as they were when the
 * object was built.
 */
package se.prinotix.android_player.composables.screens.startpage.blocks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.CardLayout;
import se.ur.android_player.domain.model.startpage.StartPageProductItem;
import se.prinotix.android_player.composables.screens.startpage.OnBlockItemClickListener;
import se.prinotix.android_player.composables.screens.startpage.OnBlockTitleClickListener;
import se.prinotix.android_player.composables.screens.startpage.ScreenConfiguration;

public final class CollectionBlockWithTitleComposable implements Function2<Composer, Integer, Unit> {
    public final long $collectionId;
    public final HashMap<String, String> $extras;
    public final ScreenConfiguration $fragmentConfiguration;
    public final OnBlockItemClickListener $itemClickListener;
    public final CardLayout $layout;
    public final Integer $limit;
    public final Modifier $modifier;
    public final Integer $offset;
    public final int $position;
    public final boolean $showTitle;
    public final String $subtitle;
    public final String $title;
    public final OnBlockTitleClickListener $titleClickListener;
    public final List<StartPageProductItem> $videos;
    /**
     * $changedFlags and $changedFlags1 together form the change mask for the fourteen replayed
     * parameters. Each parameter takes several bits of the mask, so fourteen of them need two
     * ints.
     */
    public final int $changedFlags;
    public final int $changedFlags1;
    /**
     * Bitmask of the parameters the original caller left at their defaults. It is passed back
     * unchanged so the body substitutes the same defaults again.
     */
    public final int $$default;

    public CollectionBlockWithTitleComposable(Modifier modifier, long collectionId, int position, String title, List<StartPageProductItem> videos, Integer limit, ScreenConfiguration fragmentConfiguration, CardLayout layout, Integer offset, String subtitle, HashMap<String, String> extras, boolean showTitle, OnBlockTitleClickListener titleClickListener, OnBlockItemClickListener itemClickListener, int changedFlags, int changedFlags1, int defaultFlags) {
        this.$modifier = modifier;
        this.$collectionId = collectionId;
        this.$position = position;
        this.$title = title;
        this.$videos = videos;
        this.$limit = limit;
        this.$fragmentConfiguration = fragmentConfiguration;
        this.$layout = layout;
        this.$offset = offset;
        this.$subtitle = subtitle;
        this.$extras = extras;
        this.$showTitle = showTitle;
        this.$titleClickListener = titleClickListener;
        this.$itemClickListener = itemClickListener;
        this.$changedFlags = changedFlags;
        this.$changedFlags1 = changedFlags1;
        this.$$default = defaultFlags;
    }

    @Override
    public final Unit invoke(Composer $composer, Integer $detector) {
        // The Integer argument from Compose is ignored. OR-ing 1 into the first mask sets its
        // lowest bit, which Compose reads as a forced recomposition, so the body runs instead of
        // skipping. The second mask is replayed without that bit, which belongs only to the first.
        // updateChangedFlags then adjusts each mask for the restarted call.
        CollectionBlockKtKt.CollectionBlockContent(this.$modifier, this.$collectionId, this.$position, this.$title, this.$videos, this.$limit, this.$fragmentConfiguration, this.$layout, this.$offset, this.$subtitle, this.$extras, this.$showTitle, this.$titleClickListener, this.$itemClickListener, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags1), this.$$default);
        return Unit.INSTANCE;
    }
}
