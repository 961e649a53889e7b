/*
 * Holds the two included sub-bindings of the availability info layout, one for the info text and
 * one for the future start, together with the AvailabilityInfoViewModel they share. The
 * constructor reserves five observed-field slots, which
 * ProductDetailsAvailabilityInfoLayoutBindingImpl maps in onFieldChange to the two sub-bindings
 * and three LiveData values.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productdetails.viewmodel.AvailabilityInfoViewModel;

public abstract class ProductDetailsAvailabilityInfoLayoutBinding extends ViewDataBinding {
    public final ProductDetailsAvailabilityFutureStartLayoutBinding futureStartBinding;
    public final ProductDetailsAvailabilityInfoTextLayoutBinding infoTextBinding;

    public AvailabilityInfoViewModel mViewModel;

    public ProductDetailsAvailabilityInfoLayoutBinding(
            final Object bindingComponent, final View root_,
            final ProductDetailsAvailabilityInfoTextLayoutBinding infoTextBinding,
            final ProductDetailsAvailabilityFutureStartLayoutBinding futureStartBinding) {
        super(bindingComponent,root_, 5
        );
        this.infoTextBinding = infoTextBinding;
        this.futureStartBinding = futureStartBinding;
    }

    public abstract void setAvailabilityInfoViewModel(
            final AvailabilityInfoViewModel viewModel);
}
