/*
 * Abstract binding for the subject-tree layout, exposing a RecyclerView and a ProgressBar and
 * declaring two observable slots. Subclasses implement setViewModel, and the public viewModel
 * field keeps the value last set. Two inflate overloads and a bind helper reach
 * fragment_subject_tree with no DataBindingComponent.
 */
package se.ur.android_player.databinding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import air.se.urplay.android_player.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.ur.android_player.presentation.explore.browse.SubjectListViewModel;

public abstract class FragmentSubjectTreeBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public SubjectListViewModel viewModel;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentSubjectTreeBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView,
            ProgressBar progressBar) {
        // Two slots are reserved for a subclass to register observables in.
        super(bindingComponent, root, 2);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(SubjectListViewModel viewModel);

  /**
   * Attaches the inflated view to root only when attachToRoot is true.
   */
  public static FragmentSubjectTreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subject_tree, root, attachToRoot, null);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view itself.
   */
  public static FragmentSubjectTreeBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subject_tree, null, false, null);
  }

  /**
   * The cast assumes the view was inflated from fragment_subject_tree.
   */
  public static FragmentSubjectTreeBinding bind(View view) {
    return (FragmentSubjectTreeBinding) ViewDataBinding.bind(null, view, R.layout.fragment_subject_tree);
  }
}
