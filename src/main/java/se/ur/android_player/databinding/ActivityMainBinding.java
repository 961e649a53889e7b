/*
 * Holds typed references to one layout's app bar, collapsing toolbar, toolbar, header image,
 * content frame and bottom navigation, plus the MainViewModel bound to it; a subclass implements
 * setViewModel.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import se.ur.android_player.presentation.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNavigation;

  public final FrameLayout contentFrame;

  public final ImageView headerImage;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final AppBarLayout appBar;

  public final ConstraintLayout constraintLayout;

  public final MaterialToolbar toolbar;

  /**
   * Stays null until a subclass's setViewModel stores a model.
   */
  public MainViewModel mViewModel;

  /**
   * Each view is stored once into a final field, so the references cannot be swapped after
   * construction.
   */
  public ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      BottomNavigationView bottomNavigation, FrameLayout contentFrame, ImageView headerImage,
      CollapsingToolbarLayout collapsingToolbar, AppBarLayout appBar,
      ConstraintLayout constraintLayout, MaterialToolbar toolbar) {
    // The third argument is the count of observable fields the binding tracks; 0 means this layout
    // registers none.
    super(_bindingComponent, _root, 0);
    this.bottomNavigation = bottomNavigation;
    this.contentFrame = contentFrame;
    this.headerImage = headerImage;
    this.collapsingToolbar = collapsingToolbar;
    this.appBar = appBar;
    this.constraintLayout = constraintLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(MainViewModel viewModel);
}
