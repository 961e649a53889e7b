/*
 * Declares the binding base for the product listing header layout. It holds a header text view, an
 * action button and the ProductListingHeaderViewModel variable whose setter a subclass must
 * provide.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productcollection.ProductListingHeaderViewModel;

public abstract class ProductListingHeaderBinding extends ViewDataBinding {

    public ProductListingHeaderViewModel mViewModel;

    public final TextView headerText;

    public final Button actionButton;

    public ProductListingHeaderBinding(DataBindingComponent bindingComponent, View view,
            TextView headerText, Button actionButton) {
        // Four observed field slots are reserved for the subclass to register observable data
        // into.
        super(bindingComponent, view, 4);
        this.headerText = headerText;
        this.actionButton = actionButton;
    }
    public abstract void setViewModel(ProductListingHeaderViewModel ViewModel);
}
