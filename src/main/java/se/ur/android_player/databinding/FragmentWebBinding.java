/*
 * Base type for the web fragment's binding. It holds the included error-view binding, a content
 * view, a progress bar, the web view container and a bindable WebViewViewModel, and offers static
 * inflate and bind helpers for the fragment_web layout.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.widget.webview.WebViewViewModel;

public abstract class FragmentWebBinding extends ViewDataBinding {
  public static final int ZERO;

  static {
    ZERO = 0;
  }

  @Bindable
  public WebViewViewModel mViewModel;

  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final View contentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout webViewContainer;

  public FragmentWebBinding(DataBindingComponent _bindingComponent, View _root, ErrorViewBinding errorView,
      View contentView, ProgressBar progressBar, FrameLayout webViewContainer) {
    // 2 is the number of observable slots a subclass may register; the implementation uses them
    // for the error view and the view-state LiveData.
    super(_bindingComponent, _root, 2);
    this.errorView = errorView;
    this.contentView = contentView;
    this.progressBar = progressBar;
    this.webViewContainer = webViewContainer;
  }

  public abstract void setViewModel(@Nullable WebViewViewModel viewModel);

  /**
   * Inflates fragment_web with no binding component. When attachToRoot is false, root only
   * supplies layout parameters.
   */
  public static FragmentWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, null);
  }

  /**
   * Binds a view that was already inflated from fragment_web; the cast expects that layout's
   * binding.
   */
  public static FragmentWebBinding bind(View view) {
    return (FragmentWebBinding) ViewDataBinding.bind(null, view, R.layout.fragment_web);
  }
}
