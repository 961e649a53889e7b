/*
 * Declares the views and the BrowseViewModel variable shared by bindings of the fragment_browse
 * layout: a progress bar, a compose view, a nested scroll view and an included search history
 * placeholder binding. A concrete subclass fills these through the constructor and implements
 * setViewModel. The static methods inflate or bind the layout and return that subclass through the
 * data binding library.
 */
package se.ur.android_player.databinding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import air.se.urplay.android_player.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.explore.browse.BrowseViewModel;

public abstract class FragmentBrowseBinding extends ViewDataBinding {

  public BrowseViewModel viewModel;
  public final ProgressBar progressBar;
  public final ComposeView composeView;
  public final SearchHistoryContentPlaceholderBinding searchHistoryPlaceholder;
  public final NestedScrollView scrollView;

  public static final int noIdValue = 0;

  public FragmentBrowseBinding(DataBindingComponent component, View view,
      ProgressBar progressBar, ComposeView composeView,
      SearchHistoryContentPlaceholderBinding searchHistoryPlaceholder, NestedScrollView scrollView) {

    // 3 is the count of observable slots, matching the three cases in the subclass's
    // onFieldChange.
    super(component, view, 3);
    this.progressBar = progressBar;
    this.composeView = composeView;
    this.searchHistoryPlaceholder = searchHistoryPlaceholder;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(BrowseViewModel viewModel);

  public static FragmentBrowseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_browse, root, attachToRoot, null);
  }

  public static FragmentBrowseBinding inflate(LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller must add the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_browse, null, false, null);
  }

  public static FragmentBrowseBinding bind(View view) {
    return (FragmentBrowseBinding) ViewDataBinding.bind(null, view, R.layout.fragment_browse);
  }
}
