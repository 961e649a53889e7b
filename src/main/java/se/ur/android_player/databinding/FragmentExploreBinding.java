/*
 * Holds the views and the ExploreViewModel variable shared by bindings of the fragment_explore
 * layout. These are two fragment containers for search and results, buttons to clear and close
 * search, a content container and a search input. The concrete subclass supplies them through the
 * constructor and implements setViewModel. inflate and bind hand back that subclass through the
 * data binding library.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import se.ur.android_player.presentation.explore.ExploreViewModel;

public abstract class FragmentExploreBinding extends ViewDataBinding {

  public ExploreViewModel viewModel;
  public final FragmentContainerView searchContainer;
  public final Button clearSearchButton;
  public final Button closeSearchButton;
  public final ConstraintLayout contentContainer;
  public final FragmentContainerView resultsContainer;
  public final EditText searchInput;

  public static final int noIdValue = 0;

  public FragmentExploreBinding(DataBindingComponent component, View view,
      FragmentContainerView searchContainer, Button clearSearchButton, Button closeSearchButton,
      ConstraintLayout contentContainer, FragmentContainerView resultsContainer,
      EditText searchInput) {
    // 4 is the count of observable slots, one for each visibility source the subclass observes.
    super(component, view, 4);
    this.searchContainer = searchContainer;
    this.clearSearchButton = clearSearchButton;
    this.closeSearchButton = closeSearchButton;
    this.contentContainer = contentContainer;
    this.resultsContainer = resultsContainer;
    this.searchInput = searchInput;
  }

  public abstract void setViewModel(ExploreViewModel viewModel);

  public static FragmentExploreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // The root view is added to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, air.se.urplay.android_player.R.layout.fragment_explore, root, attachToRoot, null);
  }

  public static FragmentExploreBinding bind(View view) {
    return (FragmentExploreBinding) ViewDataBinding.bind(null, view, air.se.urplay.android_player.R.layout.fragment_explore);
  }
}
