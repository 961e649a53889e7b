/*
 * Abstract binding for a featured start-page collection. It holds an action button, the collection
 * list and an included empty-collection binding, all driven by one HeaderViewModel. The subclass
 * provides the view model's setter.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.ur.android_player.presentation.startpage.viewmodel.HeaderViewModel;

public abstract class StartpageFeaturedCollectionBinding extends ViewDataBinding {

    public final StartpageEmptyCollectionViewBinding emptyCollectionBinding;
    public final Button actionButton;
    public final RecyclerView collectionRecyclerView;
    public HeaderViewModel mViewModel;

    public StartpageFeaturedCollectionBinding(Object _bindingComponent, View _root,
                                              StartpageEmptyCollectionViewBinding emptyCollectionBinding, Button actionButton,
                                              RecyclerView collectionRecyclerView) {
        // One slot, used for change callbacks from the included empty-collection binding.
        super(_bindingComponent, _root, 1);
        this.emptyCollectionBinding = emptyCollectionBinding;
        this.actionButton = actionButton;
        this.collectionRecyclerView = collectionRecyclerView;
    }

    public abstract void setViewModel(HeaderViewModel viewModel);
}
