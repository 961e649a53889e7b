/*
 * Abstract binding for the quick-search layout. It exposes the included error binding, a progress
 * bar, an ImageView, a TextView and the search-result RecyclerView, and it declares four
 * observable slots. Subclasses implement setViewModel, and mViewModel holds the value last set.
 * The static helpers inflate or bind fragment_quick_search with no DataBindingComponent.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.ur.android_player.presentation.explore.search.QuickSearchViewModel;

public abstract class FragmentQuickSearchBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public QuickSearchViewModel mViewModel;
    public final ErrorViewBinding errorBinding;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final TextView textView;
    public final RecyclerView searchResultRecyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentQuickSearchBinding(DataBindingComponent bindingComponent, View root, ErrorViewBinding errorBinding,
            ProgressBar progressBar, ImageView imageView, TextView textView, RecyclerView searchResultRecyclerView) {
        // Four slots are reserved for a subclass to register its observables in.
        super(bindingComponent, root, 4);
        this.errorBinding = errorBinding;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.textView = textView;
        this.searchResultRecyclerView = searchResultRecyclerView;
    }

    public abstract void setViewModel(QuickSearchViewModel viewModel);

    /**
     * Attaches the inflated view to root only when attachToRoot is true.
     */
    public static FragmentQuickSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, air.se.urplay.android_player.R.layout.fragment_quick_search, root, attachToRoot, null);
    }

    /**
     * The cast assumes the view was inflated from fragment_quick_search.
     */
    public static FragmentQuickSearchBinding bind(View view) {
        return (FragmentQuickSearchBinding) ViewDataBinding.bind(null, view, air.se.urplay.android_player.R.layout.fragment_quick_search);
    }
}
