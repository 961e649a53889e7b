/*
 * Binding for a layout holding an underlined text view and a plain text view; subclasses apply the
 * availability view model through setViewModel.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productdetails.viewmodel.AvailabilityInfoViewModel;
import se.ur.android_player.widget.UnderlinedTextView;

public abstract class ProductDetailsAvailabilityInfoTextLayoutBinding extends ViewDataBinding {
    public final UnderlinedTextView underlinedTextView;

    public final TextView textView;

    public AvailabilityInfoViewModel mViewModel;

    public ProductDetailsAvailabilityInfoTextLayoutBinding(Object _bindingComponent, View _root,
            UnderlinedTextView underlinedTextView, TextView textView) {
        // The 2 is the number of observable local field slots the base class reserves for change
        // tracking.
        super(_bindingComponent, _root, 2);
        this.underlinedTextView = underlinedTextView;
        this.textView = textView;
    }

    public abstract void setViewModel(AvailabilityInfoViewModel viewModel);
}
