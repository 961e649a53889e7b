/*
 * Base type for the featured image layout; it exposes no views or variables, only the root kept by
 * ViewDataBinding.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StartpageFeaturedSingleItemImageViewBinding extends ViewDataBinding {
  public StartpageFeaturedSingleItemImageViewBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
