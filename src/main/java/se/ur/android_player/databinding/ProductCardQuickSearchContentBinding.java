package se.ur.android_player.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productlist.QuickSearchCardViewModel;

/**
 * Abstract class responsible to handle UI data binding.
 */
public abstract class ProductCardQuickSearchContentBinding extends ViewDataBinding {
  /**
   * This holds the model written by setModel. The click handler reads it to reach the owner
   * callback.
   */
  public QuickSearchCardViewModel mModel;
  // Field that is used to hold references to other layouts.
  public final ProductCardImageLayoutBinding imageLayoutBinding;
  public final ProductCardQuickSearchInfoLayoutBinding infoLayoutBinding;

  public ProductCardQuickSearchContentBinding(DataBindingComponent bindingComponent, View root,
      ProductCardImageLayoutBinding imageLayoutBinding,
      ProductCardQuickSearchInfoLayoutBinding infoLayoutBinding) {
    // There are two observed local fields: the image layout (field 0) and the info layout (field
    // 1).
    super(bindingComponent, root, 2);
    this.imageLayoutBinding = imageLayoutBinding;
    this.infoLayoutBinding = infoLayoutBinding;
  }

  /**
   * Set the viewModel.
   */
  public abstract void setModel(QuickSearchCardViewModel productCardQuickSearchViewModel);
}
