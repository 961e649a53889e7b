/*
 * Declares the binding base for the product details metadata layout. It holds eight text views
 * (category, date, description, duration, rating, source, tag and title) plus the
 * BottomSheetViewModel variable that its subclass's setViewModel fills in.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productdetails.viewmodel.BottomSheetViewModel;

public abstract class ProductDetailsMetadataLayoutBinding extends ViewDataBinding {

    /**
     * Written by setViewModel and read by executeBindings in the implementation.
     */
    public BottomSheetViewModel mViewModel;

    public final TextView categoryView;

    public final TextView dateView;

    public final TextView descriptionView;

    public final TextView durationView;

    public final TextView ratingView;

    public final TextView sourceView;

    public final TextView tagView;

    public final TextView titleView;

    public ProductDetailsMetadataLayoutBinding(DataBindingComponent bindingComponent, View view,
            TextView categoryView, TextView dateView, TextView descriptionView, TextView durationView, TextView ratingView, TextView sourceView, TextView tagView, TextView titleView) {
        // The 9 passed on is the number of observed field slots, which matches the nine LiveData
        // slots, 0 through 8, that the implementation registers.
        super(bindingComponent, view, 9);
        this.categoryView = categoryView;
        this.dateView = dateView;
        this.descriptionView = descriptionView;
        this.durationView = durationView;
        this.ratingView = ratingView;
        this.sourceView = sourceView;
        this.tagView = tagView;
        this.titleView = titleView;
    }
    public abstract void setViewModel(BottomSheetViewModel ViewModel);
}
