/*
 * Declares the binding type for the product group fragment layout, whose only exposed view is a
 * RecyclerView that the implementing subclass supplies.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentProductGroupBinding extends ViewDataBinding {
    public static final int rootId = 0;

    public final RecyclerView recyclerView;

    public FragmentProductGroupBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, rootId);
        this.recyclerView = recyclerView;
    }
}
