/*
 * Base binding for the announcement fragment layout, holding its two included bindings and the
 * AnnouncementViewModel set through setModel. Static inflate and bind create or attach the binding
 * for that layout without a DataBindingComponent. The count 3 reserves local field slots for the
 * model's isVisible LiveData and the two included bindings.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.announcement.AnnouncementViewModel;

public abstract class FragmentAnnouncementBinding extends ViewDataBinding {
  public final AnnouncementActionsBinding actionsBinding;
  public final AnnouncementInfoBinding infoBinding;
  public AnnouncementViewModel mModel;
  public static final int defaultIndex = 0;

  public FragmentAnnouncementBinding(DataBindingComponent _bindingComponent, View _root, AnnouncementActionsBinding actionsBinding, AnnouncementInfoBinding infoBinding) {
    super(_bindingComponent, _root, 3);
    this.actionsBinding = actionsBinding;
    this.infoBinding = infoBinding;
  }
  public abstract void setModel(AnnouncementViewModel model);

  public AnnouncementViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates the announcement fragment layout into root; when attachToRoot is false the view is
   * created but not added to root.
   */
  public static FragmentAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_announcement, root,
        attachToRoot, null);
  }

  /**
   * Wraps an already inflated view of this layout; the cast assumes the view came from the
   * announcement fragment layout.
   */
  public static FragmentAnnouncementBinding bind(View view) {
    return (FragmentAnnouncementBinding) ViewDataBinding.bind(null, view,
        R.layout.fragment_announcement);
  }
}
