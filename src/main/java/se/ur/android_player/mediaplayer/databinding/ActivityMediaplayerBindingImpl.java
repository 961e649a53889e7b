/*
 * Concrete binding for activity_mediaplayer with no variables and no observed fields, so its only
 * state is mDirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package se.ur.android_player.mediaplayer.databinding;

import air.se.urplay.android_player.R;

import android.util.SparseIntArray;
import android.view.View;

public class ActivityMediaplayerBindingImpl extends ActivityMediaplayerBinding {

  /**
   * Slot numbers in the array from mapBindings; slot 0 is the root.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.mediaPlayerFragment, 1);
    VIEW_ID_MAP.put(R.id.continuePlayingFragment, 2);
    VIEW_ID_MAP.put(R.id.chromecastErrorHandlerFragment, 3);
  }

  /**
   * Accessed here under this binding's lock; nonzero means a rebind is pending.
   */
  public long mDirtyFlags;

  public ActivityMediaplayerBindingImpl(Object _bindingComponent, View _root,
        int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int i, Object o, int i1) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }

    requestRebind();

  }

}
