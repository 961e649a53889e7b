/*
 * Base type for the info text include: a single text view and the product details view model whose
 * info text it shows. The super argument 1 reserves one observer slot for that LiveData.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel;

public abstract class ProductDetailsInfoLayoutBinding extends ViewDataBinding {
   public final TextView infoTextView;
   public ProductDetailsViewModel viewModel;

   public ProductDetailsInfoLayoutBinding(Object bindingComponent, View root, TextView infoTextView) {
      super(bindingComponent, root, 1);
      this.infoTextView = infoTextView;
   }

   public abstract void setProductDetailsViewModel(ProductDetailsViewModel viewModel);
}
