/*
 * Typed handle for the featured info layout, giving direct access to its action button, title,
 * underlined text and subtitle views; it binds no variables, and each view field is fixed once the
 * constructor assigns it.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import se.ur.android_player.widget.UnderlinedTextView;

public abstract class StartpageFeaturedSingleItemInfoViewBinding extends ViewDataBinding {
  public final Button actionButton;
  public final TextView titleText;
  public final UnderlinedTextView underlinedText;
  public final TextView subtitleText;

  public StartpageFeaturedSingleItemInfoViewBinding(Object _bindingComponent, View _root,
      Button actionButton, TextView titleText, UnderlinedTextView underlinedText,
      TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.underlinedText = underlinedText;
    this.subtitleText = subtitleText;
  }
}
