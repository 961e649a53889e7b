/*
 * Restart callback that re-runs PlayerSettingsButtonKt.SubtitleAndSpeedLayout with the Composer
 * Compose passes in. It replays the selection state, enabled state, icon size, weight and both
 * click callbacks exactly as they were captured at construction.
 */
package se.ur.android_player.mediaplayer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerSettingsButtonLambda implements Function2 {

  public final Function0 onClick;

  public final Function0 onLongClick;

  public final int changedFlags;

  public final boolean selected;

  public final boolean enabled;

  public final int iconSize;

  public final float weight;

  public PlayerSettingsButtonLambda(
          boolean selected,
          boolean enabled,
          int iconSize,
          float weight,
          Function0 onClick,
          Function0 onLongClick,
          int changedFlags
  ) {
    this.selected = selected;
    this.enabled = enabled;
    this.iconSize = iconSize;
    this.weight = weight;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    final Composer composer = (Composer) p1;
    ((Integer) p2).intValue();
    // Sets bit 0 of the stored mask, the force flag, and normalizes it through updateChangedFlags
    // before handing it to the layout.
    final int changedFlags = (int) RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
    PlayerSettingsButtonKt.SubtitleAndSpeedLayout(
            this.selected,
            this.enabled,
            this.iconSize,
            this.weight,
            this.onClick,
            this.onLongClick,
            composer,
            changedFlags
    );
    return Unit.INSTANCE;
  }
}
