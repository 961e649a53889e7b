/*
 * Abstract binding for the paged-collection layout; it exposes that layout's RecyclerView and
 * declares no observable slots, which is the 0 passed to the superclass.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPagedCollectionBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final RecyclerView collectionRecyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentPagedCollectionBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView collectionRecyclerView) {
        super(bindingComponent, root, 0);
        this.collectionRecyclerView = collectionRecyclerView;
    }

    /**
     * Inflates fragment_paged_collection into root, attaching only when attachToRoot is true, with
     * no DataBindingComponent.
     */
    public static FragmentPagedCollectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, air.se.urplay.android_player.R.layout.fragment_paged_collection, root, attachToRoot, null);
    }

    /**
     * Binds a view that is already inflated; the cast assumes the view came from
     * fragment_paged_collection.
     */
    public static FragmentPagedCollectionBinding bind(View view) {
        return (FragmentPagedCollectionBinding) ViewDataBinding.bind(null, view, air.se.urplay.android_player.R.layout.fragment_paged_collection);
    }
}
