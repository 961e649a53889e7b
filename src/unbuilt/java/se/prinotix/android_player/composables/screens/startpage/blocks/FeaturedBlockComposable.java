/*
 * Restart block for FeaturedBlock. It keeps the modifier, screen configuration, featured
 * collection, position, listener and weight from one call. invoke reruns FeaturedBlock with them
 * against the composer Compose passes in.
 */
package se.prinotix.android_player.composables.screens.startpage.blocks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.startpage.StartPageItem;
import se.prinotix.android_player.composables.screens.startpage.ScreenConfiguration;
import se.prinotix.android_player.composables.screens.startpage.StartPageItemListener;

public final class FeaturedBlockComposable implements Function2<Composer, Integer, Unit> {
    public final ScreenConfiguration $configuration;
    public final StartPageItem.FeaturedCollection $featuredCollection;
    public final StartPageItemListener $listener;
    public final Modifier $modifier;
    public final int $position;
    public final float $weight;
    public final int $changedFlags;
    /**
     * Records which parameters the original caller left at defaults. It is passed through
     * untouched so the rerun resolves the same defaults.
     */
    public final int $$default;

    public FeaturedBlockComposable(Modifier modifier, ScreenConfiguration configuration, StartPageItem.FeaturedCollection featuredCollection, int position, StartPageItemListener listener, float weight, int changedFlags, int defaultFlags) {
        this.$modifier = modifier;
        this.$configuration = configuration;
        this.$featuredCollection = featuredCollection;
        this.$position = position;
        this.$listener = listener;
        this.$weight = weight;
        this.$changedFlags = changedFlags;
        this.$$default = defaultFlags;
    }

    @Override
    public final Unit invoke(Composer $composer, Integer $detector) {
        // The Integer argument is ignored. Only the stored change mask, with its lowest bit set to
        // force execution, and the defaults mask reach FeaturedBlock.
        FeaturedBlockKt.FeaturedBlock(this.$modifier, this.$configuration, this.$featuredCollection, this.$position, this.$listener, this.$weight, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
