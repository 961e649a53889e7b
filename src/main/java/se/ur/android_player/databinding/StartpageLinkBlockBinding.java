/*
 * Base type for the link block card. It keeps the card layout, the title and subtitle views and
 * the current LinkBlockViewModel. setModel is left to the subclass, so that setting a model also
 * schedules the text update.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.startpage.viewmodel.LinkBlockViewModel;

public abstract class StartpageLinkBlockBinding extends ViewDataBinding {
  public final TextView subtitleView;
  public final ConstraintLayout cardLayout;
  public final TextView titleView;
  public LinkBlockViewModel mModel;
  public StartpageLinkBlockBinding(Object _bindingComponent, View _root, TextView subtitleView,
      ConstraintLayout cardLayout, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.subtitleView = subtitleView;
    this.cardLayout = cardLayout;
    this.titleView = titleView;
  }
  public abstract void setModel(LinkBlockViewModel model);
}
