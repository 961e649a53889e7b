/*
 * Holds the three buttons of the product-details action layout and the current
 * ProductDetailsViewModel. The constructor passes 2 to ViewDataBinding as the number of observed
 * fields a subclass may register, and setProductDetailsViewModel is left abstract for a subclass
 * to implement.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel;

public abstract class ProductDetailsActionLayoutBinding extends ViewDataBinding {

    public final Button firstButton;

    public final Button secondButton;

    public final Button thirdButton;

    public ProductDetailsViewModel mViewModel;

    public ProductDetailsActionLayoutBinding(final Object bindingComponent,
            final View root_, final Button firstButton,
            final Button secondButton, final Button thirdButton) {
        super(bindingComponent,root_, 2
        );
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    public abstract void setProductDetailsViewModel(
            final ProductDetailsViewModel viewModel);
}
