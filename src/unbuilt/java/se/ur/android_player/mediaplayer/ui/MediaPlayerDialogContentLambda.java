/*
 * Restart callback that re-runs MediaPlayerDialogKt.speedSelectionContent with seven captured
 * values and the current Composer. Only the changed mask is altered on each run: bit 0 is set and
 * the result is normalized by updateChangedFlags.
 */
package se.ur.android_player.mediaplayer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MediaPlayerDialogContentLambda implements Function2 {

  /**
   * Forwarded together with defaultFlags as speedSelectionContent's first two arguments. Neither
   * picks a branch nor is treated as a mask in this class.
   */
  public final int index;

  public final int defaultFlags;

  public final float value;

  public final List items;

  public final Function0 onSelect;

  public final Function1 onChange;

  public final int changedFlags;

  public MediaPlayerDialogContentLambda(
          int index,
          int defaultFlags,
          float value,
          List items,
          Function0 onSelect,
          Function1 onChange,
          int changedFlags
  ) {
    this.index = index;
    this.defaultFlags = defaultFlags;
    this.value = value;
    this.items = items;
    this.onSelect = onSelect;
    this.onChange = onChange;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    final Composer composer = (Composer) p1;
    ((Integer) p2).intValue();
    final int changedFlags = (int) RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
    MediaPlayerDialogKt.speedSelectionContent(
            this.index,
            this.defaultFlags,
            this.value,
            this.items,
            this.onSelect,
            this.onChange,
            composer,
            changedFlags
    );
    return Unit.INSTANCE;
  }
}
