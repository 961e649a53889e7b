/*
 * Abstract binding for the search-history layout, holding the included placeholder binding, the
 * history RecyclerView and a TextView, with three observable slots. Subclasses implement
 * setViewModel, and mViewModel holds the value last set. The static helpers inflate or bind
 * fragment_search_history with no DataBindingComponent.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.ur.android_player.presentation.explore.search.SearchHistoryViewModel;

public abstract class FragmentSearchHistoryBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public SearchHistoryViewModel mViewModel;
    public final SearchHistoryContentPlaceholderBinding placeholderBinding;
    public final RecyclerView recyclerView;
    public final TextView textView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentSearchHistoryBinding(DataBindingComponent bindingComponent, View root,
            SearchHistoryContentPlaceholderBinding placeholderBinding, RecyclerView searchHistoryRecyclerView,
            TextView textView) {
        // Three slots: the subclass uses 0 for the loading LiveData, 1 for the placeholder binding
        // and 2 for the empty-state LiveData.
        super(bindingComponent, root, 3);
        this.placeholderBinding = placeholderBinding;
        // The searchHistoryRecyclerView argument is stored under the name recyclerView.
        this.recyclerView = searchHistoryRecyclerView;
        this.textView = textView;
    }

    public abstract void setViewModel(SearchHistoryViewModel viewModel);

    public static FragmentSearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_history, root, attachToRoot, null);
    }

    /**
     * The cast assumes the view came from fragment_search_history.
     */
    public static FragmentSearchHistoryBinding bind(View view) {
        return (FragmentSearchHistoryBinding) ViewDataBinding.bind(null, view, R.layout.fragment_search_history);
    }
}
