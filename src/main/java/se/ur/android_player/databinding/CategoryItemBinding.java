/*
 * Declares the binding type for a layout that shows one category: it keeps the title TextView and
 * the category last set, and leaves setCategory to the implementing subclass.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import se.ur.android_player.domain.model.Category;

public abstract class CategoryItemBinding extends ViewDataBinding {
    public static final int rootId = 0;

    public final TextView titleView;

    public Category mCategory;

    public CategoryItemBinding(Object _bindingComponent, View _root, TextView titleView) {
        super(_bindingComponent, _root, rootId);
        this.titleView = titleView;
    }

    public abstract void setCategory(Category category);
}
