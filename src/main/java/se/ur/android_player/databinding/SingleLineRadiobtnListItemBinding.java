/*
 * Declares the binding base for the single_line_radiobtn_list_item layout. inflate creates a new
 * view tree through inflateInternal, while bind wraps a view that is already inflated, and both
 * pass no binding component.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleLineRadiobtnListItemBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        // Zero means this layout observes no LiveData or observable fields.
        LOCAL_FIELD_COUNT = 0;
    }

    public SingleLineRadiobtnListItemBinding(Object bindingComponent, View view, int localFieldCount) {
        // The field count comes from the caller rather than being fixed at LOCAL_FIELD_COUNT.
        super(bindingComponent, view, localFieldCount);
    }

    public static SingleLineRadiobtnListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, air.se.urplay.android_player.R.layout.single_line_radiobtn_list_item, root, attachToRoot, null);
    }

    public static SingleLineRadiobtnListItemBinding bind(View view) {
        return (SingleLineRadiobtnListItemBinding) ViewDataBinding.bind(null, view, air.se.urplay.android_player.R.layout.single_line_radiobtn_list_item);
    }
}
