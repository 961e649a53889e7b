package se.ur.android_player.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract class responsible to handle UI data binding.
 */
public abstract class ProductCardRoundedBinding extends ViewDataBinding {
  // Field that is used to hold references to other layouts.
  public final ProductCardHorizontalRoundedBinding horizontalRoundedBinding;
  public final ProductCardSwipeBackgroundLayoutBinding swipeBackgroundBinding;

  public ProductCardRoundedBinding(DataBindingComponent bindingComponent, View root,
      ProductCardHorizontalRoundedBinding horizontalRoundedBinding,
      ProductCardSwipeBackgroundLayoutBinding swipeBackgroundBinding) {
    // There are two observed local fields, the horizontal rounded binding and the swipe
    // background, matching the two cases in the implementation's p().
    super(bindingComponent, root, 2);
    this.horizontalRoundedBinding = horizontalRoundedBinding;
    this.swipeBackgroundBinding = swipeBackgroundBinding;
  }

}
