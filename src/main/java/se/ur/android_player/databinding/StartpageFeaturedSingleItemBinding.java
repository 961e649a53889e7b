/*
 * Holds a typed handle to the one bound view of this layout, a Compose host, so callers can reach
 * it without an id lookup.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class StartpageFeaturedSingleItemBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public StartpageFeaturedSingleItemBinding(Object _bindingComponent, View _root,
      ComposeView composeView) {
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
  }
}
