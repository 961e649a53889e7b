/*
 * Holds the primary and secondary text views of the future-start layout and its
 * AvailabilityInfoViewModel. ProductDetailsAvailabilityFutureStartLayoutBindingImpl fills these
 * views from the model's two text LiveData values, which it observes through the two field slots
 * this constructor reserves.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productdetails.viewmodel.AvailabilityInfoViewModel;

public abstract class ProductDetailsAvailabilityFutureStartLayoutBinding extends ViewDataBinding {

    public final TextView primaryText;

    public final TextView secondaryText;

    public AvailabilityInfoViewModel mViewModel;

    public ProductDetailsAvailabilityFutureStartLayoutBinding(
            final Object bindingComponent, final View root_,
            final TextView primaryText, final TextView secondaryText) {
        super(bindingComponent,root_, 2
        );
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setAvailabilityInfoViewModel(
            final AvailabilityInfoViewModel viewModel);
}
