/*
 * Concrete binding for view_play_next with no variables or observed fields; mDirtyFlags is its
 * only state, set by invalidateAll, which also requests a rebind, and cleared by executeBindings,
 * which has nothing else to update.
 */
package se.ur.android_player.mediaplayer.databinding;

import air.se.urplay.android_player.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import se.ur.android_player.widget.ProgressButton;

public class ViewPlayNextBindingImpl extends ViewPlayNextBinding {

  /**
   * cancel_button fills slot 1 and continue_button slot 2 of the mapBindings array; slot 0 is the
   * root.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.cancel_button, 1);
    VIEW_ID_MAP.put(R.id.continue_button, 2);
  }

  public long mDirtyFlags;

  public ViewPlayNextBindingImpl(
    DataBindingComponent _bindingComponent,
    View _root,
    Button cancelButton,
    ProgressButton continueButton
  ) {
    super(_bindingComponent, _root, cancelButton,continueButton);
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

    // requestRebind is called outside the lock; it schedules the pass that runs executeBindings.
    requestRebind();

  }

}
