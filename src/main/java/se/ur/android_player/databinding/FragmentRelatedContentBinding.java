/*
 * Declares the binding type for the related content fragment layout, holding its RecyclerView and
 * a ConstraintLayout that subclasses supply. It observes no fields, since the local field count
 * passed to the base constructor is 0.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRelatedContentBinding extends ViewDataBinding {
    public static final int rootId = 0;

    public final RecyclerView recyclerView;

    public final ConstraintLayout contentLayout;

    public FragmentRelatedContentBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, rootId);
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
    }
}
