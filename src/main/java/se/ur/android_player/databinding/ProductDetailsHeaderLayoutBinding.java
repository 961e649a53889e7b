/*
 * Base type for the product header include. It holds the nested availability info binding, a
 * divider, a play progress bar and the program image, plus the product details view model that the
 * implementation binds.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel;
import se.ur.android_player.widget.StaticPlayProgressBar;

public abstract class ProductDetailsHeaderLayoutBinding extends ViewDataBinding {
   public final ProductDetailsAvailabilityInfoLayoutBinding availabilityInfoBinding;
   public final View headerDivider;
   public final StaticPlayProgressBar programProgressBar;
   public final ImageView programImage;
   public ProductDetailsViewModel viewModel;

   public ProductDetailsHeaderLayoutBinding(Object bindingComponent, View root, ProductDetailsAvailabilityInfoLayoutBinding availabilityInfoBinding, StaticPlayProgressBar programProgressBar, ImageView programImage, View headerDivider) {
      // Reserves four local observer slots: one for the availability child and three for LiveData
      // values. The constructor only stores the views found by the implementation.
      super(bindingComponent, root, 4);
      this.availabilityInfoBinding = availabilityInfoBinding;
      this.programProgressBar = programProgressBar;
      this.programImage = programImage;
      this.headerDivider = headerDivider;
   }

   public abstract void setProductDetailsViewModel(ProductDetailsViewModel viewModel);
}
