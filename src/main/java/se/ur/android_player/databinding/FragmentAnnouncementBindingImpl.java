/*
 * Binds the announcement fragment layout to an AnnouncementViewModel. setModel and changes to
 * model.isVisible set bits in mDirtyFlags and request a rebind. executeBindings then shows or
 * hides the root ConstraintLayout and passes the model to both included bindings. Invalidation,
 * pending checks and the lifecycle owner go on to both included bindings, and their bindings run
 * right after this binding's own.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import se.ur.android_player.presentation.announcement.AnnouncementViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class FragmentAnnouncementBindingImpl extends FragmentAnnouncementBinding {

    /**
     * Three slots; slot 0's view includes the info layout into slot 1 and the actions layout into
     * slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"announcement_info", "announcement_actions"},
            new int[]{1, 2},
            new int[]{R.layout.announcement_info,
                R.layout.announcement_actions});
    }
    /**
     * Root from slot 0; its visibility follows model.isVisible.
     */
    public final ConstraintLayout mboundView0;

    public FragmentAnnouncementBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Builds the array the private constructor unpacks: root 0, info binding 1, actions
        // binding 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private FragmentAnnouncementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AnnouncementActionsBinding) bindings[2]
            , (AnnouncementInfoBinding) bindings[1]
            );
        // Both included bindings forward their rebind requests to this one.
        setContainedBinding(this.actionsBinding);
        setContainedBinding(this.infoBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed after the fields are assigned because it uses both included bindings and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 alone meets both masks in executeBindings (0x10 & 0x19 and 0x10 & 0x18 are
                // non-zero), forcing a full rebind.
                mDirtyFlags = 0x10L;
        }
        infoBinding.invalidateAll();
        actionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infoBinding.hasPendingBindings()) {
            return true;
        }
        if (actionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the model id is accepted; other ids return false and change nothing.
        boolean variableSet = true;
        // 3 is the binding id of the model variable
        if (variableId == 3) {
            setModel((AnnouncementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(AnnouncementViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read isVisible from the new model and pass the model
            // to both included bindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both included bindings share this lifecycle owner for their LiveData observation.
        super.setLifecycleOwner(lifecycleOwner);
        infoBinding.setLifecycleOwner(lifecycleOwner);
        actionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the isVisible registration made in executeBindings; a true return leads to a
        // rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsVisible((LiveData) object, fieldId);
            case 1 :
                return onChangeInfoBinding((AnnouncementInfoBinding) object, fieldId);
            case 2 :
                return onChangeActionsBinding((AnnouncementActionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsVisible(LiveData ModelIsVisible, int fieldId) {
        // LiveData changes come with field id 0; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoBinding(AnnouncementInfoBinding InfoBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionsBinding(AnnouncementActionsBinding ActionsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so changes made during the update trigger a
            // further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsVisibleValue = false;
        LiveData modelIsVisible = null;
        AnnouncementViewModel model = mModel;

        // 0x19 = 0x10 | 0x8 | 0x1. After setModel the flags are 0x8, and 0x8 & 0x19 = 0x8, so
        // isVisible is read from the new model.
        if ((dirtyFlags & 0x19L) != 0) {
                    modelIsVisible = null;
                    if (model != null) {
                        modelIsVisible = model.isVisible;
                    }
                    // Moves the slot 0 observer to the current model's isVisible, or clears it
                    // when there is no model.
                    updateLiveDataRegistration(0, modelIsVisible);

                    // A missing model, LiveData or value turns into false.
                    modelIsVisibleValue = ViewDataBinding.safeUnbox(
                            modelIsVisible != null ? (Boolean) modelIsVisible.getValue() : null);
        }
        // Only an initial bind or a new model (0x18) hands the model to the included bindings.
        if ((dirtyFlags & 0x18L) != 0) {
            this.actionsBinding.setViewModel(model);
            this.infoBinding.setViewModel(model);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdaptersKt.setVisible(this.mboundView0, modelIsVisibleValue);
        }
        // Runs after setViewModel above, so both included layouts bind the new model in this same
        // pass.
        executeBindingsOn(infoBinding);
        executeBindingsOn(actionsBinding);
    }

    /**
     * The all-ones start is replaced by 0x10 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* dirty flags
        0x1L: model.isVisible
        0x2L: infoBinding
        0x4L: actionsBinding
        0x8L: model
        0x10L: everything (initial bind)
    */
}
