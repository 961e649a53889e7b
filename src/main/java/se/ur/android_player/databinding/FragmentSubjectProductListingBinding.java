/*
 * Abstract binding for the subject product-listing layout, holding its root ConstraintLayout with
 * no observable slots. Subclasses implement setViewModel, and the public viewModel field keeps the
 * value last set. Two inflate overloads and a bind helper reach fragment_subject_product_listing
 * with no DataBindingComponent.
 */
package se.ur.android_player.databinding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import air.se.urplay.android_player.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.explore.browse.SubjectProductListingViewModel;

public abstract class FragmentSubjectProductListingBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public SubjectProductListingViewModel viewModel;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentSubjectProductListingBinding(DataBindingComponent bindingComponent, View root,
            ConstraintLayout rootLayout) {
        // No observable slots are declared.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(SubjectProductListingViewModel viewModel);

  public static FragmentSubjectProductListingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subject_product_listing, root, attachToRoot, null);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view itself.
   */
  public static FragmentSubjectProductListingBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subject_product_listing, null, false, null);
  }

  /**
   * The cast assumes the view was inflated from fragment_subject_product_listing.
   */
  public static FragmentSubjectProductListingBinding bind(View view) {
    return (FragmentSubjectProductListingBinding) ViewDataBinding.bind(null, view, R.layout.fragment_subject_product_listing);
  }
}
