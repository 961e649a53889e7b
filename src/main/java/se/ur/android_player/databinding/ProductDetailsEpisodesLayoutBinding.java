/*
 * Base type for the season selector include: it exposes the season button and the season selector
 * view model that the implementation binds.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.ur.android_player.presentation.productdetails.viewmodel.SeasonSelectorViewModel;

public abstract class ProductDetailsEpisodesLayoutBinding extends ViewDataBinding {
   public final MaterialButton seasonButton;
   public SeasonSelectorViewModel viewModel;

   public ProductDetailsEpisodesLayoutBinding(Object bindingComponent, View root, MaterialButton seasonButton) {
      // Reserves two local observer slots, one for the button-text LiveData and one for the
      // can-select LiveData.
      super(bindingComponent, root, 2);
      this.seasonButton = seasonButton;
   }

   public abstract void setSeasonSelectorViewModel(SeasonSelectorViewModel viewModel);
}
