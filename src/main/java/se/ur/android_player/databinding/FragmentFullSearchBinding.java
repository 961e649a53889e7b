/*
 * Declares the views and two variables, a FullSearchViewModel and a ProductListingHeaderViewModel,
 * for bindings of the fragment_full_search layout. The views are a progress bar, a divider, a
 * results fragment container, a root layout and two included bindings, one for a product listing
 * header and one for an error view. A concrete subclass passes these to the constructor and
 * implements both setters. inflate and bind return that subclass through the data binding library.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import se.ur.android_player.presentation.explore.search.FullSearchViewModel;
import se.ur.android_player.presentation.productcollection.ProductListingHeaderViewModel;

public abstract class FragmentFullSearchBinding extends ViewDataBinding {

  public static final int noIdValue = 0;
  public final ProgressBar progressBar;
  public final View divider;
  public final FragmentContainerView resultsContainer;
  public final ProductListingHeaderBinding headerBinding;
  public final ConstraintLayout rootLayout;
  public final ErrorViewBinding errorViewBinding;
  /**
   * The base class only declares these variables and never reads them; the abstract setters are
   * the way to change them.
   */
  public FullSearchViewModel mViewModel;
  public ProductListingHeaderViewModel mHeaderViewModel;

  public FragmentFullSearchBinding(DataBindingComponent component, View view,
      ProgressBar progressBar, View divider, FragmentContainerView resultsContainer,
      ProductListingHeaderBinding headerBinding, ConstraintLayout rootLayout,
      ErrorViewBinding errorViewBinding) {
    // 4 is the count of observable slots the subclass may register.
    super(component, view, 4);
    this.progressBar = progressBar;
    this.divider = divider;
    this.resultsContainer = resultsContainer;
    this.headerBinding = headerBinding;
    this.rootLayout = rootLayout;
    this.errorViewBinding = errorViewBinding;
  }

  public abstract void setHeaderViewModel(ProductListingHeaderViewModel headerViewModel);

  public abstract void setViewModel(FullSearchViewModel viewModel);

  public static FragmentFullSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false leaves adding the root view to the caller.
    return ViewDataBinding.inflateInternal(inflater, air.se.urplay.android_player.R.layout.fragment_full_search, root, attachToRoot, null);
  }

  public static FragmentFullSearchBinding bind(View view) {
    return (FragmentFullSearchBinding) ViewDataBinding.bind(null, view, air.se.urplay.android_player.R.layout.fragment_full_search);
  }
}
