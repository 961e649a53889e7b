/*
 * Binds an error screen to an ErrorViewModel. The screen is a root ConstraintLayout, a retry
 * MaterialButton, and included texts and image layouts. setViewModel and LiveData changes set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and reads
 * only the values whose bits are set. It then shows or hides the root and the button and hands the
 * model to the texts layout. Invalidation, pending checks and the lifecycle owner go on to both
 * included bindings, and a retry click runs the model's onRetry when a model is set.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.google.android.material.button.MaterialButton;

import se.ur.android_player.generated.callback.OnClickListener;
import se.ur.android_player.presentation.errorview.ErrorViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

import timber.log.Timber;

public class ErrorViewBindingImpl extends ErrorViewBinding implements OnClickListener.Listener {

    /**
     * Four binding slots; the view in slot 0 includes the texts layout into slot 2 and the image
     * layout into slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"error_view_texts_layout", "error_view_image_layout"},
            new int[]{2, 3},
            new int[]{R.layout.error_view_texts_layout,
                R.layout.error_view_image_layout});
    }
    /**
     * Root view from slot 0, whose visibility follows viewModel.isVisible.
     */
    public final ConstraintLayout mboundView0;
    /**
     * Built once in the constructor with source id 1; it is attached to the retry button only in a
     * bind that carries the 0x20 bit, and its clicks land in onViewClicked.
     */
    public final OnClickListener mCallback1;

    public ErrorViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-element array from the inflated tree: root at 0, retry button
        // at 1, included bindings at 2 and 3, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private ErrorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ErrorViewImageLayoutBinding) bindings[3]
            , (ErrorViewTextsLayoutBinding) bindings[2]
            , (MaterialButton) bindings[1]
            );
        // Registers this binding as the container of both included bindings, so a rebind they
        // request is forwarded here and runs through executeBindings.
        setContainedBinding(this.imageLayout);
        setContainedBinding(this.textsLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that were used to locate these views while mapping.
        this.mboundView0.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        // Must come last, once every view field is assigned, because it touches textsLayout and
        // imageLayout and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x20 is inside every mask in executeBindings (0x20 &
                // 0x31, 0x20 & 0x34 and 0x20 & 0x30 are all non-zero), so it alone forces a full
                // rebind.
                mDirtyFlags = 0x20L;
        }
        textsLayout.invalidateAll();
        imageLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first; the included bindings are asked only when
            // nothing is pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (textsLayout.hasPendingBindings()) {
            return true;
        }
        if (imageLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the view model id is taken; any other id changes nothing and returns false, telling
        // the caller the variable does not belong to this layout.
        boolean variableSet = true;
        // 3 is the binding id of the view model variable
        if (variableId == 3) {
            setViewModel((ErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ErrorViewModel ViewModel) {
        // The 0x10 bit makes the next executeBindings re-read both LiveData fields of the new
        // model and pass it on to the texts layout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so the LiveData they observe follows the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        textsLayout.setLifecycleOwner(lifecycleOwner);
        imageLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateLiveDataRegistration calls below: 0 is isVisible and 2 is
        // isRetryVisible. A true result marks the change as relevant, so a rebind follows; unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisible((LiveData) object, fieldId);
            case 1 :
                return onChangeImageLayout((ErrorViewImageLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsRetryVisible((LiveData) object, fieldId);
            case 3 :
                return onChangeTextsLayout((ErrorViewTextsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(LiveData ViewModelIsVisible, int fieldId) {
        // LiveData changes arrive with field id 0; any other field id is ignored and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageLayout(ErrorViewImageLayoutBinding ImageLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRetryVisible(LiveData ViewModelIsRetryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextsLayout(ErrorViewTextsLayoutBinding TextsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copy and reset under the lock, so a change that arrives while views are updated sets
        // fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsVisibleValue = false;
        MediatorLiveData viewModelIsVisible = null;
        ErrorViewModel viewModel = mViewModel;
        MediatorLiveData viewModelIsRetryVisible = null;
        boolean viewModelIsRetryVisibleValue = false;

        // 0x31 covers initial bind, new model and isVisible. If only isRetryVisible changed, the
        // flags are 0x4, and 0x4 & 0x31 = 0, so the root is left alone.
        if ((dirtyFlags & 0x31L) != 0) {
                    viewModelIsVisible = null;
                    if (viewModel != null) {
                        viewModelIsVisible = viewModel.isVisible;
                    }
                    // Points slot 0 at the current model's LiveData, dropping the observer on any
                    // earlier one; a null model leaves the slot empty.
                    updateLiveDataRegistration(0, viewModelIsVisible);

                    // safeUnbox turns a missing model, missing LiveData or null value into false.
                    viewModelIsVisibleValue = ViewDataBinding.safeUnbox(
                            viewModelIsVisible != null ? (Boolean) viewModelIsVisible.getValue() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                    viewModelIsRetryVisible = null;
                    if (viewModel != null) {
                        viewModelIsRetryVisible = viewModel.isRetryVisible;
                    }
                    updateLiveDataRegistration(2, viewModelIsRetryVisible);

                    viewModelIsRetryVisibleValue = ViewDataBinding.safeUnbox(
                            viewModelIsRetryVisible != null ? (Boolean) viewModelIsRetryVisible.getValue() : null);
        }
        // Only an initial bind or a new model (0x30) reaches the texts layout; changes to its own
        // texts are handled inside it.
        if ((dirtyFlags & 0x30L) != 0) {
            this.textsLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdaptersKt.setVisible(this.mboundView0, viewModelIsVisibleValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.retryButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdaptersKt.setVisible(this.retryButton, viewModelIsRetryVisibleValue);
        }
        // Runs after setViewModel above, so the texts layout binds the new model in this same
        // pass.
        executeBindingsOn(textsLayout);
        executeBindingsOn(imageLayout);
    }

    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        ErrorViewModel viewModel = mViewModel;

        // With no model set, a click does nothing; sourceId is not checked, as this binding has
        // one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            Timber.i("Retry network/request error");
            viewModel.onRetry.invoke();
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x20 before the
     * first bind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* dirty flags
        0x1L: viewModel.isVisible
        0x2L: imageLayout
        0x4L: viewModel.isRetryVisible
        0x8L: textsLayout
        0x10L: viewModel
        0x20L: everything (initial bind)
    */
}
