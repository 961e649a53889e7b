/*
 * Holds the error view's nested image and text layout bindings, its retry button and the
 * ErrorViewModel; a subclass implements setViewModel.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.ur.android_player.presentation.errorview.ErrorViewModel;

public abstract class ErrorViewBinding extends ViewDataBinding {
  public final ErrorViewImageLayoutBinding imageLayout;

  public final ErrorViewTextsLayoutBinding textsLayout;

  public final MaterialButton retryButton;

  public ErrorViewModel mViewModel;

  public ErrorViewBinding(DataBindingComponent _bindingComponent, View _root,
      ErrorViewImageLayoutBinding imageLayout, ErrorViewTextsLayoutBinding textsLayout,
      MaterialButton retryButton) {
    // Four observable fields are tracked by this binding, as the local field count passed to the
    // parent shows.
    super(_bindingComponent, _root, 4);
    this.imageLayout = imageLayout;
    this.textsLayout = textsLayout;
    this.retryButton = retryButton;
  }

  public abstract void setViewModel(ErrorViewModel viewModel);
}
