package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.startpage.viewmodel.LinkBlockViewModel;

public abstract class StartpageLinkBlockBinding extends ViewDataBinding {
  public final TextView titleView;
  public final ConstraintLayout cardLayout;
  public final TextView subtitleView;
  /**
   * Write it through setModel so the views rebind; a direct assignment changes nothing on screen.
   */
  public LinkBlockViewModel mModel;
  public StartpageLinkBlockBinding(Object _bindingComponent, View _root, TextView titleView,
      ConstraintLayout cardLayout, TextView subtitleView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.cardLayout = cardLayout;
    this.subtitleView = subtitleView;
  }
  /**
   * A null model leaves both text views empty on the next rebind.
   */
  public abstract void setModel(LinkBlockViewModel model);
}
