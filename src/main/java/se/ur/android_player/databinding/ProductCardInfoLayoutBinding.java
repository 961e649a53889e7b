package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productlist.ProductCardViewModel;

/**
 * Abstract class responsible to handle UI data binding.
 */
public abstract class ProductCardInfoLayoutBinding extends ViewDataBinding {
  /**
   * This holds the model written by setModel.
   */
  public ProductCardViewModel mModel;
  /** The view containing the description for the product. */
  public final TextView descriptionText;
  /** The view containing the title for the product. */
  public final TextView titleText;

  public ProductCardInfoLayoutBinding(DataBindingComponent bindingComponent, View root,
      final TextView titleText, final TextView descriptionText) {
    // There are zero observed local fields, so this binding watches no included binding and needs
    // no cases in p().
    super(bindingComponent, root, 0);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  /**
   * Set the viewModel.
   */
  public abstract void setModel(ProductCardViewModel productCardViewModel);
}
