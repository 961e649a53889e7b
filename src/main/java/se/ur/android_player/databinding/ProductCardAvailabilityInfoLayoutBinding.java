/*
 * Base binding for the availability info layout: it holds the title and subtitle text views and a
 * bindable ProductCardViewModel, and leaves setViewModel to the subclass.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productlist.ProductCardViewModel;

public abstract class ProductCardAvailabilityInfoLayoutBinding extends ViewDataBinding {
  @Bindable
  public ProductCardViewModel mViewModel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ProductCardAvailabilityInfoLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleText, TextView subtitleText) {
    // 0 observable slots: the implementation reads plain getters and has no LiveData to observe.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable ProductCardViewModel viewModel);
}
