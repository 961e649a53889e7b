/*
 * Base binding for the horizontal product card: it holds the included content binding and a
 * bindable ProductCardViewModel, and leaves setViewModel to the subclass.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productlist.ProductCardViewModel;

public abstract class ProductCardHorizontalBinding extends ViewDataBinding {
  @Bindable
  public ProductCardViewModel mViewModel;

  @NonNull
  public final ProductCardHorizontalContentBinding contentBinding;

  public ProductCardHorizontalBinding(DataBindingComponent _bindingComponent, View _root,
      ProductCardHorizontalContentBinding contentBinding) {
    // One observable slot, which the implementation uses for the content binding.
    super(_bindingComponent, _root, 1);
    this.contentBinding = contentBinding;
  }

  public abstract void setViewModel(@Nullable ProductCardViewModel viewModel);
}
