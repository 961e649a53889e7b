/*
 * Connects an AnnouncementViewModel to a layout made of a root ConstraintLayout and two nested
 * bindings, one for announcement info and one for announcement actions. Three sources set bits in
 * mDirtyFlags: setModel, the model's isVisible LiveData observed in slot 0, and changes reported
 * by either nested binding. Each executeBindings pass reads and resets those bits while holding
 * this object's lock. It then updates only what the set bits cover: root visibility, the model
 * held by the includes, and last the includes' own bindings.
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

public class FragmentAnnouncementBindingSw600dpImpl extends FragmentAnnouncementBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Three binding slots: 0 is the root, and 1 and 2 are the info and actions includes declared
    // on it.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[]{"announcement_info", "announcement_actions"}, new int[]{1, 2},
        new int[]{R.layout.announcement_info, R.layout.announcement_actions});
  }

  /**
   * Dirty bits: 1 isVisible, 2 info binding, 4 actions binding, 8 model, 16 full invalidation.
   * Starting at -1 marks everything dirty until invalidateAll sets 16.
   */
  public long mDirtyFlags = -1L;
  public final ConstraintLayout rootLayout;

  public FragmentAnnouncementBindingSw600dpImpl(DataBindingComponent component, View view) {
    this(component, view, mapBindings(component, view, 3, sIncludes, null));
  }

  private FragmentAnnouncementBindingSw600dpImpl(
      DataBindingComponent component, View view, Object[] objects) {
    super(component, view, (AnnouncementActionsBinding) objects[2],
        (AnnouncementInfoBinding) objects[1]);
    // Both includes are registered as contained bindings before the root tag is set and the first
    // invalidation runs.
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
    // Must follow the include assignments, because it calls invalidateAll on each of them and then
    // requests a rebind.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    AnnouncementViewModel viewModel = mModel;

    // 25 is 1|8|16, so visibility is re-read when isVisible changes, when the model changes or when
    // everything is invalidated.
    long titlesFlag = flags & (long) 25;
    boolean shouldShowTitle = false;

    if (titlesFlag != 0L) {

      LiveData<Boolean> titlesLiveData = null;
      if (viewModel != null) {
        titlesLiveData = viewModel.isVisible;
      }

      // Points slot 0 at the new model's isVisible, or at nothing when the model is null; an
      // observed change later sets bit 1 through onChangeTitles.
      updateLiveDataRegistration(0, titlesLiveData);


      Boolean titlesVisible = null;
      if (titlesLiveData != null) {
        titlesVisible = titlesLiveData.getValue();
      }

      // Example: a model whose isVisible has not been given a value yields null here, so the
      // result is false and the root is hidden.
      shouldShowTitle = ViewDataBinding.safeUnbox(titlesVisible);
    }

    // 24 is 8|16, so a isVisible change alone does not hand the model to the includes again.
    if ((flags & (long) 24) != 0L) {
      actionsBinding.setViewModel(viewModel);
      infoBinding.setViewModel(viewModel);
    }
    if (titlesFlag != 0L) {
      // Applied after the includes get the model but before their bindings run; the root's
      // visibility does not depend on them.
      BindingAdaptersKt.setVisible(rootLayout, shouldShowTitle);
    }

    executeBindingsOn(infoBinding);
    executeBindingsOn(actionsBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts, including bits 2 and 4, which are set when an include reports a
      // change.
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int variableId) {
    // Slot ids follow the registrations: 0 is isVisible, 1 is the info include and 2 is the
    // actions include; unknown slots fall through to false.
    switch(localFieldId) {
      case 0 :
        return onChangeTitles((LiveData<Boolean>) object, variableId);
      case 1 :
        return onChangeInfoBinding((AnnouncementInfoBinding) object, variableId);
      case 2 :
        return onChangeActionsBinding((AnnouncementActionsBinding) object, variableId);
    }

    return false;
  }

  private boolean onChangeTitles(LiveData<Boolean> object, int variableId) {
    // Only id 0 dirties bit 1 and returns true; any other id is ignored.
    if (variableId == 0) {
      synchronized (this) {
        mDirtyFlags = mDirtyFlags | 1L;
      }
      return true;
    }

    return false;
  }

  private boolean onChangeInfoBinding(AnnouncementInfoBinding object, int variableId) {
    if (variableId == 0) {
      synchronized (this) {
        mDirtyFlags = mDirtyFlags | 2L;
      }
      return true;
    }


    return false;
  }

  private boolean onChangeActionsBinding(AnnouncementActionsBinding object, int variableId) {
    if (variableId == 0) {
      synchronized (this) {
        mDirtyFlags = mDirtyFlags | 4L;
      }
      return true;
    }

    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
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
  public void setModel(AnnouncementViewModel viewModel) {
    // The field is written before bit 8 is set, so the pass triggered by requestRebind reads this
    // model.
    this.mModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 8;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

}
