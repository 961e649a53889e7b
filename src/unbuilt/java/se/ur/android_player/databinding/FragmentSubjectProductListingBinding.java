package se.ur.android_player.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.explore.browse.SubjectProductListingViewModel;

/**
 * Binding for a subject's product listing. It reserves no observable slots, so updates arrive only
 * through setViewModel.
 */
public abstract class FragmentSubjectProductListingBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public SubjectProductListingViewModel viewModel;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentSubjectProductListingBinding(DataBindingComponent bindingComponent, View root,
            ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(SubjectProductListingViewModel viewModel);
}
