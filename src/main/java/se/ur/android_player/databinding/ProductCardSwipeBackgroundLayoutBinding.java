/*
 * Holds the views of a swipe background, a background view plus an icon and a text on each side,
 * with no model or binding logic.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract class responsible for handling UI data binding.
 */
public abstract class ProductCardSwipeBackgroundLayoutBinding extends ViewDataBinding {
  public final View backgroundView;
  public final ImageView leftIcon;
  public final TextView leftText;
  public final ImageView rightIcon;
  public final TextView rightText;

  public ProductCardSwipeBackgroundLayoutBinding(DataBindingComponent bindingComponent, View root,
      final View backgroundView, final ImageView leftIcon, final TextView leftText,
      final ImageView rightIcon, final TextView rightText) {
    // Reserves zero observed local fields, since nothing here is bound.
    super(bindingComponent, root, 0);
    this.backgroundView = backgroundView;
    this.leftIcon = leftIcon;
    this.leftText = leftText;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
  }

}
