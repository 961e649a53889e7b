package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productlist.QuickSearchCardViewModel;

/**
 * Abstract class responsible to handle UI data binding.
 */
public abstract class ProductCardQuickSearchInfoLayoutBinding extends ViewDataBinding {
  /**
   * This holds the model written by setModel.
   */
  public QuickSearchCardViewModel mModel;
  /** The view containing the title for the product. */
  public final TextView titleText;
  /** The view containing the subtitle for the product. */
  public final TextView subtitleText;
  /** The view containing details for the quick search product card. */
  public final TextView detailText;

  public ProductCardQuickSearchInfoLayoutBinding(DataBindingComponent bindingComponent, View root,
      final TextView titleText, final TextView subtitleText, final TextView detailText) {
    // There are zero observed local fields, so this binding watches no included binding. The three
    // text views are filled from the model.
    super(bindingComponent, root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  /**
   * Set the viewModel.
   */
  public abstract void setModel(QuickSearchCardViewModel productCardQuickSearchViewModel);
}
