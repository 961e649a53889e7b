/*
 * Binds a layout whose root ConstraintLayout holds two included bindings, one for info and one for
 * actions, to an AnnouncementViewModel. Setting the model, a change in its isVisible LiveData, or
 * a change in either include sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the flags under the object lock and shows or hides the root from isVisible. It
 * hands the model to both includes when needed, and last runs the includes' own pending bindings.
 * The constructor must end with invalidateAll so that the first pass applies everything.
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

public class FragmentAnnouncementBindingLandImpl extends FragmentAnnouncementBinding {

  /**
   * Root view index 0 contains two includes: announcement_info maps to slot 1 and
   * announcement_actions to slot 2 of the array that mapBindings builds.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[]{"announcement_info", "announcement_actions"}, new int[]{1, 2},
        new int[]{R.layout.announcement_info, R.layout.announcement_actions});
  }

  /**
   * Dirty bits: 1 isVisible, 2 info binding, 4 actions binding, 8 model, 16 full invalidation.
   * Starting at -1 marks everything dirty until the constructor's invalidateAll replaces it with
   * 16.
   */
  public long mDirtyFlags = -1L;
  public final ConstraintLayout rootLayout;

  public FragmentAnnouncementBindingLandImpl(DataBindingComponent component, View view) {
    // The array has three entries: the root layout at 0, the info binding at 1 and the actions
    // binding at 2.
    this(component, view, mapBindings(component, view, 3, sIncludes, null));
  }

  private FragmentAnnouncementBindingLandImpl(
      DataBindingComponent component, View view, Object[] objects) {
    super(component, view, (AnnouncementActionsBinding) objects[2],
        (AnnouncementInfoBinding) objects[1]);
    ViewDataBinding viewDataBinding = actionsBinding;
    if (viewDataBinding != null) {
      setContainedBinding(viewDataBinding);
    }
    viewDataBinding = infoBinding;
    if (viewDataBinding != null) {
      setContainedBinding(viewDataBinding);
    }
    rootLayout = (ConstraintLayout) objects[0];
    rootLayout.setTag(null);
    setRootTag(view);
    // Called last because it also invalidates both includes, which must be assigned by then.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      // Reading and zeroing the flags in one locked step keeps any bit set during the update for
      // the next pass.
      flags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    AnnouncementViewModel model = mModel;

    // 25 is 1|8|16, so isVisible are re-read when they change, when a new model is set or on full
    // invalidation.
    long titlesFlag = flags & (long) 25;
    boolean viewIsVisible = false;

    if (titlesFlag != 0L) {

      LiveData<Boolean> titles = null;
      if (model != null) {
        titles = model.isVisible;
      }

      // Moves observation slot 0 to the current model's LiveData, or clears it when the model is
      // null, so later isVisible changes come back through onChangeTitles.
      updateLiveDataRegistration(0, titles);


      Boolean titlesValue = null;
      if (titles != null) {
        titlesValue = titles.getValue();
      }
      // A null model, or a LiveData with no value yet, gives false, which hides the root.
      viewIsVisible = ViewDataBinding.safeUnbox(titlesValue);
    }

    // 24 is 8|16, so the includes receive the model only when it is replaced or everything is
    // invalidated.
    if ((flags & (long) 24) != 0L) {
      actionsBinding.setViewModel(model);
      infoBinding.setViewModel(model);
    }
    if (titlesFlag != 0L) {
      BindingAdaptersKt.setVisible(rootLayout, viewIsVisible);
    }
    // Runs after the model is handed over, so each include binds with it in the same pass.
    executeBindingsOn(infoBinding);
    executeBindingsOn(actionsBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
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
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 16L;
    }
    infoBinding.invalidateAll();
    actionsBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Slots match the registration indices: 0 isVisible, 1 info, 2 actions. Any other slot reports no
   * change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int variableId) {
    switch (localFieldId) {
      case 0:
        return onChangeTitles((LiveData<Boolean>) object, variableId);
      case 1:
        return onChangeInfoBinding((AnnouncementInfoBinding) object, variableId);
      case 2:
        return onChangeActionsBinding((AnnouncementActionsBinding) object, variableId);
      default:
        return false;
    }
  }

  private boolean onChangeTitles(LiveData<Boolean> titles, int fieldId) {
    // Only field id 0 marks bit 1 and reports a change; any other id leaves the flags alone.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeInfoBinding(AnnouncementInfoBinding infoBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeActionsBinding(AnnouncementActionsBinding actionsBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 4;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passed to both includes as well, so their LiveData observers follow the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    infoBinding.setLifecycleOwner(lifecycleOwner);
    actionsBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 3 is the binding id of the model variable
    if (variableId == 3) {
      setModel((AnnouncementViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModel(AnnouncementViewModel model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 8;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

}
