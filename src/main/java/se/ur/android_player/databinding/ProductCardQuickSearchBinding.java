/*
 * Declares the quick search card binding, which holds a content binding and a swipe background
 * binding. It offers static helpers to inflate or bind the product_card_quick_search layout.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productlist.QuickSearchCardViewModel;

/**
 * Abstract class responsible to handle UI data binding.
 */
public abstract class ProductCardQuickSearchBinding extends ViewDataBinding {
  /**
   * A constant fixed to 0 in the static block below.
   */
  public static final int DEFAULT_VALUE;
  public QuickSearchCardViewModel mModel;
  public final ProductCardQuickSearchContentBinding contentBinding;
  public final ProductCardSwipeBackgroundLayoutBinding swipeBackgroundBinding;

  static {
    DEFAULT_VALUE = 0;
  }

  public ProductCardQuickSearchBinding(DataBindingComponent bindingComponent, View root,
      ProductCardQuickSearchContentBinding contentBinding,
      ProductCardSwipeBackgroundLayoutBinding swipeBackgroundBinding) {
    // Reserves two observed local fields, one for each nested binding.
    super(bindingComponent, root, 2);
    this.contentBinding = contentBinding;
    this.swipeBackgroundBinding = swipeBackgroundBinding;
  }

  /**
   * Set the viewModel.
   */
  public abstract void setModel(QuickSearchCardViewModel productCardQuickSearchViewModel);

  public static ProductCardQuickSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates the quick search layout with no binding component.
    return ViewDataBinding.inflateInternal(inflater, air.se.urplay.android_player.R.layout.product_card_quick_search, root, attachToRoot, null);
  }

  public static ProductCardQuickSearchBinding bind(View view) {
    // The binding found for the quick search layout id is cast to this type.
    return (ProductCardQuickSearchBinding) ViewDataBinding.bind(null, view, air.se.urplay.android_player.R.layout.product_card_quick_search);
  }
}
