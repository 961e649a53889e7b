/*
 * Abstract binding for the empty saved-items view. It holds the image, the text and an
 * EmptySavedItemsListViewModel. The subclasses copy the view model's image id and text into these
 * views.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.mypage.collection.EmptySavedItemsListViewModel;

public abstract class SavedItemsEmptyListLayoutBinding extends ViewDataBinding {

    public final ImageView emptyImage;
    public final TextView emptyText;
    public EmptySavedItemsListViewModel mViewModel;

    public SavedItemsEmptyListLayoutBinding(Object _bindingComponent, View _root,
                                            ImageView emptyImage, TextView emptyText) {
        // Zero observable slots: the view model's values are read on each pass and are not
        // watched.
        super(_bindingComponent, _root, 0);
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(EmptySavedItemsListViewModel viewModel);
}
