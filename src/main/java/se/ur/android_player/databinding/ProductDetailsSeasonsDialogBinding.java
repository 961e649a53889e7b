/*
 * Abstract binding for the seasons dialog. It holds the season list, the frame, the toggle button
 * and the SeasonSelectorViewModel. ProductDetailsSeasonsDialogBindingImpl fills in setViewModel
 * and watches whether the selector is open.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.ur.android_player.presentation.productdetails.viewmodel.SeasonSelectorViewModel;

public abstract class ProductDetailsSeasonsDialogBinding extends ViewDataBinding {

    public final RecyclerView seasonList;
    public final FrameLayout seasonsFrame;
    public final Button seasonsButton;
    public SeasonSelectorViewModel mViewModel;

    public ProductDetailsSeasonsDialogBinding(Object _bindingComponent, View _root,
                                              RecyclerView seasonList, FrameLayout seasonsFrame, Button seasonsButton) {
        // One observable slot, which the subclass uses as slot 0 for the LiveData that reports
        // whether the selector is open.
        super(_bindingComponent, _root, 1);
        this.seasonList = seasonList;
        this.seasonsFrame = seasonsFrame;
        this.seasonsButton = seasonsButton;
    }

    public abstract void setViewModel(SeasonSelectorViewModel viewModel);
}
