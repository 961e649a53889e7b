/*
 * Declares the views of a rounded horizontal product card: a check box, a card view and the nested
 * content binding. Binding the model is left to a subclass through setModel.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productlist.ProductCardViewModel;

/**
 * Abstract class responsible to handle UI data binding.
 */
public abstract class ProductCardHorizontalRoundedBinding extends ViewDataBinding {
  public final CheckBox checkBox;
  public final ProductCardHorizontalContentBinding contentBinding;
  public final CardView cardView;

  public ProductCardHorizontalRoundedBinding(DataBindingComponent bindingComponent, View root,
      final CheckBox checkBox, ProductCardHorizontalContentBinding contentBinding, CardView cardView) {
    // The 1 reserves one observed local field, which the implementation uses for the nested
    // content binding.
    super(bindingComponent, root, 1);
    this.checkBox = checkBox;
    this.contentBinding = contentBinding;
    this.cardView = cardView;
  }

  /**
   * Set the viewModel.
   */
  public abstract void setModel(ProductCardViewModel productCardViewModel);
}
