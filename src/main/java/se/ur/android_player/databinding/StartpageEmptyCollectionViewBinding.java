/*
 * Abstract binding for the empty-collection view that StartpageFeaturedCollectionBinding includes.
 * It holds an icon, a message and the HeaderViewModel they display.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.startpage.viewmodel.HeaderViewModel;

public abstract class StartpageEmptyCollectionViewBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final TextView emptyMessage;
    public HeaderViewModel mViewModel;

    public StartpageEmptyCollectionViewBinding(Object _bindingComponent, View _root,
                                               ImageView iconImage, TextView emptyMessage) {
        // No observable slots: the values are copied from plain fields on each pass.
        super(_bindingComponent, _root, 0);
        this.iconImage = iconImage;
        this.emptyMessage = emptyMessage;
    }

    public abstract void setViewModel(HeaderViewModel viewModel);
}
