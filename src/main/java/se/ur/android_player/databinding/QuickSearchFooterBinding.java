/*
 * Declares the binding base for the quick search footer layout, with its search button and a text
 * variable. Callers build one with inflate, which creates a new view tree, or with bind, which
 * attaches to an already inflated view. Both pass a null binding component.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class QuickSearchFooterBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public String mText;

    public final Button searchButton;

    static {
        // There are no observed field slots; the only input is the mText variable, set through
        // setText.
        LOCAL_FIELD_COUNT = 0;
    }

    public QuickSearchFooterBinding(DataBindingComponent bindingComponent, View view,
            Button searchButton) {
        // Zero matches LOCAL_FIELD_COUNT, so nothing observable is registered for this layout.
        super(bindingComponent, view, 0);
        this.searchButton = searchButton;
    }
    public abstract void setText(String Text);

    public static QuickSearchFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is not cast here, because inflateInternal's generic return type adapts to
        // QuickSearchFooterBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.quick_search_footer, root, attachToRoot, null);
    }

    public static QuickSearchFooterBinding bind(View view) {
        // The explicit cast is needed because bind on ViewDataBinding is called with a specific
        // layout id.
        return (QuickSearchFooterBinding) ViewDataBinding.bind(null, view, R.layout.quick_search_footer);
    }
}
