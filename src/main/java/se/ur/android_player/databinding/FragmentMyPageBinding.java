/*
 * Declares the binding type for the my-page fragment layout, holding its RecyclerView;
 * bindContent() is left abstract, and its implementation does nothing.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMyPageBinding extends ViewDataBinding {
    public static final int rootId = 0;

    public final RecyclerView recyclerView;

    public FragmentMyPageBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, rootId);
        this.recyclerView = recyclerView;
    }

    public abstract void bindContent();
}
