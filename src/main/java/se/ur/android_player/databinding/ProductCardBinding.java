/*
 * Base binding for the product card. It holds a horizontal and a vertical card binding plus a
 * bindable ProductCardViewModel, and provides inflate and bind helpers for the product_card
 * layout. Each of the two implementations in this package drives only one of the two card
 * bindings.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productlist.ProductCardViewModel;

public abstract class ProductCardBinding extends ViewDataBinding {
  public static final int ZERO;

  static {
    ZERO = 0;
  }

  @Bindable
  public ProductCardViewModel mViewModel;

  @NonNull
  public final ProductCardHorizontalBinding horizontalCard;

  @NonNull
  public final ProductCardVerticalBinding verticalCard;

  public ProductCardBinding(DataBindingComponent _bindingComponent, View _root,
      ProductCardHorizontalBinding horizontalCard, ProductCardVerticalBinding verticalCard) {
    // Two observable slots, which the implementations use for the vertical card (slot 0) and the
    // horizontal card (slot 1).
    super(_bindingComponent, _root, 2);
    this.horizontalCard = horizontalCard;
    this.verticalCard = verticalCard;
  }

  public abstract void setViewModel(@Nullable ProductCardViewModel viewModel);

  /**
   * Inflates product_card with no binding component. When attachToRoot is false, root only
   * supplies layout parameters.
   */
  public static ProductCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, air.se.urplay.android_player.R.layout.product_card, root, attachToRoot, null);
  }

  /**
   * Wraps a view already inflated from product_card; the cast expects that layout's binding.
   */
  public static ProductCardBinding bind(View view) {
    return (ProductCardBinding) ViewDataBinding.bind(null, view, air.se.urplay.android_player.R.layout.product_card);
  }
}
