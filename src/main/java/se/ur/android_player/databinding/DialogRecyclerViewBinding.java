/*
 * Holds the RecyclerView of a layout with no variables and no observed fields, as the 0 passed to
 * the parent constructor shows.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogRecyclerViewBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public DialogRecyclerViewBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
