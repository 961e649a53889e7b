/*
 * Base binding for the image layout, holding its single ImageView and passing zero observed fields
 * to the superclass.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorViewImageLayoutBinding extends ViewDataBinding {
  public final ImageView imageView;

  public ErrorViewImageLayoutBinding(DataBindingComponent _bindingComponent, View _root, ImageView imageView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }

}
