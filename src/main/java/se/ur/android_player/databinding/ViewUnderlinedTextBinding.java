/*
 * Declares the binding base for the view_underlined_text layout. It exposes the link text, the
 * frame used as the underline and the surrounding content layout. The layout has no variables, so
 * the binding only gives typed access to these three views. inflate, with or without a parent,
 * creates the tree, and bind wraps a view that is already inflated.
 */
package se.ur.android_player.databinding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import air.se.urplay.android_player.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewUnderlinedTextBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final TextView linkText;

    public final FrameLayout underlineFrame;

    public final LinearLayout contentLayout;

    static {
        // Zero observed field slots, which is also the count given to the superclass constructor.
        LOCAL_FIELD_COUNT = 0;
    }

    public ViewUnderlinedTextBinding(DataBindingComponent bindingComponent, View view,
            TextView linkText, FrameLayout underlineFrame, LinearLayout contentLayout) {
        super(bindingComponent, view, 0);
        // All three view references are final, so they stay fixed once the binding is built.
        this.linkText = linkText;
        this.underlineFrame = underlineFrame;
        this.contentLayout = contentLayout;
    }

  public static ViewUnderlinedTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_underlined_text, root, attachToRoot, null);
  }

  public static ViewUnderlinedTextBinding inflate(LayoutInflater inflater) {
    // With a null root and attachToRoot false, the inflated root gets no layout parameters from a
    // parent until it is added to one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_underlined_text, null, false, null);
  }

  public static ViewUnderlinedTextBinding bind(View view) {
    return (ViewUnderlinedTextBinding) ViewDataBinding.bind(null, view, R.layout.view_underlined_text);
  }
}
