/*
 * Restart callback shared by two composables; which one depends on the constructor that built it.
 * The first constructor sets index 0 and later re-runs PlayerSettingsButtonKt.SubtitleAndSpeedRow
 * with a Function0 title. The second sets index 1 and re-runs
 * CollectionBlockHeaderKt.CollectionBlockHeader with a String title. invoke casts the shared title
 * field back according to index.
 */
package se.ur.android_player.mediaplayer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import se.prinotix.android_player.composables.screens.startpage.blocks.CollectionBlockHeaderKt;

public final class CollectionBlockHeaderLambda implements Function2 {

  /**
   * Typed as Object because it holds a Function0 for index 0 and a String for index 1. Each
   * constructor sets both title and index, so the cast in invoke always matches.
   */
  public final Object title;

  public final Function0 onClick;

  public final int changedFlags;

  public final boolean enabled;

  public final float alpha;

  public final int defaultFlags;

  public final int index;

  public CollectionBlockHeaderLambda(
          boolean enabled,
          int changedFlags,
          float alpha,
          Function0 onClick,
          Function0 title,
          int defaultFlags
  ) {
    this.index = 0;
    this.enabled = enabled;
    this.changedFlags = changedFlags;
    this.alpha = alpha;
    this.onClick = onClick;
    this.title = title;
    this.defaultFlags = defaultFlags;
  }

  public CollectionBlockHeaderLambda(
          String title,
          boolean enabled,
          float alpha,
          Function0 onClick,
          int changedFlags,
          int defaultFlags
  ) {
    this.index = 1;
    this.title = title;
    this.enabled = enabled;
    this.alpha = alpha;
    this.onClick = onClick;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (this.index) {
      case 0: {
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // In this branch defaultFlags, not changedFlags, gets bit 0 and goes through
        // updateChangedFlags. changedFlags is passed as SubtitleAndSpeedRow's second argument.
        final int changedFlags = (int) RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 0x1);
        PlayerSettingsButtonKt.SubtitleAndSpeedRow(
                this.enabled,
                this.changedFlags,
                this.alpha,
                this.onClick,
                (Function0) this.title,
                composer,
                changedFlags
        );
        return Unit.INSTANCE;
      }
      default: {
        final Composer composer = (Composer) p1;
        // Here changedFlags is the mask that gets bit 0 and is normalized, and defaultFlags
        // follows unchanged as the last argument.
        final int changedFlags = (int) RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        CollectionBlockHeaderKt.CollectionBlockHeader(
                (String) this.title,
                this.enabled,
                this.alpha,
                this.onClick,
                composer,
                changedFlags,
                this.defaultFlags
        );
        return Unit.INSTANCE;
      }
    }
  }
}
