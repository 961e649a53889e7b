/*
 * Declares the image area of a product card and the model field that an implementation fills
 * through setModel. The area has a nested availability info binding, a compose view, a play
 * progress bar and a currently playing view.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productlist.ProductCardViewModel;
import se.ur.android_player.widget.StaticPlayProgressBar;

/**
 * Abstract class responsible for handling UI data binding.
 */
public abstract class ProductCardImageLayoutBinding extends ViewDataBinding {
  /**
   * Public so the implementation can store the model that executeBindings later reads.
   */
  public ProductCardViewModel mModel;
  /** The view containing the availability info. */
  public final ProductCardAvailabilityInfoLayoutBinding availabilityInfoLayout;
  public final ComposeView composeView;
  /** The view showing the play progress. */
  public final StaticPlayProgressBar progressBar;
  public final View currentlyPlayingLayout;

  public ProductCardImageLayoutBinding(DataBindingComponent bindingComponent, View root,
      ProductCardAvailabilityInfoLayoutBinding availabilityInfoLayout, ComposeView composeView, final StaticPlayProgressBar progressBar,
      View currentlyPlayingLayout) {
    // Reserves one observed local field, used for the nested availability info binding.
    super(bindingComponent, root, 1);
    this.availabilityInfoLayout = availabilityInfoLayout;
    this.composeView = composeView;
    this.progressBar = progressBar;
    this.currentlyPlayingLayout = currentlyPlayingLayout;
  }

  /**
   * Set the viewModel.
   */
  public abstract void setModel(ProductCardViewModel productCardViewModel);
}
