/*
 * Wraps a block-title click as a no-argument callback. The constructor captures the listener,
 * collection id, title, position and extras, and invoke forwards all four values to the listener's
 * onBlockTitleClick.
 */
package se.prinotix.android_player.composables.screens.startpage.blocks;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import se.prinotix.android_player.composables.screens.startpage.OnBlockTitleClickListener;

public final class BlockTitleClickAction implements Function0<Unit> {
    public final long $collectionId;
    public final HashMap<String, String> $extras;
    public final int $position;
    public final String $title;
    public final OnBlockTitleClickListener $titleClickListener;

    public BlockTitleClickAction(OnBlockTitleClickListener titleClickListener, long collectionId, String title, int position, HashMap<String, String> extras) {
        this.$titleClickListener = titleClickListener;
        this.$collectionId = collectionId;
        this.$title = title;
        this.$position = position;
        this.$extras = extras;
    }

    @Override
    public final Unit invoke() {
        OnBlockTitleClickListener onBlockTitleClickListener = this.$titleClickListener;
        // The listener may be null, and then the click does nothing. Unit is still returned to
        // satisfy Function0.
        if (onBlockTitleClickListener != null) {
            // position is boxed because the listener takes an Integer.
            onBlockTitleClickListener.onBlockTitleClick(this.$collectionId, this.$title, Integer.valueOf(this.$position), this.$extras);
        }
        return Unit.INSTANCE;
    }
}
