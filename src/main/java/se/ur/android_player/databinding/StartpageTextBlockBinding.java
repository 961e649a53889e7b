/*
 * Base type for a text block. It keeps the title and body text views and the current
 * TextBlockViewModel, and leaves setModel to the subclass, which must also schedule the texts to
 * be rebound.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.startpage.viewmodel.TextBlockViewModel;

public abstract class StartpageTextBlockBinding extends ViewDataBinding {
  public final TextView bodyView;
  public final TextView titleView;
  public TextBlockViewModel mModel;
  public StartpageTextBlockBinding(Object _bindingComponent, View _root, TextView bodyView,
      TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.bodyView = bodyView;
    this.titleView = titleView;
  }
  public abstract void setModel(TextBlockViewModel model);
}
