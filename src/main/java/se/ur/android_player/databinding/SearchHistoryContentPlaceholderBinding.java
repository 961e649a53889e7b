/*
 * Declares an abstract binding base for the search history placeholder layout that only forwards
 * its constructor arguments to ViewDataBinding.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchHistoryContentPlaceholderBinding extends ViewDataBinding {
    public SearchHistoryContentPlaceholderBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
