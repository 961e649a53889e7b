/*
 * Base binding for the horizontal card's content. It exposes an image view, a card view, included
 * image and info layout bindings, a ComposeView and a divider, plus a bindable
 * ProductCardViewModel for the subclass to bind.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productlist.ProductCardViewModel;

public abstract class ProductCardHorizontalContentBinding extends ViewDataBinding {
  @Bindable
  public ProductCardViewModel mViewModel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ProductCardImageLayoutBinding imageLayout;

  @NonNull
  public final ProductCardInfoLayoutBinding infoLayout;

  /**
   * ComposeView hosts Jetpack Compose UI inside this view-based layout.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final View divider;

  public ProductCardHorizontalContentBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView imageView, CardView cardView, ProductCardImageLayoutBinding imageLayout,
      ProductCardInfoLayoutBinding infoLayout, ComposeView composeView, View divider) {
    // Two observable slots for the implementation to register its observed fields.
    super(_bindingComponent, _root, 2);
    this.imageView = imageView;
    this.cardView = cardView;
    this.imageLayout = imageLayout;
    this.infoLayout = infoLayout;
    this.composeView = composeView;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable ProductCardViewModel viewModel);
}
